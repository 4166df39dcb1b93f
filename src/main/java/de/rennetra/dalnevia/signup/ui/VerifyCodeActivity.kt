/*
 * Drives the code-entry step of registration by sending typed input to VerifyCodeViewModel and
 * reacting to the ScreenState it publishes. onCreate binds texts, starts observing the code state,
 * configures the input field, wires the login button and registers a keyboard listener that
 * onDestroy releases. A Loading state shows a progress view. Success forwards the returned data to
 * NewAccountActivity. Errors either open a dialog (ACT_111) or show a snackbar whose action opens
 * RegisterHelpActivity with the typed code. The field's enableAction flag is turned off on error
 * and back on by success or the dialog's stay button.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R as ActiveR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.ui.view.LoginActivity
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.signup.custom.AnimatedBgImage
import de.rennetra.dalnevia.signup.viewmodel.VerifyCodeViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.views.FitBottomImageView
import de.rennetra.dalnevia.views.InputEditText
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.android.viewmodel.ext.android.viewModel

class VerifyCodeActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate when the code state
     * is observed.
     */
    private val viewModel by viewModel<VerifyCodeViewModel>()

    override fun getLayoutResId() = ActiveR.layout.register_verify_code_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    companion object {
        // CLEAR_TOP means that when an instance already sits in the task, the activities above it
        // are finished instead of a second copy being stacked.
        fun createIntent(context: Context): Intent =
            Intent(context, VerifyCodeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    /**
     * Assigned in onCreate and released in onDestroy; onDestroy relies on onCreate having reached
     * the registration, or the lateinit read throws.
     */
    private lateinit var keyBoardEventListener: Unregistrar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        bindTexts()

        // Observation is bound to this activity's lifecycle, so processVerifyIdState only runs
        // while the activity is at least started.
        viewModel.getCodeState().observe(this) { processVerifyIdState(it) }

        findViewById<InputEditText>(R.id.R9)?.apply {
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setSingleLineMode()
            // Single-line text with the cap-characters flag asks the keyboard for upper case, and
            // IME_ACTION_DONE makes the keyboard's action key submit through actionListener.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            actionListener = (object : InputEditText.OnInputSentListener {
                // Submit path: the keyboard is hidden before validation, so the progress view
                // shown on Loading is not covered.
                override fun onInputSent(input: String) {
                    this@VerifyCodeActivity.hideKeyboard()
                    viewModel.validateCode(input)
                }
            })
        }

        findViewById<Button>(R.id.V1)?.let { loginButton ->
            loginButton.setOnClickListener {
                // Same 300 ms guard as elsewhere: taps during the window after a click are
                // ignored.
                if (!loginButton.isClickable) {
                    return@setOnClickListener
                }
                loginButton.isClickable = false
                // Tracking is recorded before navigation so every accepted tap is counted even if
                // the start is slow.
                viewModel.trackLoginClicked()
                navigateToLogin()
                loginButton.postDelayed({ loginButton.isClickable = true }, 300)
            }
        }

        // Hides the Ta layout while the soft keyboard is visible and restores it when the keyboard
        // closes, leaving room for the input field.
        keyBoardEventListener = KeyboardVisibilityEvent.registerEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(visible: Boolean) {
                findViewById<LinearLayout?>(R.id.Ta)?.visibility = if (visible) View.GONE else View.VISIBLE
            }
        })

        findViewById<AnimatedBgImage>(R.id.F0).setLayout(ActiveR.layout.introduction_bg_image_layout)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the callback cannot reach views of a destroyed
        // activity.
        keyBoardEventListener.unregister()
        super.onDestroy()
    }

    private fun navigateToLogin() {
        startActivityWithDirection(LoginActivity.newIntent(this@VerifyCodeActivity), Direction.LEFT)
    }

    /**
     * Null and any other state fall through to the empty branch. For example, Loading then
     * Error(ACT_111) shows progress, hides it, disables the action and opens the dialog.
     */
    private fun processVerifyIdState(state: ScreenState<String>?) {
        when (state) {
            ScreenState.Loading -> findViewById<View?>(R.id.Pd)?.visibility = View.VISIBLE
            is ScreenState.Success -> {
                // Re-enables the field's action before leaving, which undoes the false set by an
                // earlier error.
                findViewById<InputEditText>(R.id.R9)?.enableAction = (true)
                findViewById<View?>(R.id.Pd)?.visibility = View.GONE

                startActivityWithDirection(NewAccountActivity.createIntent(this@VerifyCodeActivity, state.data), Direction.LEFT)
            }
            is ScreenState.Error -> {
                findViewById<View?>(R.id.Pd)?.visibility = View.GONE
                findViewById<InputEditText>(R.id.R9)?.enableAction = (false)
                // ACT_111 gets a dialog whose positive button leads to login; every other code
                // shows its own resource in a snackbar.
                if (state.errorCode == HThrowable.ErrorCode.ACT_111) {
                    showDialog()
                } else {
                    // The snackbar action records help tracking, then opens help from the bottom,
                    // passing the current trimmed input or an empty string when trimmedText is
                    // null.
                    showErrorSnackBarWithAction(state.errorCode.resource, ActiveR.string.help_generic) {
                        viewModel.trackSignUpHelp()
                        startActivityWithDirection(
                            RegisterHelpActivity.createRegisterHelpIntent(
                                this@VerifyCodeActivity,
                                findViewById<InputEditText>(R.id.R9).trimmedText ?: ""
                            ), Direction.BOTTOM
                        )
                    }
                }
            }
            else -> {}
        }
    }

    private fun bindTexts() {
        findViewById<InputEditText?>(R.id.R9)?.let { it.hintText = getPhraseText(ActiveR.string.id_general_android, "active365") }
        findViewById<TextView?>(R.id.Wa)?.let { it.text = it.getPhrase(ActiveR.string.returning_to_android, "active365") }
        findViewById<Button?>(R.id.V1)?.let { it.text = it.getPhrase(ActiveR.string.login_generic) }

        // Each of the five images inside F0 gets the same returning_to_android phrase as its tag;
        // a missing image is skipped by the null-safe call.
        findViewById<AnimatedBgImage>(R.id.F0)
            .findViewById<FitBottomImageView?>(R.id.image_one)?.tag =
            getPhraseText(ActiveR.string.returning_to_android)
        findViewById<AnimatedBgImage>(R.id.F0)
            .findViewById<FitBottomImageView?>(R.id.image_two)?.tag =
            getPhraseText(ActiveR.string.returning_to_android)
        findViewById<AnimatedBgImage>(R.id.F0)
            .findViewById<FitBottomImageView?>(R.id.image_three)?.tag =
            getPhraseText(ActiveR.string.returning_to_android)
        findViewById<AnimatedBgImage>(R.id.F0)
            .findViewById<FitBottomImageView?>(R.id.image_four)?.tag =
            getPhraseText(ActiveR.string.returning_to_android)
        findViewById<AnimatedBgImage>(R.id.F0)
            .findViewById<FitBottomImageView?>(R.id.image_five)?.tag =
            getPhraseText(ActiveR.string.returning_to_android)
    }

    /**
     * The dialog cannot be dismissed by an outside touch, so one of its two buttons must be
     * chosen. Back goes to login, and stay re-enables the field's action.
     */
    private fun showDialog() {
        showAlertDialog(
            getPhraseText(ActiveR.string.login_id_used),
            "",
            positiveButtonText = getPhraseText(ActiveR.string.back_to_login),
            positiveCallback = ::navigateToLogin,
            negativeButtonText = getPhraseText(ActiveR.string.stay_generic),
            negativeCallback = {
                findViewById<InputEditText>(R.id.R9)?.enableAction = (true)
            },
            gravity = Gravity.CENTER,
            canceledOnTouchOutside = false
        )
    }

}
