/*
 * Collects a body height in centimetres during setup, in one of two modes chosen from the fragment
 * arguments. When both "height_gf" and "height_app" are present and not -1, the user picks one of
 * those two values with a pair of mutually exclusive buttons. Otherwise the user types a value
 * into a text field. The continue button stays disabled until a choice is made or the text is
 * non-blank. On click it passes the chosen integer to setHeightAction, which the host assigns.
 * When "dialog_mode" is true the continue button is hidden, so this fragment never calls the
 * callback itself.
 */
package de.rennetra.dalnevia.challenge.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseNetworkingFragment
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import java.util.Locale

class SetupHeightFragment : BaseNetworkingFragment() {

    /**
     * Null when there are no arguments, and -1 when the key is missing. Both cases count as absent
     * below.
     */
    private val _heightGF by lazy { arguments?.getInt("height_gf", -1) }
    private val _heightApp by lazy { arguments?.getInt("height_app", -1) }

    /**
     * Evaluated once. For example, height_gf=180 with height_app=175 gives true. If either value
     * is missing or -1, the result is false and the free-text input is used instead.
     */
    private val _heightSelectionMode by lazy { _heightApp != null && _heightApp != -1 && _heightGF != null && _heightGF != -1 }

    /**
     * The default lambda discards the height. The host must assign a real action before the user
     * presses continue.
     */
    var setHeightAction: ((height: Int) -> Unit) = { height -> }

    /**
     * With no arguments at all this is null, not false. The check at the end of onViewCreated
     * therefore hides the continue button, just as in dialog mode.
     */
    private val _dialogMode by lazy { arguments?.getBoolean("dialog_mode", false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateTexts()

        // In selection mode, continue stays disabled until one of the two height buttons is
        // selected.
        if(_heightSelectionMode) {

            requireView().findViewById<Button>(R.id.btn_continue)?.let { it.isEnabled = false }
            requireView().findViewById<ConstraintLayout>(R.id.layout_height_selection)?.let { it.visibility = View.VISIBLE }

            requireView().findViewById<ConstraintLayout>(R.id.layout_height_input)?.let { it.visibility = View.GONE }

            requireView().findViewById<Button>(R.id.btn_height_gf)?.let { btn ->
                btn.text = StringBuilder().apply {
                    // The label is the number, a space, and the lowercased cm_value phrase.
                    append(_heightGF?.toString()); append(" ");append(getPhraseString(ch.css.active365.R.string.cm_value).lowercase(Locale.getDefault()))
                }.toString()
            }

            requireView().findViewById<Button>(R.id.btn_height_app)?.let { btn ->
                btn.text = StringBuilder().apply {
                    append(_heightApp?.toString()); append(" ");append(getPhraseString(ch.css.active365.R.string.cm_value).lowercase(Locale.getDefault()))
                }.toString()
            }


            requireView().findViewById<Button>(R.id.btn_height_gf)?.let { v ->
                // further clicks are ignored until 300 ms after a handled click
                v.setOnClickListener {
                    if (!v.isClickable) return@setOnClickListener
                    v.isClickable = false
                    // Selecting one button always deselects the other, so at most one is selected.
                    // Clicking the already-selected button changes nothing, but it still enables
                    // continue.
                    if (!requireView().findViewById<Button>(R.id.btn_height_gf).isSelected) {
                        requireView().findViewById<Button>(R.id.btn_height_gf).isSelected = true
                        requireView().findViewById<Button>(R.id.btn_height_app).isSelected = false
                    }
                    requireView().findViewById<Button>(R.id.btn_continue)?.let { it.isEnabled = true }
                    v.postDelayed({ v.isClickable = true }, 300L)
                }
            }

            requireView().findViewById<Button>(R.id.btn_height_app)?.let { v ->
                v.setOnClickListener {
                    if (!v.isClickable) return@setOnClickListener
                    v.isClickable = false
                    if (!requireView().findViewById<Button>(R.id.btn_height_app).isSelected) {
                        requireView().findViewById<Button>(R.id.btn_height_app).isSelected = true
                        requireView().findViewById<Button>(R.id.btn_height_gf).isSelected = false
                    }
                    requireView().findViewById<Button>(R.id.btn_continue)?.let { it.isEnabled = true }
                    v.postDelayed({ v.isClickable = true }, 300L)
                }
            }

        } else {
            requireView().findViewById<Button>(R.id.btn_continue)?.let { it.isEnabled = false }
            requireView().findViewById<ConstraintLayout>(R.id.layout_height_selection)?.let { it.visibility = View.GONE }

            // The button state is recomputed from the field's whole text on every edit, not from
            // the delta.
            requireView().findViewById<EditText>(R.id.et_height)?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val btnContinue = requireView().findViewById<Button>(R.id.btn_continue)
                    var editTextValue = requireView().findViewById<EditText>(R.id.et_height).getText().toString()
                    var len = editTextValue.length


                    // The loop trims characters at or below ' ' from both ends. For "  ", startPos
                    // reaches 2 while endPos is 1, the slice is empty and the input is invalid.
                    // For " 17 ", the slice is "17" and the input is valid.
                    var startPos = 0
                    var endPos = len - 1
                    var leadingSpace = true

                    while (startPos <= endPos) {
                        val subject = if (leadingSpace) startPos else endPos
                        val isSpace = editTextValue.get(subject) <= ' '

                        if (leadingSpace)
                            if (isSpace)
                                ++startPos
                            else
                                leadingSpace = false
                        else
                            if (isSpace)
                                --endPos
                            else
                                break
                    }
                    // This check only requires non-blank text. Whether the text is all digits is
                    // checked later, when continue is clicked.
                    val isValid = !TextUtils.isEmpty(editTextValue.subSequence(startPos, endPos+1).toString())
                    btnContinue?.isEnabled = isValid
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            requireView().findViewById<ConstraintLayout>(R.id.layout_height_input)?.let { it.visibility = View.VISIBLE }
        }

        // Strict comparison with false: only an explicit dialog_mode=false shows and wires the
        // continue button.
        if(_dialogMode == false) {
            requireView().findViewById<Button>(R.id.btn_continue)?.let { it.visibility = View.VISIBLE }
            requireView().findViewById<Button>(R.id.btn_continue)?.let { v ->
                v.setOnClickListener {
                    if (!v.isClickable) return@setOnClickListener
                    v.isClickable = false
                    // If the gf button is not selected, the app height is sent. Continue is only
                    // enabled after a selection, so this means the app button was chosen.
                    if (_heightSelectionMode) {
                        if (requireView().findViewById<Button>(R.id.btn_height_gf).isSelected) {
                            _heightGF?.let { h -> setHeightAction?.invoke(h) }
                        } else {
                            _heightApp?.let { h -> setHeightAction?.invoke(h) }
                        }
                    } else {
                        if (!requireView().findViewById<EditText>(R.id.et_height).text.isNullOrEmpty()) {
                            // Only text made entirely of digits reaches toInt. For "170", 170 is
                            // passed on. For " 170", the button is enabled, but nothing is passed
                            // on.
                            if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.et_height).text)) {
                                setHeightAction?.invoke(requireView().findViewById<EditText>(R.id.et_height).text.toString().toInt())
                            }
                        }
                    }
                    // Clickability is restored 300 ms later whether or not the callback ran, so a
                    // double tap sends at most one height.
                    v.postDelayed({ v.isClickable = true }, 300L)
                }
            }
        } else {
            requireView().findViewById<Button>(R.id.btn_continue)?.let { it.visibility = View.GONE }
        }
    }

    /**
     * Uses requireView, so it may only run once the view exists. onViewCreated calls it before any
     * listener is attached.
     */
    private fun populateTexts() {
        requireView().findViewById<TextView>(R.id.tv_gf_different)?.apply {
            text = getPhraseText(ch.css.active365.R.string.tracker_gf_different)
        }

        requireView().findViewById<TextView>(R.id.tv_gf_different_select)?.apply {
            text = getPhraseText(ch.css.active365.R.string.tracker_gf_different_select)
        }

        requireView().findViewById<EditText>(R.id.et_height)?.apply {
            hint = getPhraseText(ch.css.active365.R.string.height_generic)
        }

        requireView().findViewById<TextView>(R.id.tv_height_unit)?.apply {
            text = getPhraseText(ch.css.active365.R.string.cm_value)
        }


        requireView().findViewById<TextView>(R.id.tv_sync_issue)?.apply {
            text = getPhraseText(ch.css.active365.R.string.tracker_sync_issue)
        }

        requireView().findViewById<Button>(R.id.btn_continue)?.apply {
            text = getPhraseText(ch.css.active365.R.string.connect_generic)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ch.css.active365.R.layout.setup_height_fragment, container, false)
    }

    /**
     * Home goes back one step through the activity. Close finishes the whole host activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            ch.css.active365.R.id.action_close -> {
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the wearable host's header is set to the tracker_gf_height
        // phrase each time this fragment returns to the foreground. Other host activities are left
        // untouched.
        if(activity is WearableActivity) {
            (activity as WearableActivity).setHomeButtonVisible(getPhraseString(ch.css.active365.R.string.tracker_gf_height), false)
        }
    }

    companion object
}
