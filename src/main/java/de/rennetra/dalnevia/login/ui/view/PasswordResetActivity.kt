/*
 * Lets the user choose a new password after account recovery. onCreate passes the recovery status
 * and token from the intent extras to PasswordResetViewModel, binds labels, observes the reset
 * state and wires Cc. Each edit rechecks the two password rules and colours the matching hints,
 * and sending the input calls resetPassword. The resulting Loading, Success and Error states drive
 * Pd, Cc and the move to SuccessPassChangeActivity, while createIntent writes the same extra keys
 * that onCreate reads.
 */
package de.rennetra.dalnevia.login.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.login.viewmodel.PasswordResetViewModel
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.signup.ui.RegisterHelpActivity
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.android.synthetic.main.login_password_reset_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class PasswordResetActivity : BaseActivity() {

    override fun getLayoutResId(): Int =
        R.layout.login_password_reset_activity

    val viewModel: PasswordResetViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup {
        return yf
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both extras may be absent; the view model receives null in that case. "ARG_TOKEN" is the
        // reset token of the mailed pass_reset link.
        viewModel.setRecoverStatus(intent?.extras?.getParcelable("ARG_DATA"))
        viewModel.setResetEmail(intent?.extras?.getString("ARG_TOKEN"))
        bindLabels()
        viewModel.getResetState().observe(this) { state -> handleState(state) }
        setupInput()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            R.id.action_help -> {
                viewModel.trackLoginHelp()
                // The help screen gets the activation code from the recovery status, or an empty
                // string when there is no status or code.
                startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, viewModel.getRecoverStatus()?.activationCode
                        ?: ""), Direction.BOTTOM)
                true
            }

            android.R.id.home -> {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                hideKeyboard()
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Success and Error both re-enable Cc's action and hide Pd, while Loading only shows Pd and
     * any other state is ignored.
     */
    fun handleState(state: ScreenState<Unit>) {
        when (state) {
            ScreenState.Loading -> {
                Pd?.visibility = View.VISIBLE
            }

            is ScreenState.Success -> {
                Cc?.enableAction = (true)
                Pd?.visibility = View.GONE
                startActivityWithDirection(SuccessPassChangeActivity.newIntent(this), Direction.LEFT)
            }

            is ScreenState.Error -> {
                Cc?.enableAction = (true)
                Pd?.visibility = View.GONE
                (state as? ScreenState.Error)?.run {
                    // Network and server failures appear in a snackbar; every other error code is
                    // shown on Cc using the code's resource.
                    when (errorCode) {
                        HThrowable.ErrorCode.NETWORK, HThrowable.ErrorCode.SERVER -> showErrorSnackBarInLayout(errorCode.resource)
                        else -> Cc?.setError(errorCode.resource)
                    }
                }
            }
            else -> {}
        }
    }

    fun bindLabels() {
        pf?.run { text = phrase(R.string.reset_password) }
        Cc?.run { hintText = phrase(R.string.password_new) }
        Bc?.run { text = phrase(R.string.password_requirement_character) }
        Ec?.run { text = phrase(R.string.password_requirement_letter) }
    }

    fun setupInput() {
        Cc?.setSingleLineMode()
        Cc?.setImeOptions(6)
        Cc?.applyPasswordMode()
        // Sending the input hides the keyboard and passes the typed text unchanged to
        // resetPassword.
        Cc?.actionListener = (object : InputEditText.OnInputSentListener {
            override fun onInputSent(inputText: String) {
                hideKeyboard()
                viewModel.resetPassword(newPassword = inputText)
            }
        })
        Cc?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(inputText: String): Boolean {
                // Both rules are checked on every change. A rule that is met gets the coloured
                // hint from buildColoredHint, or empty text if that returns null, and a rule that
                // is not met gets the plain phrase.
                val isPasswordValid = viewModel.isPasswordValid(inputText)
                val hasMixedCase = viewModel.hasMixedCase(inputText)
                Bc?.run {
                    text = if (isPasswordValid) {
                        viewModel.buildColoredHint(phraseText(R.string.password_requirement_character)) ?: ""
                    } else {
                        phraseText(R.string.password_requirement_character)
                    }
                }
                Ec?.run {
                    text = if (hasMixedCase) {
                        viewModel.buildColoredHint(phraseText(R.string.password_requirement_letter)) ?: ""
                    } else {
                        phraseText(R.string.password_requirement_letter)
                    }
                }
                // Returns true only when both rules hold; for example, text that passes
                // isPasswordValid but fails hasMixedCase returns false.
                return isPasswordValid && hasMixedCase
            }
        })
    }

    companion object {

        /**
         * A null recover or token is simply left out of the intent, and token defaults to null so
         * callers can pass only a status.
         */
        fun createIntent(context: Context, recover: RecoverStatus?, token: String? = null): Intent {
            return Intent(context, PasswordResetActivity::class.java).apply {
                recover?.run { putExtra("ARG_DATA", this) }
                token?.let { putExtra("ARG_TOKEN", it) }
            }
        }
    }
}
