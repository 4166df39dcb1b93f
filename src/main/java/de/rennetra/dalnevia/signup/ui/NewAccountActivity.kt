/*
 * Runs the sign-up screen, where the user registers either with e-mail and password or through
 * Google sign-in. Text changes in the two input fields are checked against the view model's
 * password and e-mail rules, and the password field's send action passes both values to the view
 * model. The Google button starts the view model's sign-in intent for a result, and that result
 * goes back to the view model. Two LiveData streams, registrationState and socialLoginState,
 * report the outcomes, and either kind of success opens the terms screen with
 * viewModel.registerData. onCreate sets the texts, hands over the code extra, wires the views and
 * only then starts observing.
 */
package de.rennetra.dalnevia.signup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.model.PlatFormType
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.signup.ui.view.TermsActivity
import de.rennetra.dalnevia.signup.viewmodel.NewAccountViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.upperAppName
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getViewPhrase
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.android.synthetic.main.activity_create_account.*
import kotlinx.android.synthetic.main.activity_create_account.view.*
import org.koin.android.viewmodel.ext.android.viewModel

class NewAccountActivity : BaseActivity(),
    NewAccountViewsCallback,
    InputEditText.OnInputSentListener {

    /**
     * Koin resolves this lazily on first access, and every callback below shares this one
     * instance.
     */
    private val viewModel: NewAccountViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.activity_create_account

    /**
     * The password field calls this when its action fires, which initViews allows through
     * enableAction and actionListener; the result comes back through registrationState.
     */
    override fun onInputSent(input: String) {
        hideKeyboard()
        viewModel.registerWithEmail(
            mInputMail.text,
            mInput.text
        )
    }

    /**
     * Snackbars shown by the base activity are attached to the root view of this layout.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    /**
     * Each result is passed on with its request code, so results for request codes other than
     * REQ_CODE_GOOGLE_SIGN_IN reach the view model as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleGoogleResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * The view model gets the ARG_CODE extra before initViews sets registerData's platform type
     * and before the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyLocalizedTexts()
        // Inside run, this is the extra string, or null when the intent has no such extra, not the
        // activity.
        intent?.extras?.getString(ARG_CODE).run {
            viewModel.registerWithEmail(this)
        }
        initViews()
        observeViewModel()
        // Screen tracking runs for only one build flavor.
        if (BuildConfig.FLAVOR == "css") {
            viewModel.trackRegistrationScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden first so it does not stay open over the previous screen.
                hideKeyboard()
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onGoogleSignUpClicked() {
        startAccountForResult()
    }

    /**
     * If the view model returns no intent, nothing is launched; otherwise the result comes back to
     * onActivityResult tagged with request code 2.
     */
    private fun startAccountForResult() {
        viewModel.getGoogleSignInIntent()?.let {
            startActivityForResult(it, REQ_CODE_GOOGLE_SIGN_IN)
        }
    }

    /**
     * Both the e-mail path and the social path end here, with the terms screen sliding in from the
     * left and receiving the current registerData.
     */
    private fun openTermsScreen() {
        startActivityWithDirection(
            TermsActivity.createIntent(
                this, viewModel.registerData
            ), Direction.LEFT
        )
    }

    private fun initViews() {
        mInput?.enableAction = true
        mInput?.actionListener = (this)
        mgoogleSignUp?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignores further taps until the delay below has passed
                if (!mgoogleSignUp.isClickable) return
                mgoogleSignUp.isClickable = false
                onGoogleSignUpClicked()
                // For example, taps at 0 ms and 100 ms start sign-in once, and a tap at 350 ms can
                // start it again.
                mgoogleSignUp.postDelayed(
                    {
                        mgoogleSignUp.isClickable = true
                    },
                    300
                )
            }
        })
        mInputMail?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        mInputMail?.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        mInputMail?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                // Sets the password again so that its validation runs with the changed e-mail
                mInput?.text = mInput.text
                return true
            }
        })
        mInput?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        mInput?.applyPasswordMode()
        mInput?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                // Each rule label gets the view model's colored text when its rule passes and
                // plain text otherwise; a null colored text shows as an empty string.
                val hasCharacter = viewModel.isPasswordValid(input)
                val hasLetter = viewModel.isPasswordMixedCase(input)
                m_character?.text = if (hasCharacter) {
                    viewModel.createColoredText(getPhrase(R.string.password_requirement_character))
                        ?: ""
                } else {
                    getPhrase(R.string.password_requirement_character)
                }
                m_letter?.text = if (hasLetter) {
                    viewModel.createColoredText(getPhrase(R.string.password_requirement_letter))
                        ?: ""
                } else {
                    getPhrase(R.string.password_requirement_letter)
                }
                // The field counts as valid only if both password rules pass, the e-mail passes
                // the view model check and both fields are non-empty; a valid password with an
                // empty e-mail still returns false.
                return hasCharacter && hasLetter && viewModel.isEmailValid(mInputMail.text) && mInputMail.text.isNotEmpty() && mInput.text.isNotEmpty()
            }
        })
        // The platform type is picked by build flavor; a flavor matching none of these leaves it
        // unchanged, and a null registerData is skipped by the safe calls.
        if (BuildConfig.FLAVOR == "css") {
            viewModel.registerData?.platformType = PlatFormType.CSS
        }
        if (BuildConfig.FLAVOR == "dalnevia") {
            viewModel.registerData?.platformType = PlatFormType.DALNEVIA
        }
        if (BuildConfig.FLAVOR == "nbg") {
            viewModel.registerData?.platformType = PlatFormType.NBG
        }
        if (BuildConfig.FLAVOR == "bayfit") {
            viewModel.registerData?.platformType = PlatFormType.BAYFIT
        }
        if (BuildConfig.FLAVOR == "wlp") {
            viewModel.registerData?.platformType = PlatFormType.WLP
        }
        if (BuildConfig.FLAVOR == "fairfamily") {
            viewModel.registerData?.platformType = PlatFormType.FL
        }
    }

    /**
     * Loading shows the progress view, success hides it and opens the terms screen, network and
     * server errors go to a snackbar, and all other errors appear on the password field; null and
     * any other state are ignored.
     */
    private fun handleLoadingState(screenState: ScreenState<Boolean>?) {
        when (screenState) {
            ScreenState.Loading -> {
                progressView.progressView.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                progressView.progressView.visibility = View.GONE
                openTermsScreen()
            }
            is ScreenState.Error -> {
                progressView.progressView.visibility = View.GONE
                when (screenState.errorCode) {
                    HThrowable.ErrorCode.NETWORK,
                    HThrowable.ErrorCode.SERVER -> {
                        showErrorSnackBarInLayout(screenState.errorCode.resource)
                    }
                    else -> {
                        mInput.setError(screenState.errorCode.resource)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The social path never shows the progress view: success opens the terms screen, a cancelled
     * login shows a one-button alert, and any other error shows a two-button dialog whose message
     * is the duplicate-account phrase.
     */
    private fun processSocialMediaRegistration(screenState: ScreenState<RegisterData?>) {
        when (screenState) {
            is ScreenState.Success -> openTermsScreen()
            is ScreenState.Error -> {
                when (screenState.errorCode) {
                    HThrowable.ErrorCode.NETWORK,
                    HThrowable.ErrorCode.SERVER -> {
                        showErrorSnackBarInLayout(screenState.errorCode.resource)
                    }
                    HThrowable.ErrorCode.SOCIAL_LOGIN_CANCELED -> {
                        showAlertDialog(
                            screenState.errorCode.resource,
                            ch.css.active365.R.string.login_cancelled,
                            ch.css.active365.R.string.ok_generic,
                            { dismissAlertDialog() }
                        )
                    }
                    else -> {
                        showAlertDialog(
                            null,
                            ch.css.active365.R.string.registration_failed,
                            ch.css.active365.R.string.got_it,
                            {
                                // The positive button does something only for the Google sign-up
                                // failure code; for other codes that button runs no code here.
                                if (screenState.errorCode == HThrowable.ErrorCode.GOOGLE_FAIL_SIGNUP) {
                                    viewModel.getGoogleSignInIntent()
                                }
                            },
                            ch.css.active365.R.string.cancel_generic,
                            { dismissAlertDialog() },
                            getPhrase(R.string.signup_account_duplicate, "active365".upperAppName())
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Each text is looked up through getViewPhrase with its view, and the two requirement labels
     * start out plain until the password listener first runs.
     */
    private fun applyLocalizedTexts() {
        m_title?.text = getViewPhrase(m_title, R.string.create_account)
        mgoogleSignUp?.text = getViewPhrase(mgoogleSignUp, R.string.sign_up_google)
        m_registerEmailTitle?.text = getViewPhrase(m_registerEmailTitle, R.string.register_with_email)
        m_emailLabel?.text = getViewPhrase(m_emailLabel, R.string.email_generic)
        mInputMail?.hintText = getViewPhrase(mInputMail, R.string.email_generic)
        m_passwordLabel?.text = getViewPhrase(m_passwordLabel, R.string.password_generic)
        mInput?.hintText = getViewPhrase(mInput, R.string.password_generic)
        m_character?.text = getViewPhrase(m_character, R.string.password_requirement_character)
        m_letter?.text = getViewPhrase(m_letter, R.string.password_requirement_letter)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    private fun observeViewModel() {
        viewModel.socialLoginState.observe(
            this,
            Observer { processSocialMediaRegistration(it) }
        )
        viewModel.registrationState.observe(
            this,
            Observer { handleLoadingState(it) }
        )
    }

    companion object {
        private const val ARG_CODE = "ARG_CODE"
        private const val REQ_CODE_GOOGLE_SIGN_IN = 2
        /**
         * patientId is stored under ARG_CODE, null by default, and onCreate reads it back and
         * hands it to the view model.
         */
        fun createIntent(
            context: Context,
            patientId: String? = null
        ): Intent =
            Intent(context, NewAccountActivity::class.java).apply {
                putExtra(
                    ARG_CODE,
                    patientId
                )
            }
    }
}
