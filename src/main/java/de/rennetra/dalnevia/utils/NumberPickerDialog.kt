/*
 * Shows a dialog holding a NumberPicker bounded by the min and max passed to newInstance and
 * preselected to the given value. On OK it steps the picker up once through reflection, reports
 * the picker's value to pickerListener, and dismisses. Views are found through a per-dialog cache,
 * so lookups return null until onCreateView has produced the view.
 */
package de.rennetra.dalnevia.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import de.rennetra.dalnevia.R

import java.lang.reflect.InvocationTargetException

class NumberPickerDialog : DialogFragment() {
    /**
     * Set by the caller after creation. It is not kept in arguments, so it is null again after the
     * dialog is recreated.
     */
    var pickerListener: PickerDialogListener? = null

    interface PickerDialogListener {
        fun onValueSelected(value: Int)
    }

    private val viewCache = mutableMapOf<Int, View>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupOkButton()

        val min = arguments?.getInt(ARG_MIN, 0) ?: 0
        val max = arguments?.getInt(ARG_MAX, 0) ?: 0
        // Bundle.getInt yields 0 for a missing key, so this is null only when arguments is null.
        // Without a selected value the picker is given 0.
        val selectedValue: Int? = arguments?.getInt(ARG_SELECTED_VALUE)

        (findCachedView(R.id.number_picker) as NumberPicker).minValue = min
        (findCachedView(R.id.number_picker) as NumberPicker).maxValue = max
        selectedValue?.let { (findCachedView(R.id.number_picker) as NumberPicker).value = it }

        val okButton = findCachedView(R.id.ok_button) as Button?

        if (okButton != null) {
            okButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Blocks repeated taps until the delayed reset below makes the button
                    // clickable again, so a burst of taps sends one value.
                    if (!okButton.isClickable) {
                        return
                    }
                    okButton.isClickable = false

                    // The step happens before the value is read, so the listener receives the
                    // value after the step.
                    incrementValue()
                    pickerListener?.onValueSelected((findCachedView(R.id.number_picker) as NumberPicker).value)
                    dismiss()

                    // reset after a few 100 ms
                    okButton.postDelayed(object : Runnable {
                        override fun run() {
                            okButton.isClickable = true
                        }
                    }, 300)
                }
            })
        }

        // Also steps the picker once, right after it is first set up.
        incrementValue()
    }

    /**
     * Find and cache a view.
     *
     * If the view is not cached it will be cached
     */
    fun findCachedView(viewId: Int): View? {
        // Misses are not stored, so a view that is not found yet is looked up again on the next
        // call.
        var cachedValue = viewCache[viewId]
        if (cachedValue == null) {
            val view = this.view
            if (view != null) {
                cachedValue = view.findViewById(viewId)
                if (cachedValue != null) {
                    viewCache[viewId] = cachedValue
                }
            }
        }
        return cachedValue
    }

    private fun setupOkButton() {
        findCachedView(R.id.ok_button)?.let {
            (it as Button).text = it.getPhrase(ch.css.active365.R.string.ok_generic)
        }
    }

    /*
     * HACK
     * NumberPicker.changeValueByOne() is not public, so it is invoked via reflection
     */
    private fun incrementValue() {
        // Each of the four caught errors is only printed, and the picker keeps its value.
        try {
            val changeValueByOne = (findCachedView(R.id.number_picker) as NumberPicker).javaClass.getDeclaredMethod(
                "changeValueByOne", Boolean::class.javaPrimitiveType
            )
            changeValueByOne.isAccessible = true

            changeValueByOne.invoke(findCachedView(R.id.number_picker), true)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, ch.css.active365.R.style.AlertDialogStyle)
    }

    @SuppressLint
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        return LayoutInflater.from(requireContext())
            .inflate(ch.css.active365.R.layout.dialog_number_counter, null, false)
    }

    companion object {
        private const val ARG_MIN = "ARG_MIN"
        private const val ARG_MAX = "ARG_MAX"
        private const val ARG_SELECTED_VALUE = "ARG_SELECTED_VALUE"

        /**
         * A null selectedValue leaves its key out of the bundle.
         */
        fun newInstance(min: Int, max: Int, selectedValue: Int?) =
            NumberPickerDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MIN, min)
                    putInt(ARG_MAX, max)

                    if (selectedValue != null) {
                        putInt(ARG_SELECTED_VALUE, selectedValue)
                    }
                }
            }
    }
}
