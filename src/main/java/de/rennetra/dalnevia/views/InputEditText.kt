/*
 * Wraps an inflated layout of an edit field, an action button, a divider, an error label and a
 * password layout into one input widget, and relays its events to listener properties set by the
 * host. Typed text passes through a text watcher that clears the error, asks changeListener
 * whether the action button may be enabled, and swaps the field background. The trimmed text
 * reaches actionListener when the button is tapped or the keyboard reports DONE. Optional
 * behaviours such as grouping, paste blocking, caps and length limits are switched on by later
 * calls; each watcher they add runs after the one registered in init.
 */
package de.rennetra.dalnevia.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ch.css.active365.R
import com.google.android.material.textfield.TextInputLayout
import de.rennetra.dalnevia.utils.applyStyle
import de.rennetra.dalnevia.utils.getPhraseString
import kotlinx.android.synthetic.main.view_input_edittext.view.*
import java.util.Locale

/**
 *
 * A custom view that combines an input field (EditText) and an action button (TextView)
 * to provide a more complex input experience.
 *
 */
class InputEditText constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Its Boolean result decides, together with non-empty text, whether the action button is
     * enabled; see updateButtonState.
     */
    interface OnInputChangeListener {
        fun onInputChanged(text: String): Boolean
    }

    var changeListener: OnInputChangeListener? = null

    interface OnInputSentListener {
        fun onInputSent(text: String)
    }

    var actionListener: OnInputSentListener? = null

    interface OnEditorActionListener {

    }

    var editorActionListener: OnEditorActionListener? = null

    interface OnInputFocusListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

    var focusListener: OnInputFocusListener? = null

    /**
     * The setter also pushes the value to the field, so readAttributes can set the hint by
     * assigning this property.
     */
    var hintText: String = ""
        set(value) {
            field = value
            inputEdit?.hint = value
        }

    /**
     * Sends the text with surrounding whitespace trimmed; nothing happens while actionListener is
     * null.
     */
    fun sendText() {
        actionListener?.onInputSent(inputEdit.text?.trim().toString())
    }

    var enableAction: Boolean
        get() = actionText?.isEnabled ?: false
        set(value) {
            actionText?.isEnabled = value
        }

    var enableInput: Boolean
        get() = inputEdit?.isEnabled ?: false
        set(value) {
            inputEdit?.isEnabled = value
        }

    var text: String
        get() = inputEdit?.text.toString()
        set(value) {
            inputEdit?.setText(value)
        }

    val trimmedText: String?
        get() = inputEdit?.text?.toString()?.trim()


    /**
     * Setup the default values and register the event listeners
     */
    init {
        // Inflating first is required: every synthetic view reference used below resolves against
        // the children added here.
        LayoutInflater.from(context).inflate(R.layout.view_input_edittext, this)

        updateButtonState(false)
        clearError()

        // Debounces taps: after a send the button ignores clicks for 300 ms, so a quick double tap
        // delivers only one onInputSent.
        actionText?.let { actionButton ->
            actionButton.setOnClickListener {
                // Ignore further taps until the button is clickable again
                if (!actionButton.isClickable) return@setOnClickListener
                actionButton.isClickable = false
                sendText()  // Handle the click here
                actionButton.postDelayed({ actionButton.isClickable = true }, 300L)
            }
        }

        // Returning false leaves the action unconsumed, so the framework's own handling of the
        // editor action still runs after sendText.
        inputEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendText()
            }
            false
        }
        inputEdit?.setOnFocusChangeListener { _, hasFocus ->
            focusListener?.onFocusChanged(hasFocus)
        }

        inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                clearError()
                // A null listener result counts as true, so without a changeListener the button
                // follows only whether the trimmed text is empty.
                updateButtonState(changeListener?.onInputChanged(s?.trim().toString()))

                // Whitespace-only text counts as empty and gets the default background, matching
                // the button rule.
                if (s.toString().trim().isEmpty()) {
                    setDefaultBackground()
                } else {
                    setSelectedBackground()
                }
            }
        })

        readAttributes(attrs)
    }

    fun updateButtonState(inputChanged: Boolean?) {
        // Enabled only when the trimmed text has content and the listener allows it; for example "
        // " with true gives false, and "ab" with null gives true.
        val isEnabled = !inputEdit?.text?.trim().toString().isEmpty() && (inputChanged ?: true)
        actionText?.isEnabled = isEnabled
    }

    fun setButtonEnable(isEnabled: Boolean) {
        actionText?.isEnabled = isEnabled
    }

    fun setButtonVisibility(isVisible: Int) {
        actionText?.visibility = isVisible
    }

    fun hideButtons() {
        actionText?.visibility = GONE
        actionDivider?.visibility = GONE
    }

    fun enableAllCaps() {
        // Replaces the whole filter array, so a limit set earlier by setMaxLength is dropped, and
        // setMaxLength likewise drops this filter.
        inputEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }


    fun setError(@StringRes errorId: Int) {
        val errorTextView = errorText
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = getPhraseString(context, errorId, "active365")
    }

    fun setError(errorText: String) {
        // The parameter shadows the synthetic view property, so this.errorText is needed to reach
        // the label.
        val errorTextView = this.errorText
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = errorText
    }

    /**
     * Called on every text change, so any error shown disappears as soon as the user edits the
     * field.
     */
    fun clearError() {
        errorText?.visibility = GONE
        errorText?.text = ""
    }


    fun setDefaultBackground() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_background)
        inputEdit.background = drawable
    }

    fun setSelectedBackground() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_selected_background)
        inputEdit.background = drawable
    }

    fun setErrorBackground() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.edit_text_error_background)
        inputEdit.background = drawable
    }

    /**
     * Turns off long-press, text selection and the selection action menu, then adds a watcher that
     * checks for multi-character insertions.
     */
    fun disableCopyPaste() {
        // Disable copy-paste and selection
        inputEdit?.isLongClickable = false
        inputEdit?.setTextIsSelectable(false) // Disable text selection
        inputEdit?.customSelectionActionModeCallback =
            object : android.view.ActionMode.Callback {
                override fun onCreateActionMode(
                    mode: android.view.ActionMode?,
                    menu: android.view.Menu
                ): Boolean = false

                override fun onPrepareActionMode(
                    mode: android.view.ActionMode?,
                    menu: android.view.Menu
                ): Boolean = false

                override fun onActionItemClicked(
                    mode: android.view.ActionMode?,
                    item: android.view.MenuItem
                ): Boolean = false

                override fun onDestroyActionMode(mode: android.view.ActionMode?) {}
            }

        inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Check if the change was due to a paste
                if (after - count > 1) {
                    inputEdit?.setText(s) // Reset the text if more than one character was added
                    inputEdit?.setSelection(s.toString().length) // Keep the cursor at the end
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Reads the attributes from the XML layout to customize the view.
     */
    @SuppressLint("Recycle")
    fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, de.rennetra.dalnevia.R.styleable.InputEditText, 0, 0
            )

            // Style attributes are read by index: index 2 holds the hint string resource, index 1
            // an integer where 2 hides the button and divider.
            if (typedArray.hasValue(2)) {
                val resourceId = typedArray.getResourceId(2, -1)
                // Get the string value
                hintText = resources.getText(resourceId).toString()
            }

            val attrButtons = typedArray.getInt(1, 0)
            if (attrButtons == 2) {
                hideButtons()
            }

            typedArray.recycle()
        }
        // Runs even when attrs is null, so the field always shows hintText after construction.
        inputEdit?.hint = hintText
    }

    fun setHint(hint: String) {
        inputEdit?.hint = hint
    }

    fun setInputType(inputType: Int) {
        inputEdit?.inputType = inputType
    }

    fun applyInputType(type: Int) {
        inputEdit.inputType = type
    }

    fun setMaxLength(maxLength: Int) {
        // Sets a single length filter, replacing any caps filter from enableAllCaps.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        inputEdit?.setFilters(filterArray)
    }

    fun setMaxLines(maxLength: Int) {
        inputEdit?.maxLines = maxLength
    }

    fun setImeOptions(options: Int) {
        inputEdit?.imeOptions = options
    }

    /**
     * Uppercases the text, strips everything but ASCII letters and digits, and inserts a space
     * before each groupSize-th character; with groupSize 4, "ab12-cd" becomes "AB12 CD".
     */
    fun enableSplitText(groupSize: Int) {
        inputEdit.addTextChangedListener(object : TextWatcher {
            private var formattedText: String = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val allRegex = "[^A-Za-z0-9]".toRegex()
                // Replacing s re-enters afterTextChanged; the comparison with the last formatted
                // text stops that nested call from formatting again.
                if (s.toString() != formattedText) {
                    val text = s.toString().uppercase(Locale.getDefault()).replace(allRegex, "").replace(" ", "")
                    // With a leading underscore the stripped text is written ungrouped; since that
                    // text no longer starts with "_", the nested call it triggers groups it in the
                    // else branch.
                    if (s.toString().take(1) == "_") {
                        s.replace(0, s.length, text, 0, text.length)
                    } else {
                        formattedText = buildString {
                            for (i in text.indices) {
                                // i > 0 keeps a space off the front; positions 4 and 8 get one
                                // when groupSize is 4.
                                if (i % groupSize == 0 && i > 0) {
                                    append(" ")
                                }
                                append(text[i])
                            }
                        }
                        s.replace(0, s.length, formattedText, 0, formattedText.length)
                    }
                }
            }
        })
    }

    /**
     * Pairs the text class with the password variation so the keyboard masks input, and lets the
     * TextInputLayout end icon toggle visibility.
     */
    fun applyPasswordMode() {
        // Set the input type for password input
        inputEdit?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Set the end icon mode to PASSWORD_TOGGLE
        passwordInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        // Set the end icon drawable to the password toggle drawable
        passwordInputLayout?.setEndIconDrawable(R.drawable.password_toggle_drawable)
        // Restyles the field after the input type and end icon are set.
        inputEdit?.applyStyle(R.style.LongEditText)
    }

    fun clear() {
        // Clearing fires the text watcher, so the error is cleared, the button disabled and the
        // default background restored.
        inputEdit?.text?.clear()
    }

    fun setSingleLineMode() {
        inputEdit?.isSingleLine = true
    }
}
