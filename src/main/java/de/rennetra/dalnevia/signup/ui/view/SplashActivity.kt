/*
 * Shows the splash layout, fires the view model's analytics and dynamic-link calls, then waits for
 * the update-info fetch before routing the user. With no pending verification but an auth token,
 * routing goes through a nested chain: feature config is fetched, then user details, and only then
 * is the dashboard, final onboarding or a restart chosen. With neither, the introduction screen
 * opens. Each started route finishes the splash, so back does not return to it.
 */
package de.rennetra.dalnevia.signup.ui.view

import android.content.Intent
import android.os.Bundle
import ch.css.active365.R
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import de.rennetra.dalnevia.base.BasePresenter
import de.rennetra.dalnevia.base.SplashBaseActivity
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.viewmodel.SplashViewModel
import de.rennetra.dalnevia.utils.getClassTag
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SplashActivity : SplashBaseActivity() {
    private val viewModel by viewModel<SplashViewModel>()

    private val presenter by inject<BasePresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

            // Inside apply the receiver is the view model, so these calls run on it in this order
            // before any routing.
            viewModel.apply {
                updateAnalyticsUser()
                trackFirebaseAppOpen()
                markFirstOpenIfNeeded()
                resolveDynamicLinks(this)
                trackAdobeAppOpen()
            }
            // Runs in addition to the view model's own link handling and reads the activity's
            // launch intent.
            resolveDynamicLink()
            viewModel.fetchUpdateInfo {
                getClassTag()
                // Routing only begins after the update-info fetch calls back; a pending verification
                // takes priority over an auth token, so the email-verification screen is shown
                // even when a token also exists.
                if (viewModel.isEmailVerificationPending()) {
                    // With a pending verification but a null registered e-mail, nothing is started and the
                    // splash stays open.
                    viewModel.getRegisteredEmail()?.let {
                        startActivity(EmailVerificationActivity.newIntent(this, it))
                        finish()
                    }
                } else if (viewModel.hasAuthToken()) {
                    getClassTag()
                    viewModel.fetchFeatureConfig {
                        getClassTag()
                        viewModel.fetchUserDetails {
                            // Only an explicit false enables analytics; a null value leaves the
                            // setting untouched.
                            if(viewModel.isEmailReVerified == false){
                                viewModel.setAnalyticsEnabled(true)
                            }
                            // A null user does not count as deleted, so it falls through to the
                            // preference check below.
                            val user = viewModel.userLiveData.value as User?
                            if (user?.isUserDeleted == true) {
                                restartApp()
                            } else {
                                // The preference flag alone picks the target: true opens the
                                // dashboard, false sends the user to final onboarding.
                                if (viewModel.isPreferenceEnabled()) {
                                    startActivity(DashboardActivity.createIntent(this))
                                    finish()
                                } else {
                                    startActivity(FinalOnBoardingActivity.createIntent(this))
                                    finish()
                                }
                            }
                        }
                    }
                } else {
                    // A missing token is recorded as a logout before the introduction screen
                    // opens.
                    viewModel.trackLogout("user not logged in...")
                    getClassTag()
                    startActivity(Intent(this, IntroductionActivity::class.java))
                    finish()
                }
            }
    }

    /**
     * Logs out first, then finishAffinity clears this task's activities, so the introduction
     * screen starts without stale screens behind it.
     */
    fun restartApp() {
        presenter.logout()
        finishAffinity()
        startActivity(presenter.createIntroductionIntent(this))
    }

    fun resolveDynamicLink() {
        // Listeners are registered with the activity, so the Task API drops them when the activity
        // stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    viewModel.handleDynamicLink(pendingDynamicLinkData)
                }
            }
            .addOnFailureListener(this) {
                getClassTag()
                "Connection failed... ${it.localizedMessage}"
            }
    }
}
