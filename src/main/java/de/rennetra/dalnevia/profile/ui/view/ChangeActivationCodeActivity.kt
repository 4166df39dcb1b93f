/*
 * Lets the user submit a new activation code and reports whether the view model accepted it. Both
 * the keyboard action and the button go through submitActivationCode into
 * ChangeActivationCodeViewModel. Its code state drives the progress bar, an inline field error or
 * a success dialog that closes the screen. A text watcher keeps the button disabled while the
 * field is empty and clears the field error on every change.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.profile.viewModel.ChangeActivationCodeViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.upperAppName
import kotlinx.android.synthetic.main.profile_change_activation_code_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class ChangeActivationCodeActivity : BaseActivity() {

  private val viewModel by viewModel<ChangeActivationCodeViewModel>()

  override fun createSnackbarContainer(): ViewGroup {
    return root
  }

  override fun getLayoutResId() = R.layout.profile_change_activation_code_activity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setLabels()
    viewModel.getCodeState().observe(this) {
      when (it) {
        // Loading only shows the progress bar; the success and error branches hide it again.
        ScreenState.Loading -> {
          progressBar.visibility = View.VISIBLE
        }
        is ScreenState.Success -> {
          progressBar?.visibility = View.GONE
          // The activity finishes only when the success dialog's button is pressed.
          DrawingUtils.showMessageDialog(
            activity = this,
            title = phrase(R.string.success_message_id),
            message = phrase(R.string.id_added_successfully),
            positiveText = phrase(R.string.ok_generic),
            callback = {
              finish()
            }
          )
        }
        is ScreenState.Error -> {
          progressBar?.visibility = View.GONE
          // Errors appear on the input layout with a fixed message rather than any text carried by
          // the error state.
          activationCodeLayout?.error = phrase(R.string.activation_code_invalid)
        }
          else -> {}
      }
    }
    activationCodeInput?.apply { hint = phraseText(R.string.enter_id_android, "vitalapp".upperAppName()) }
    // The keyboard action submits whatever is typed, and returning false leaves the event
    // unconsumed so the editor's default handling still runs.
    activationCodeInput?.setOnEditorActionListener { _, _, _ ->
      submitActivationCode()
      false
    }

    changeIdButton?.setOnReactClickListener { submitActivationCode() }
    // Starts disabled because the field is empty; the watcher below enables it.
    changeIdButton?.isEnabled = false
    activationCodeInput?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        // The elvis applies before the comparison, so a null editable counts as length 0. Empty
        // text gives 0 > 0, which is false, and a single character enables the button.
        changeIdButton.isEnabled = editable?.length ?: 0 > 0
        // Clearing the error on every edit removes a stale invalid-code message once the user
        // starts correcting it.
        activationCodeLayout.error = null
      }

      override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

    })
  }

  private fun submitActivationCode() {
    // Surrounding whitespace is trimmed, so " AB12 " is sent as "AB12"; missing text becomes an
    // empty string.
    viewModel.changeActivationCode(activationCodeInput?.text?.toString()?.trim() ?: "")
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun setLabels() {
    enterNewIdText?.apply { text = phraseText(R.string.enter_new_id) }
    changeIdButton?.apply { text = phraseText(R.string.change_id_android, "vitalapp") }
  }
}
