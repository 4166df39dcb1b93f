/*
 * Shows the last sign-up screen, whose texts and optional widgets depend on the build flavor, and
 * sends the user either into onboarding or straight to the dashboard. onCreate sets the texts,
 * then wires the p8 view. In the "wlp" flavor, p8 is enabled only while the j checkbox is checked,
 * and a tap marks onboarding complete, records a true profile opt-in and opens onboarding once the
 * save callback runs. Other flavors complete onboarding and open it at once. The home button
 * instead offers a skip, which saves a false opt-in and goes to the dashboard.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.css.active365.BuildConfig
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.databinding.ActivityFinalOnboardingBinding
import de.rennetra.dalnevia.onboarding.ui.view.CameFrom
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.model.UserOptions
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel
import de.rennetra.dalnevia.signup.viewmodel.FinalOnBoardingViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.viewPhrase

import org.koin.android.viewmodel.ext.android.viewModel

class FinalOnBoardingActivity : BindingActivity<ActivityFinalOnboardingBinding>() {

    val viewModel: FinalOnBoardingViewModel by viewModel()
    val accountSettingsViewModel: AccountSettingsViewModel by viewModel()
    /**
     * This is the same text as UserOptions.USER_PROFILE_OPT_IN.name used in showSkipDialog, so
     * accepting and skipping write the same option key.
     */
    val optInKey: String = "USER_PROFILE_OPT_IN"

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FinalOnBoardingActivity::class.java)
        }
    }

    override fun getLayoutResId() = ch.css.active365.R.layout.activity_final_onboarding

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        bindTexts()

        if (BuildConfig.FLAVOR == "wlp") {

            // The initial state mirrors the checkbox; if the checkbox view is absent, the elvis
            // fallback leaves p8 disabled.
            findViewById<TextView>(R.id.p8)?.isEnabled = findViewById<CheckBox>(R.id.j)?.isChecked ?: false
            findViewById<CheckBox>(R.id.j)?.setOnCheckedChangeListener { _, _ ->
                findViewById<TextView>(R.id.p8)?.isEnabled = findViewById<CheckBox>(R.id.j).isChecked
            }
        } else {
            findViewById<TextView>(R.id.p8)?.isEnabled = true
        }


        // Taps are debounced: the view turns unclickable on the first tap and clickable again 300
        // ms later, so a second tap within that window returns early.
        findViewById<TextView>(R.id.p8)?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener
            view.isClickable = false

            if (BuildConfig.FLAVOR == "wlp") {
                viewModel.completeOnboarding()
                accountSettingsViewModel.updateProfileOptIn(true)

                // In this flavor onboarding is opened only from inside the saveOptIns callback,
                // never directly after the call.
                viewModel.saveOptIns(optInKey, true) {
                    openOnboarding()
                }
            } else {
                viewModel.completeOnboarding()
                openOnboarding()
            }

            view.postDelayed({ view.isClickable = true }, 300)
        }

        // B starts hidden in every flavor and is shown only for "css".
        findViewById<LinearLayout>(R.id.B)?.visibility = View.GONE
        if (BuildConfig.FLAVOR == "css") {
            findViewById<LinearLayout>(R.id.B)?.visibility = View.VISIBLE
        }


    }

    fun bindTexts() {

        findViewById<TextView>(R.id.fk)?.apply { text = viewPhrase(ch.css.active365.R.string.define_your_goal_title) }
        findViewById<TextView>(R.id.F5)?.apply { text = viewPhrase(ch.css.active365.R.string.define_your_goal_copy) }
        findViewById<TextView>(R.id.p8)?.apply { text = viewPhrase(ch.css.active365.R.string.personalise_account) }
        // This runs after the generic F5 text is set, so in the "css" flavor it overwrites that
        // text with the flavor copy.
        if (BuildConfig.FLAVOR == "css") {
            findViewById<TextView>(R.id.F5)?.apply { text = viewPhrase(ch.css.active365.R.string.css_define_your_goal_copy) }
        }
        // The profiling checkbox and hint get their texts and become visible only in "wlp"; in
        // other flavors their visibility is left as the layout defines it.
        if (BuildConfig.FLAVOR == "wlp") {
            findViewById<CheckBox>(R.id.j)?.apply { text = viewPhrase(ch.css.active365.R.string.accept_user_profiling) }
            findViewById<TextView>(R.id.Sk)?.apply { text = viewPhrase(ch.css.active365.R.string.user_profiling_hint) }
            findViewById<CheckBox>(R.id.j)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.Sk)?.visibility = View.VISIBLE
        }
    }

    fun setupActionBar() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ch.css.active365.R.drawable.icon_close)
    }

    /**
     * The home/up button, drawn as a close icon by setupActionBar, opens the skip dialog and
     * consumes the event instead of navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showSkipDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showSkipDialog() {
        DrawingUtils.showConfirmDialog(
            this,
            phrase(ch.css.active365.R.string.user_profiling_dialog_descr),
            phrase(ch.css.active365.R.string.user_profiling_dialog_title),
            phrase(ch.css.active365.R.string.skip_generic),
            phrase(ch.css.active365.R.string.cancel_generic),
            {
                // Confirming the skip stores a false profile opt-in, and its callback opens the
                // dashboard and finishes this screen; cancelling only closes the dialog.
                viewModel.saveOptIns(UserOptions.USER_PROFILE_OPT_IN.name, false) {

                    startActivityWithDirection(
                        DashboardActivity.createIntent(this@FinalOnBoardingActivity),
                        Direction.NONE
                    )

                    finish()
                }
            },
            { /* do nothing */
            },
            cancelable = true)
    }

    fun openOnboarding() {
        startActivityWithDirection(
            OnboardingActivity.createIntent(this, cameFrom = CameFrom.ONBOARDING.name),
            Direction.LEFT
        )

        // Finishing removes this screen from the back stack, so pressing back in onboarding does
        // not return here.
        finish()
    }

}
