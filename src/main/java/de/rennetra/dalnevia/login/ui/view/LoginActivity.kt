/*
 * Runs the sign-in screen: on every resume it wires the input fields Uk and Dc, the Google button
 * v8 and the forgot-password button F1, and hands credentials or the Google sign-in to
 * LoginViewModel. Results come back through two LiveData streams watched from onCreate:
 * userLiveData carries the login outcome, and loginStateLiveData carries a social token that is
 * passed back into loginWithSocial. Activity results are forwarded to the view model unfiltered. A
 * successful login then routes by build flavor to help, terms, email verification, PIN setup or
 * the dashboard.
 */
package de.rennetra.dalnevia.login.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.base.BaseNoPinActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.viewmodel.LoginViewModel
import de.rennetra.dalnevia.network.utils.HThrowable.ErrorCode
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity
import de.rennetra.dalnevia.signup.ui.RegisterHelpActivity
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.viewPhrase
import de.rennetra.dalnevia.views.InputEditText
import de.rennetra.dalnevia.views.snackbar.HSnackbar
import de.rennetra.dalnevia.views.snackbar.makeSnackbarWithResource
import de.rennetra.pin.lib.presentation.PinScreenActivity
import de.rennetra.pin.lib.presentation.PinScreenViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Two injection mechanisms meet here: loginViewModel and keys come from Koin, while
 * pinScreenViewModel comes from the androidx viewModels delegate on this Hilt entry point.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Koin creates this lazily on first access, which happens in onCreate when the observers are
     * attached.
     */
    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Only read in proceedAfterLogin, to check whether a PIN is already stored.
     */
    private val pinScreenViewModel: PinScreenViewModel by viewModels()
    /**
     * Lazy, so the Koin lookup waits until setEmailHint first needs the hint resource on resume.
     */
    private val keys: SupportKeysInterface by lazy { inject<SupportKeysInterface>().value }

    @LayoutRes
    override fun getLayoutResId() = ch.css.active365.R.layout.login_activity

    /**
     * The AccountLocked branch builds its banner on the same yf layout directly, so both kinds of
     * snackbar appear in one container.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.yf)
    }

    /**
     * Every request code is passed on, including 2 from launchLoginIntent; nothing is filtered
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The observers use the activity as LifecycleOwner, so state updates are delivered only while
     * the screen is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra defaults to false, so only newIntentWithHelp(…, true) opens the help
        // screen on top as soon as the activity is created.
        if (intent.getBooleanExtra(ARG_SHOW_HELP,false)) {
            startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, ""), Direction.BOTTOM)
        }
        loginViewModel.userLiveData.observe(this, Observer { state -> processLoginState(state) })
        loginViewModel.loginStateLiveData.observe(this, Observer { state -> processSocialTokenState(state) })
    }

    /**
     * Returning true makes the inflated help menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen.
            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
                true
            }
            ch.css.active365.R.id.action_help -> {
                startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, ""), Direction.BOTTOM)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * initViews runs on every resume, not once in onCreate. Listeners are attached again each
     * time, and texts and the hint are reapplied. The LiveData observers are attached once, in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        initViews()
    }

    /**
     * Listeners are assigned rather than added, so each resume replaces the previous listener
     * instead of stacking a second one.
     */
    private fun initViews() {
        applyTexts()
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // The action on Dc is enabled only when both fields hold text: "a@b" with an empty Dc
        // gives false, and typing any password then gives true.
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.enableAction = (
                        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.text?.isNotEmpty() == true && findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.text?.isNotEmpty() == true)
                return true
            }

        })

        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.applyPasswordMode()
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.applyPasswordMode()
        // Sends the current Uk text and the Dc input to loginWithPassword; this listener does no
        // empty check itself and relies on enableAction.
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.actionListener = (object : InputEditText.OnInputSentListener {
            override fun onInputSent(input: String) {
                this@LoginActivity.hideKeyboard()
                findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.let { loginViewModel.loginWithPassword(it.text.toString(), input) }
            }

        })

        // Only returns the both-fields-filled result; unlike the Uk listener, it does not write
        // enableAction.
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String) =
                    findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.text?.isNotEmpty() == true && findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.text?.isNotEmpty() == true

        })

        // Debounce: the first tap clears isClickable, further taps return early, and the posted
        // action restores it after 300 ms. Two taps 100 ms apart therefore start only one Google
        // sign-in.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.v8)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!view.isClickable) return
                view.isClickable = false
                launchLoginIntent()
                view.postDelayed({ view.isClickable = true }, 300)
            }
        })

        findViewById<Button>(de.rennetra.dalnevia.R.id.F1)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!view.isClickable) return
                view.isClickable = false
                onClickForgotPassword()
                view.postDelayed({ view.isClickable = true }, 300)
            }
        })

        // Tracking runs on every resume, so coming back from help or recovery counts the screen
        // again.
        setEmailHint()
        loginViewModel.trackLoginScreen()
    }

    /**
     * Shared by the F1 button and the positive action of the wrong-password dialog, so both are
     * tracked the same way.
     */
    private fun onClickForgotPassword() {
        loginViewModel.trackForgotPassword()
        startActivityWithDirection(RecoveryRequestActivity.newIntent(this), Direction.BOTTOM)
    }

    /**
     * Every state first syncs the progress view Pd and the Dc action: Loading shows Pd and
     * disables the action, and any other state hides Pd and enables it again.
     */
    private fun processLoginState(state: ScreenState<User>) {
        findViewById<View>(de.rennetra.dalnevia.R.id.Pd)?.visibility = if (state is ScreenState.Loading) View.VISIBLE else View.GONE
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.enableAction = (state !is ScreenState.Loading)
        when (state) {
            is ScreenState.Success -> onLoginSuccess(state.data)
            is ScreenState.Error -> {
                when (state.errorCode) {
                    // NETWORK and SERVER are shown only as a snackbar with the Dc error cleared;
                    // any other code marks both fields and shows its message under Dc.
                    ErrorCode.NETWORK, ErrorCode.SERVER -> {
                        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.clearError()
                        showErrorSnackBarInLayout(state.errorCode.resource)
                    }
                    else -> {
                        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.setErrorBackground()
                        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.setErrorBackground()
                        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.setError(state.errorCode.resource)
                    }
                }
            }
            is ScreenState.WrongPassword -> {
                // remainingAttempts fills the USR_167 text, so a value of 2 puts the same "2" in
                // the inline error and in the dialog message.
                findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.clearError()
                findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.setError(phrase(ErrorCode.USR_167.resource, state.remainingAttempts.toString()))
                this.showAlertDialog(
                        message = phrase(ErrorCode.USR_167.resource, state.remainingAttempts.toString()),
                        title = phrase(ch.css.active365.R.string.account_lock_dialogue_title),
                        positiveButtonText = phrase(ch.css.active365.R.string.account_lock_dialogue_action1),
                        positiveCallback = { onClickForgotPassword() },
                        negativeButtonText = phrase(ch.css.active365.R.string.account_lock_dialogue_action2),
                        negativeCallback = { dismissAlertDialog() }
                )
            }
            is ScreenState.AccountLocked -> {
                // The banner's help action opens the account-blocked help screen rather than the
                // generic login help.
                findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.clearError()
                findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.yf).makeSnackbarWithResource(
                        HSnackbar.SnackbarType.ERROR,
                        ch.css.active365.R.string.account_lock_banner_message,
                        ch.css.active365.R.string.help_generic,
                        listener = { startActivityWithDirection(RegisterHelpActivity.createAccountBlockedIntent(this), Direction.BOTTOM) }).show()
            }
            else -> {}
        }
    }

    private fun setEmailHint() {
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Uk)?.let { it.hintText = resources.getString(keys.getEmailHint()) }
    }

    /**
     * The success pair is (LoginType, token) and is passed on swapped, as loginWithSocial(token,
     * type).
     */
    private fun processSocialTokenState(state: ScreenState<Pair<LoginType, String>>) {
        when (state) {
            is ScreenState.Success -> {
                loginViewModel.loginWithSocial(state.data.second, state.data.first)
            }
            is ScreenState.Error -> when (state.errorCode) {
                ErrorCode.NETWORK, ErrorCode.SERVER -> showErrorSnackBarInLayout(state.errorCode.resource)
                // A cancelled social login gets a single OK button that only dismisses the dialog.
                ErrorCode.SOCIAL_LOGIN_CANCELED -> showAlertDialog(state.errorCode.resource, ch.css.active365.R.string.login_cancelled, ch.css.active365.R.string.ok_generic, { dismissAlertDialog() })
                else -> showAlertDialog(
                        state.errorCode.resource,
                        ch.css.active365.R.string.login_failed,
                        ch.css.active365.R.string.try_again,
                        {
                            // Only GOOGLE_FAIL_SIGNUP does anything on "try again"; for every
                            // other code the positive button runs no action in this block.
                            if (state.errorCode == ErrorCode.GOOGLE_FAIL_SIGNUP) {
                                loginViewModel.trackSocialTryAgain("google", "login")
                                loginViewModel.getGoogleSignInIntent()
                            }
                        }, ch.css.active365.R.string.cancel_generic,
                        { dismissAlertDialog() })
            }
            else -> {}
        }
    }

    /**
     * Texts are reapplied on each resume through viewPhrase, so they are read again whenever the
     * screen returns.
     */
    private fun applyTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.Ci)?.let { it.text = it.viewPhrase(ch.css.active365.R.string.welcome_back) }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.nh)?.let { it.text = it.viewPhrase(ch.css.active365.R.string.login_account) }
        findViewById<InputEditText>(de.rennetra.dalnevia.R.id.Dc)?.let { it.hintText = it.viewPhrase(ch.css.active365.R.string.password_generic) }
        findViewById<Button>(de.rennetra.dalnevia.R.id.F1)?.let { it.text = it.viewPhrase(ch.css.active365.R.string.forgot_password) }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.Cg)?.let { it.text = it.viewPhrase(ch.css.active365.R.string.continue_with_following) }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.v8)?.let { it.text = it.viewPhrase(ch.css.active365.R.string.log_in_google) }
    }

    private fun onLoginSuccess(data: User) {
        // Each build flavor takes its own post-login route. "dalnevia" checks the activation code
        // and then terms acceptance. Every other flavor checks email verification first, and only
        // "wlp" goes through proceedAfterLogin.
        if (BuildConfig.FLAVOR == "dalnevia") {
            // In this branch the user stays on the login screen with a help snackbar, and the
            // activity is not finished.
            if (data.activationCode?.code == null ) {
                val validateCode = data.activationCode?.code ?: ""
                showHelpSnackBar(validateCode)
            } else if (data.authToken?.terms == true) {
                proceedAfterLogin()
            } else {
                startActivityWithDirection(UpdatedTermsActivity.createIntent(this), Direction.LEFT)
            }
        } else {
                // The username comes from the view model, not from the Uk field.
                if (!data.isEmailVerified){
                    startActivityWithDirection(EmailVerificationActivity.newIntent(this,loginViewModel.getUsername()), Direction.LEFT)
                } else if (BuildConfig.FLAVOR=="wlp") {
                    proceedAfterLogin()
                }else {
                    startActivityWithDirection(DashboardActivity.createIntent(this), Direction.NONE)
                    finish()
                }
            // This runs after every branch of the non-"dalnevia" path, so the activity is always
            // finished there.
            finish()
        }
    }

    /**
     * The PIN check applies only to "wlp"; for any other flavor the condition is false, so the
     * dashboard opens. Both routes finish this activity.
     */
    private fun proceedAfterLogin() {
        if (BuildConfig.FLAVOR=="wlp"&&pinScreenViewModel.loadStoredPin().isEmpty()) {
            startActivityWithDirection(PinScreenActivity.createIntent(this), Direction.NONE)
            finish()
        }else {
            startActivityWithDirection(DashboardActivity.createIntent(this), Direction.NONE)
            finish()
        }
    }

    /**
     * The code is forwarded into the login help intent, so the help screen receives it along with
     * the expired-ID message.
     */
    private fun showHelpSnackBar(code: String) {
        showSnackBar(ch.css.active365.R.string.id_error_expired, ch.css.active365.R.string.help_generic, {
            loginViewModel.trackLoginHelp()
            startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, code), Direction.BOTTOM)
        })
    }

    /**
     * Request code 2 travels with the result into onActivityResult.
     */
    private fun launchLoginIntent() {
        startActivityForResult(loginViewModel.getGoogleSignInIntent(), 2)
    }

    companion object {
        private const val ARG_SHOW_HELP = "arg_show_help"

        /**
         * With showHelp false this behaves like newIntent.
         */
        fun newIntentWithHelp(context: Context, showHelp: Boolean): Intent {
            return Intent(context, LoginActivity::class.java).apply { putExtra(ARG_SHOW_HELP, showHelp) }
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        /**
         * CLEAR_TASK works only together with NEW_TASK; it removes the existing task so this login
         * screen becomes its only activity.
         */
        fun newIntentClearTask(context: Context): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
