/*
 * Wrapper around a password field. Its accessors look up the input layout and the edit text by id
 * on every call, so those descendants must exist before any accessor is used. Errors are shown on
 * the input layout, and the listener is invoked by ErrorClearingTextWatcher after text changes.
 */
package de.rennetra.dalnevia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.rennetra.dalnevia.R

class PasswordTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    var listener: TextChangeListener? = null

    interface TextChangeListener {
        fun onTextChange()
    }

    fun getText(): String {
        return findViewById<TextInputEditText>(R.id.password_edit_text).text?.trim().toString()
    }

    fun setActionButton(actionButton: Int) {
        findViewById<TextInputEditText>(R.id.password_edit_text).imeOptions = actionButton
    }

    fun setError(s: String?) {
        findViewById<TextInputLayout>(R.id.password_input_layout).error = s
    }

    /**
     * Length of the trimmed text, or 0 when the field holds no text.
     */
    val length: Int
        get() = findViewById<TextInputEditText>(R.id.password_edit_text).text?.trim()?.length ?: 0

    fun setText(text: String) {
        findViewById<TextInputEditText>(R.id.password_edit_text).setText(text)
    }

    fun setHint(text: String) {
        findViewById<TextInputEditText>(R.id.password_edit_text).hint = text
    }




}
