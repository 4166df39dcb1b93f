/*
 * A second payout form step that collects a name and an email and hands them to the fragment's
 * listener. initViews fills the labels, sets the send button's enabled state once, and then
 * attaches watchers to both fields so every edit recomputes it. A tap on the enabled button reads
 * both fields, trims them and passes them to onCashoutSubmitted.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.getPhrase
import kotlinx.android.synthetic.main.payout_cashout_second_fragment.*

class CashoutSecondFragment : CashoutFragment() {


    override fun initViews() {
        applyTexts()
        // Run once before any typing, so the button matches whatever text the fields already hold.
        updateButtonState()

        with(etMail) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                   // An edit in either field re-checks both, because the button needs both to be
                   // filled.
                   updateButtonState()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        with(etName) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                  updateButtonState()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        base_send_TextView?.apply {
            // ignores further taps until 300 ms after a handled click
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                // Clickability is cleared before sending, so a second tap that arrives while the
                // first is handled is dropped.
                sendDetails()
                postDelayed({ isClickable = true }, 300L)
            }
        }

    }


    private fun updateButtonState() {
        base_send_TextView.apply {
            // Trimming means whitespace alone counts as empty: a name of "  " with mail "a@b"
            // leaves the button disabled.
            isEnabled = etName.text.trim().isNotEmpty()
                    && etMail.text.trim().isNotEmpty()
        }
    }


    // The name goes first and the mail second; a missing view becomes an empty string rather than
    // null.
    private fun sendDetails() =  listener.onCashoutSubmitted(
        etName?.text?.trim()?.toString() ?: "",
        etMail?.text?.trim()?.toString() ?: ""
    )


    // Each safe cast skips a view that is not a TextView; only etMail gets a hint here.
    private fun applyTexts() {

        (base_title_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.request_documents)
        }

        (base_message_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.complete_name)
        }

        (etMail as? EditText)?.let { edittext ->
            edittext.hint = edittext.getPhrase(R.string.email_address)
        }

        (base_send_TextView as? TextView)?.let { button ->
            button.text = button.getPhrase(R.string.payout_documents_send)
        }

        (base_additional_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_documents_spam)
        }

    }

    override fun getLayoutRes(): Int = R.layout.payout_cashout_second_fragment


}
