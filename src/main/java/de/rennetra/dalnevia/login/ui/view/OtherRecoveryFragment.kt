/*
 * Shows the result of an account recovery request, with icon, headline and visible views chosen
 * from the login type in the shared view model's recoverStatus. setupViews binds default labels
 * first. A when block then hides or shows K3, c and f9 and returns an icon and text resource pair,
 * which is applied last. For logins that are neither Google nor Apple, it also asks a separate
 * email recovery view model to send the reset mail.
 */
package de.rennetra.dalnevia.login.ui.view

import android.view.View
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.viewmodel.EmailRecoveryRequestViewModel
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.upperAppName
import kotlinx.android.synthetic.main.login_other_recovery_fragment.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * to display the account recovery info matching the login type of the user
 *
 */
class OtherRecoveryFragment : AccountRecoveryFragment() {
    private val emailRecoveryViewModel: EmailRecoveryRequestViewModel by viewModel()

    override fun getLayoutId() = R.layout.login_other_recovery_fragment

    override fun setupViews() {
        bindLabels()
        // A tap on V1 starts LoginActivity with a slide from the right; nothing happens if the
        // fragment has no context.
        V1?.setOnReactClickListener {
            context?.run { startActivityWithDirection(LoginActivity.newIntent(this), Direction.RIGHT) }
        }
        // A null recoverStatus or type falls into the else branch. An email login, for example,
        // shows the activation code, hides c and requests the mail.
        val (iconId, textId) = when (viewModel.recoverStatus?.type) {
            LoginType.GOOGLE -> {
                K3?.visibility = View.GONE
                c?.run {
                    visibility = View.VISIBLE
                    text = phrase(R.string.login_paragraph_sso_android, "active365".upperAppName(), phrase(R.string.google_account))
                }
                f9?.visibility = View.GONE
                Pair(R.drawable.recover_google, R.string.google_account)
            }

            LoginType.APPLE -> {
                K3?.visibility = View.GONE
                c?.run {
                    visibility = View.VISIBLE
                    text = phrase(R.string.login_paragraph_sso_android, "active365".upperAppName())
                }
                f9?.visibility = View.GONE
                Pair(R.drawable.recover_apple, R.string.apple_account)
            }

            else -> {
                K3?.run {
                    visibility = View.VISIBLE
                    text = viewModel.recoverStatus?.activationCode ?: ""
                }
                c?.visibility = View.GONE
                f9?.visibility = View.VISIBLE
                // The screen tells that the reset mail is sent: it is requested here.
                viewModel.recoverStatus?.email?.let { emailRecoveryViewModel.requestRecoveryEmail(it) }
                Pair(R.drawable.recover_email, R.string.login_mail_sent)
            }
        }
        // This runs after bindLabels, so textId replaces the login_mail_sent text set there;
        // GOOGLE, for example, ends with the google_account text.
        x9?.setImageResource(iconId)
        Ye?.setText(textId)
    }

    fun bindLabels() {
        u6?.text = viewModel.recoverStatus?.email
        Ye?.text = phrase(R.string.login_mail_sent)
        K3?.run { text = phrase(R.string.code_number) }
        V1?.run { text = phrase(R.string.back_to_login) }
        f9?.run { text = phrase(R.string.login_help_hint) }
    }

    companion object {
        fun newInstance() = OtherRecoveryFragment()
    }
}
