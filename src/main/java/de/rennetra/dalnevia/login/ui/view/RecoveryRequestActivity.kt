/*
 * Lets the user request account recovery by entering an email or code, then reacts to the state
 * the view model publishes. onCreate wires the input field: each edit is checked by the view
 * model, and the done action hides the keyboard and calls requestRecovery. Results come back
 * through the observed recoverState into handleState. handleState toggles the loading overlay,
 * opens AccountRecoveryActivity on success, or reacts to the error code.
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
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.login.viewmodel.RecoveryRequestViewModel
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.signup.ui.RegisterHelpActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.InputEditText
import kotlinx.android.synthetic.main.login_recovery_request_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class RecoveryRequestActivity : BaseActivity() {

	override fun createSnackbarContainer(): ViewGroup {
		return root
	}

	override fun getLayoutResId(): Int =
		R.layout.login_recovery_request_activity

	private val viewModel: RecoveryRequestViewModel by viewModel()

	companion object {
		fun newIntent(context: Context): Intent {
			return Intent(context, RecoveryRequestActivity::class.java)
		}

		private var menu: Menu? = null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportActionBar?.setDisplayShowHomeEnabled(false)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// Observing with the activity as owner ties updates to its lifecycle, so handleState runs
		// only while the views exist.
		viewModel.recoverState.observe(this, Observer {
			handleState(it)
		})

		userTV?.setImeOptions(EditorInfo.IME_ACTION_DONE)
		userTV?.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
		bindTexts()

		// The returned Boolean tells the field whether the current text counts as a valid email or
		// code.
		userTV?.changeListener = (object : InputEditText.OnInputChangeListener {
			override fun onInputChanged(input: String): Boolean {
				return viewModel.isValidEmailOrCode(input)
			}
		})
		// Fires on the done key set above; the outcome arrives later through recoverState rather
		// than as a return value.
		userTV?.actionListener = (object : InputEditText.OnInputSentListener {
			override fun onInputSent(input: String) {
				hideKeyboard()
				viewModel.requestRecovery(input)
			}
		})
	} // onCreate

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.question_dark, menu)
		// Keeps the inflated menu in the companion, so the reference outlives this activity
		// instance.
		Companion.menu = menu
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// Respond to the action bar's Up/Home button
			android.R.id.home -> {
				hideKeyboard()
				onBackPressed()
				true
			}
			R.id.action_question -> {
				startActivityWithDirection(RegisterHelpActivity.createLoginHelpIntent(this, ""), Direction.BOTTOM)
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	private fun handleState(state: ScreenState<RecoverStatus>?) {
		when(state) {
			ScreenState.Loading -> {
				loginFFRl?.visibility = View.VISIBLE
			}
			is ScreenState.Success -> {
				// Re-enables the field's action once a result arrives, so the user can send again.
				userTV?.enableAction = (true)
				loginFFRl?.visibility = View.GONE
				// The RecoverStatus carried by the success state is handed to the next screen,
				// which slides in from the left.
				startActivityWithDirection(AccountRecoveryActivity.createIntent(this,
					state.data), Direction.LEFT)
			}
			is ScreenState.Error -> {
				loginFFRl?.visibility = View.GONE
				userTV?.enableAction = (true)
				// USR_421 keeps the user here with an inline hint on the field, USR_422 opens
				// activation-code help, and any other code shows a snackbar whose button closes
				// this screen.
				when (state.errorCode) {
					HThrowable.ErrorCode.USR_421 -> {
						userTV.setError(R.string.forgotten_your_password_hint)
					}
					HThrowable.ErrorCode.USR_422 -> {
						startActivityWithDirection(
							RegisterHelpActivity.createActivationCodeHelpIntent(this),
							Direction.BOTTOM)
					}
					else -> {
						showErrorSnackBarWithBindingActivity(R.string.something_wrong_try_again, R.string.ok_generic) { finish() }
					}
				}
			}
		    else -> {}
		}
	}

	private fun bindTexts() {
		titleTv?.apply { text = phrase(R.string.password_recovery) }
		generalTitleTV?.apply { text = phrase(R.string.forgotten_your_password) }
		// The "exampleapp" argument fills the placeholder in the string.
		descriptionTV?.apply { text = phrase(R.string.forgotten_your_password_descr_android, "exampleapp") }
		userTV?.apply { hintText = phrase(R.string.id_or_email_android, "exampleapp") }
		// brand-specific hint
		if ("css" == "css") {
			// Replaces the id-or-email hint set just above with the generic email hint.
			userTV?.apply { hintText = phrase(R.string.email_generic) }
		}
	}
}
