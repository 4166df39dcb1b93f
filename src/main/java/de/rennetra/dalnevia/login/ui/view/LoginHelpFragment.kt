/*
 * Builds a help screen for login trouble on top of HelpFragment. initViews first fills the image
 * and texts through setupTexts. It then makes a tap on y4 open an email chooser with a login help
 * email, which the register help view model creates from the ARG_CODE argument.
 */
package de.rennetra.dalnevia.login.ui.view

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.signup.ui.HelpFragment
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.views.setOnReactClickListener
import kotlinx.android.synthetic.main.login_help_fragment.*

/**
 * to contact our support when needing help with logging in
 */
class LoginHelpFragment : HelpFragment() {
    override fun getLayoutResId(): Int = R.layout.login_help_fragment

    override fun setupListeners() {
    }

    override fun initViews() {
        setupTexts()
        y4?.run {
            setOnReactClickListener {
                // If there is no arguments bundle or no ARG_CODE key, the code falls back to an
                // empty string, so the email is still created.
                launchEmailChooser(getRegisterHelpViewModel().createLoginHelpEmail(arguments?.getString("ARG_CODE") ?: ""))
            }
        }
    }

    fun setupTexts() {
        context?.run {
            Va?.apply {
                loadImageRes(this@run, R.drawable.view_error_2)
            }
        }
        Xa?.apply {
            text = phrase(R.string.need_some_help)
        }
        Ua?.apply {
            text = phrase(R.string.login_contact_team_android, "active365")
        }
        y4?.apply {
            text = phrase(R.string.contact_support)
        }
    }

    companion object {
        fun newInstance() = LoginHelpFragment()
    }
}
