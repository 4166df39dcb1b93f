/*
 * Shows the screen where a newly signed-up user waits to confirm their email address, and moves on
 * once the backend reports the address as verified. The address arrives as an intent extra and is
 * stored on the view model before any verification call or view setup reads it. Two LiveData
 * streams drive the screen: verification results either retry, poll again, relaunch for a deleted
 * user, or navigate by build flavor, and resend results toggle a progress view and report the
 * outcome. Start-over clears registration and session state and then ends the whole task.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import ch.css.active365.BuildConfig
import ch.css.active365.R
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.databinding.ActivityEmailConformationBinding
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.signup.viewmodel.EmailVerificationViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.openEmailChooser
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.pin.lib.presentation.PinScreenActivity
import de.rennetra.pin.lib.presentation.PinScreenViewModel
import de.rennetra.pin.lib.presentation.ScreenFlow
import org.koin.android.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class EmailVerificationActivity : BindingActivity<ActivityEmailConformationBinding>() {

    private val pinViewModel: PinScreenViewModel by viewModels()

    val viewModel: EmailVerificationViewModel by viewModel()

    companion object {
        // The extra is written only when data is non-null, so a null argument later reads back as
        // a null email and the message shows an empty string.
        fun newIntent(context: Context, data: String?) = Intent(context, EmailVerificationActivity::class.java).apply {
            if (data != null) {
                putExtra("ARG_DATA", data)
            }
        }
    }

    /**
     * Order matters here: the email must be stored before verifyEmail and initViews read it, and
     * the observers are attached afterwards, when LiveData delivers the latest state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        attachViewGroup(binding.root as ViewGroup)

        applyLocalizedTexts()

        viewModel.email = intent?.extras?.getString("ARG_DATA")

        viewModel.verifyEmail()
        initViews()

        observeStates()
    }

    private fun initViews() {
        // Null falls back to an empty string, so the binding never receives null.
        binding.setMessage(viewModel.email ?: "")

        // Each button is disabled while handling a click and re-enabled after 300 ms
        binding.firstText?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false
            
            viewModel.trackEvent(FirebaseEventNameEnum.HumSignUpStartAgain.eventName, emptyList())
            // The callback clears both the registration and the session before navigating, so the
            // next screen starts without the abandoned signup.
            Dialogs.showStartOver(this@EmailVerificationActivity) {
                viewModel.clearRegistration()
                viewModel.clearSession()
                openNextScreen()
            }
            
            // The click lock is released on this timer, not when the dialog closes, so after 300
            // ms a second dialog could be requested while the first is still visible.
            view.postDelayed({ view.isClickable = true }, 300)
        }
        
        findViewById<TextView>(de.rennetra.dalnevia.R.id.f2)?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false
            
            viewModel.trackEvent(FirebaseEventNameEnum.HumSignUpResendEmail.eventName, emptyList())
            viewModel.resendEmail()
            
            view.postDelayed({ view.isClickable = true }, 300)
        }
        
        findViewById<TextView>(de.rennetra.dalnevia.R.id.nk)?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false
            
            openEmailChooser("")
            
            view.postDelayed({ view.isClickable = true }, 300)
        }
    }

    /**
     * Loading and any other state do nothing. Errors schedule a retry. Success first refreshes
     * user details, then decides in the callback.
     */
    private fun processVerifyEmailState(verifiedEmailState: ScreenState<Boolean>) {
        when (verifiedEmailState) {
            is ScreenState.Loading -> {}
            is ScreenState.Error -> {
                // A failed verification check is retried after three seconds, while the screen is shown.
                binding.root.postDelayed({ viewModel.verifyEmail() }, 3000)
            }
            is ScreenState.Success -> {
                viewModel.loadUserDetails {
                    // The user is read from the LiveData's current value inside the callback. A
                    // null user fails the `== true` check and is treated like a user who is not
                    // deleted.
                    val user = viewModel.getUser().value
                    if (user?.isUserDeleted == true) {
                        relaunchApp()
                    } else {
                        // The Boolean carried by Success says whether the account counts as
                        // registered. notifyEmailVerified uses it to choose between navigating and
                        // polling again.
                        notifyEmailVerified(verifiedEmailState.data)
                    }
                }
            }
            else -> {}
        }
    }

    private fun renderEmailSentState(emailSentState: ScreenState<Boolean>) {
        when (emailSentState) {
            is ScreenState.Loading -> binding.progressView.visibility = View.VISIBLE
            is ScreenState.Error -> {
                print(emailSentState.errorMessage)
                // The error code supplies a string resource id for the toast. The progress view is
                // hidden afterwards in both the error branch and the success branch.
                Toast.makeText(this, emailSentState.errorCode.resource, Toast.LENGTH_SHORT).show()
                binding.progressView.visibility = View.GONE
            }
            is ScreenState.Success -> {
                // The snackbar is placed in the container returned by createSnackbarContainer.
                showSnackBar("${phrase(R.string.email_sent_to)} ${viewModel.email}")
                binding.progressView.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun applyLocalizedTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.Ck)?.let { tv ->
            tv.text = phraseFor(tv, R.string.verification_email)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.gk)?.let { tv ->
            tv.text = phraseFor(tv, R.string.activate_email)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.pk)?.let { tv ->
            tv.text = phraseFor(tv, R.string.email_sent_to)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.ok)?.let { tv ->
            tv.text = phraseFor(tv, R.string.email_not_received)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.qk)?.let { tv ->
            tv.text = phraseFor(tv, R.string.email_not_received_spam)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.f2)?.let { tv ->
            tv.text = phraseFor(tv, R.string.resend_email)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.Ak)?.let { tv ->
            tv.text = phraseFor(tv, R.string.Type_wrong_email)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.hk)?.let { tv ->
            tv.text = phraseFor(tv, R.string.start_over)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.nk)?.let { tv ->
            tv.text = phraseFor(tv, R.string.open_email_app)
        }
    }

    private fun observeStates() {
        // Both observers are bound to this activity's lifecycle, so results that arrive while it
        // is stopped are delivered when it starts again.
        viewModel.verifyStatus.observe(this) {
            processVerifyEmailState(it)
        }

        viewModel.resendStatus.observe(this) {
            renderEmailSentState(it)
        }
    }

    private fun notifyEmailVerified(registered: Boolean) {
        // If the check is not yet registered, verifyEmail runs again at once. The result comes
        // back through verifyStatus, so checking repeats until Success carries true or a deleted
        // user triggers a relaunch.
        if (registered) {
            // The verification state is reset before leaving, so the observed success is not
            // handled a second time.
            viewModel.resetVerificationState()
            // The "wlp" flavor continues to the PIN screen in registration mode. Every other
            // flavor goes to final onboarding.
            if (BuildConfig.FLAVOR == "wlp") {
                openPinScreen()
            } else {
                openFinalOnBoarding()
            }
        } else {
            viewModel.verifyEmail()
        }
    }

    private fun openNextScreen() {
        // The "css" flavor returns to the introduction screen. Other flavors go to
        // VerifyCodeActivity.
        if (BuildConfig.FLAVOR == "css") {
            startActivityWithDirection(IntroductionActivity.createIntent(this), Direction.LEFT)
        } else {
            startActivityWithDirection(VerifyCodeActivity.createIntent(this), Direction.LEFT)
        }
        // finishAffinity removes every activity in this task, so Back cannot return to the
        // abandoned signup flow.
        finishAffinity()
    }

    private fun openPinScreen() {
        startActivityWithDirection(
            PinScreenActivity.createIntent(
                this,
                screenFlow = ScreenFlow.REGISTRATION
            ), Direction.NONE
        )
        // Only this activity is finished, which keeps the verification screen out of the back
        // stack behind the PIN screen.
        finish()
    }

    private fun openFinalOnBoarding() {
        startActivityWithDirection(FinalOnBoardingActivity.createIntent(this), Direction.LEFT)
        finish()
    }

    /**
     * Snackbars shown by this activity are placed in this view group.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById(de.rennetra.dalnevia.R.id.yf)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_email_conformation
    }
}
