/*
 * Clears the owner's input error after every text change, then notifies the owner's listener, if
 * one is set.
 */
package de.rennetra.dalnevia.views

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingTextWatcher() : TextWatcher {

    /**
     * Must be assigned before the first text change, or reading it throws.
     */
    lateinit var owner: PasswordTextView

    override fun afterTextChanged(s: Editable?) {
        owner.setError(null)
        owner.listener?.onTextChange()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
