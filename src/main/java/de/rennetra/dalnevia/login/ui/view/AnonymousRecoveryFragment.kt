/*
 * Shows the two security questions of an anonymous account, collects both answers and submits them
 * through the shared recovery view model. It then reacts to the view model's screen state: a
 * spinner while loading, a move to password reset on success and an error snackbar on failure.
 * setupViews also wires the inputs so that the Done action on the second field tracks whether both
 * trimmed answers have text.
 */
package de.rennetra.dalnevia.login.ui.view

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.android.synthetic.main.login_anonimous_recovery_fragment.*

class AnonymousRecoveryFragment : AccountRecoveryFragment() {

    override fun getLayoutId() = ch.css.active365.R.layout.login_anonimous_recovery_fragment

    override fun setupViews() {
        // Observed with the fragment as owner, so after recreation the latest state is delivered
        // again; a Success already held before observing is not acted on a second time.
        val heldState = viewModel.screenState.value
        viewModel.screenState.observe(this, Observer { screenState ->
            if (screenState is ScreenState.Success && screenState === heldState) return@Observer
            onScreenState(screenState)
        })

        // Set the action to Next on the first field
        firstAnswerInput?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        firstAnswerInput?.setInputType(InputType.TYPE_CLASS_TEXT)
        // Set the action to Done on the second field
        secondAnswerInput?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        secondAnswerInput?.setInputType(InputType.TYPE_CLASS_TEXT)

        applyLabels()

        // Sending hides the keyboard and submits both texts, with an empty string standing in for
        // any field that is absent.
        secondAnswerInput?.actionListener = (object : InputEditText.OnInputSentListener {
            override fun onInputSent(input: String) {
                activity?.let { it.hideKeyboard() }
                // Submit both answers
                viewModel.submitAnswers(firstAnswerInput?.text ?: "", secondAnswerInput?.text ?: "")
            }
        })
        // Make sure the action is enabled only if both answers are filled in
        secondAnswerInput?.changeListener = (object : InputEditText.OnInputChangeListener {
            // Returns true only when both trimmed answers have text. For example, answers of "  "
            // and "x" give false, because the first one trims to empty.
            override fun onInputChanged(input: String) =
                !(firstAnswerInput.text.trim().isEmpty() || secondAnswerInput.text.trim().isEmpty())
        })

        // The second field's listener reacts only to its own edits, so typing here recomputes the
        // second field's action state; the returned true does not depend on the answers.
        firstAnswerInput?.changeListener = (object : InputEditText.OnInputChangeListener {
            override fun onInputChanged(input: String): Boolean {
                secondAnswerInput.enableAction = (!(firstAnswerInput.text.trim().isEmpty() || secondAnswerInput.text.trim().isEmpty()))
                return true
            }
        })

        // Set the security questions
        viewModel.getQuestionTexts()?.let {
            firstQuestionText.text = "1. %s".format(it.first)
            secondQuestionText.text = "2. %s".format(it.second)
        }
    }

    private fun onScreenState(screenState: ScreenState<RecoverStatus?>) {
        when {
            screenState == ScreenState.Loading -> progressView?.visibility = View.VISIBLE
            screenState is ScreenState.Success -> {
                // Both success and error turn the action back on once loading ends.
                secondAnswerInput.enableAction = (true)
                progressView?.visibility = View.GONE
                // context!! throws if the fragment is detached when this state arrives.
                startActivityWithDirection(
                    PasswordResetActivity.createIntent(context!!, screenState.data),
                    Direction.LEFT
                )
            }
            screenState is ScreenState.Error -> {
                secondAnswerInput.enableAction = (true)
                progressView?.visibility = View.GONE
                (activity as? BaseActivity)?.showErrorSnackBarInLayout(screenState.errorCode.resource)
            }
        }
    }

    companion object {
        fun create(): AnonymousRecoveryFragment {
            return AnonymousRecoveryFragment()
        }
    }

    /**
     *  Applies phrases to the texts and hints present in the layout
     */
    private fun applyLabels() {
        titleText?.let { it.text = it.phraseText(ch.css.active365.R.string.security_questions) }
        firstQuestionText?.let { it.text = it.phraseText(ch.css.active365.R.string.security_questions) }
        firstAnswerInput?.setHint(phraseString(ch.css.active365.R.string.your_answer))
        secondQuestionText?.let { it.text = it.phraseText(ch.css.active365.R.string.security_questions) }
        secondAnswerInput?.setHint(phraseString(ch.css.active365.R.string.your_answer))
    }
}
