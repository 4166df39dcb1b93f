/*
 * The RegisterData from createIntent goes into TermsViewModel. The screen then wires the terms
 * link, the required checkbox and the optional newsletter checkbox, and submits the registration
 * when accept is pressed. The view model's user state drives render. Loading shows the progress
 * view and disables accept, and Error shows a snackbar. Success opens the next screen as a new
 * task and finishes this one.
 */
package de.rennetra.dalnevia.signup.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.signup.viewmodel.TermsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The sign-up step after NewAccountActivity: the terms must be accepted (the newsletter is
 * optional), then the account is registered and the e-mail verification follows.
 */
class TermsActivity : BaseActivity() {

    private val viewModel: TermsViewModel by viewModel()

    override fun getLayoutResId() = ch.css.active365.R.layout.register_terms_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.yf)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is null when createIntent got null. In that case the accept click's
        // getRegisterData()?. skips setting termsAccepted but still submits.
        viewModel.setRegisterData(intent.getParcelableExtra(ARG_REGISTER_DATA))
        findViewById<TextView>(R.id.X8)?.setText(ch.css.active365.R.string.terms_and_conditions_generic)
        findViewById<TextView>(R.id.e3)?.apply {
            text = getString(ch.css.active365.R.string.tandc_agree_android, getString(ch.css.active365.R.string.terms_and_conditions_generic))
            setOnClickListener {
                viewModel.trackTermsClicked()
                startActivityWithDirection(WebActivity.createIntent(this@TermsActivity,
                    getString(ch.css.active365.R.string.terms_and_conditions_link), ""), Direction.LEFT)
            }
        }
        val accept = findViewById<Button>(R.id.Y0)
        accept.setText(ch.css.active365.R.string.accept_generic)
        // Accept starts disabled, and checking or unchecking the d3 checkbox turns it on or off.
        accept.isEnabled = false
        findViewById<CheckBox>(R.id.d3).setOnCheckedChangeListener { _, checked -> accept.isEnabled = checked }
        findViewById<CheckBox>(R.id.newsletterCheckBox)?.setOnCheckedChangeListener { _, checked -> viewModel.setNewsletterOptIn(checked) }
        // termsAccepted is set on the object getRegisterData returns before the acceptance is
        // tracked and the registration is submitted.
        accept.setOnClickListener {
            viewModel.getRegisterData()?.termsAccepted = true
            viewModel.trackRegisterTerms(true)
            viewModel.submitRegistration()
        }
        viewModel.getUserScreenState().observe(this) { render(it) }
    }

    private fun render(state: ScreenState<User>) {
        findViewById<View>(R.id.Pd)?.visibility = if (state == ScreenState.Loading) View.VISIBLE else View.GONE
        // While loading, accept is disabled, so a second tap cannot send the registration again.
        // Every other state enables it.
        findViewById<Button>(R.id.Y0).isEnabled = state != ScreenState.Loading
        when (state) {
            is ScreenState.Success -> {
                // A reVerifiedEmail of true or null, or a missing account, goes straight to final
                // onboarding. Only an explicit false opens the verification screen with the
                // entered e-mail.
                val next = if (state.data.account?.reVerifiedEmail != false) FinalOnBoardingActivity.createIntent(this)
                else EmailVerificationActivity.newIntent(this, viewModel.getRegisterData()?.email)
                // CLEAR_TASK together with NEW_TASK empties the task, so back cannot return to the
                // sign-up screens. finish() also ends this activity.
                startActivityWithDirection(next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK), Direction.LEFT)
                finish()
            }
            is ScreenState.Error -> showErrorSnackBarInLayout(state.errorCode.resource)
            else -> Unit
        }
    }

    companion object {
        private const val ARG_REGISTER_DATA = "ARG_REGISTER_DATA"

        /**
         * registerData may be null. It travels as a Parcelable extra that onCreate reads back
         * under ARG_REGISTER_DATA.
         */
        fun createIntent(context: Context, registerData: RegisterData?) =
            Intent(context, TermsActivity::class.java).putExtra(ARG_REGISTER_DATA, registerData)
    }
}
