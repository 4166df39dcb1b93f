package de.rennetra.dalnevia.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.DateFormat
import java.util.Calendar

/**
 * Hides the [InputMethodManager] (ie. the soft keyboard) if it's showing
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (inputMethodManager.isAcceptingText) {
        // With no focused view the token is null and the keyboard is not hidden.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

/**
 * Hides the [InputMethodManager] (ie. the soft keyboard) if it's showing
 */
fun Fragment.hideKeyboardFromFragment() {
    // The cast throws when the fragment is not attached, because activity is then null.
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (inputMethodManager.isAcceptingText) {
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }
}

/**
 * Shows a [DatePickerDialog]
 *
 * @param minDaysOffset min days offset where positive value means today + x days.
 * So minDaysOffset = 10 means the DatePicker starts to select at [today + 10 days]
 * @param maxDaysOffset max days offset where positive value means + x days, counted from today
 * or, when minDaysOffset is set, from [today + minDaysOffset].
 * So maxDaysOffset = -10 without minDaysOffset means the DatePicker ends selecting at [today - 10 days]
 * @param onSetDate function that's called when the date is set in the DatePicker
 */
@Suppress("unused")
fun AppCompatActivity.showDatePicker(minDaysOffset: Int? = null, maxDaysOffset: Int? = null, initialYear: Int? = null, onSetDate: (year: Int, month: Int, day: Int) -> Unit) {

    val currentDate = Calendar.getInstance()
    val year = initialYear ?: currentDate.get(Calendar.YEAR)
    // Month is zero-based (0 = January), the same form onSetDate gets back.
    val month = currentDate.get(Calendar.MONTH)
    val day = currentDate.get(Calendar.DAY_OF_MONTH)

    // The lambda's year shadows the outer year; onSetDate gets the year picked by the user.
    val dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
        onSetDate(year, monthOfYear, dayOfMonth)
    }, year, month, day)

    // currentDate is changed in place, so the min and max offsets add up.
    minDaysOffset?.let { offset ->
        currentDate.add(Calendar.DATE, offset)
        dpd.setMinDate(currentDate)
    }

    // Counted from the shifted date when minDaysOffset was applied: min 10, max 5 ends at today +
    // 15.
    maxDaysOffset?.let { offset ->
        currentDate.add(Calendar.DATE, offset)
        dpd.setMaxDate(currentDate)
    }

    // This DatePickerDialog takes the activity's support FragmentManager.
    dpd.show(this.supportFragmentManager, "DatePickerDialog")
}

/**
 * Shows a [DatePickerDialog] on click of the View where [setUpDatePicker] is applied
 *
 * @param minDaysOffset min days offset where positive value means today + x days.
 * So minDaysOffset = 10 means the DatePicker starts to select at [today + 10 days]
 * @param maxDaysOffset max days offset where positive value means + x days, counted from today
 * or, when minDaysOffset is set, from [today + minDaysOffset].
 * So maxDaysOffset = -10 without minDaysOffset means the DatePicker ends selecting at [today - 10 days]
 * @param initialYear the initial year that is shown in the picker.
 * If null then current year.
 */
@Suppress("unused")
fun View.setUpDatePicker(activity: AppCompatActivity, minDaysOffset: Int? = null, maxDaysOffset: Int? = null,  initialYear: Int? = null, dateFormat: String? = null, beforeClick: (() -> Unit)? = null) {
    this.setOnClickListener {
        // Ignores taps while the 300 ms lock below is active, so a double tap opens only one
        // picker.
        if (!this.isClickable) return@setOnClickListener

        this.isClickable = false
        beforeClick?.invoke()

        activity.showDatePicker(minDaysOffset, maxDaysOffset, initialYear) { year, month, day ->
            val cal = Calendar.getInstance()
            // Only the date fields are set; the time of day stays the current one.
            cal.set(year, month, day)

            //check if there is a date format to be applied else use default
            val dateStr =  dateFormat?.let { CommonUtils.formatDate(it, cal.time) } ?: DateFormat.getDateInstance(DateFormat.SHORT).format(cal.time)

            // EditText is checked first because it extends TextView and needs setText to keep its
            // editable text.
            if(this is EditText){
                this.setText(dateStr)
            }
            else if (this is TextView) {
                this.text = dateStr
            }
        }

        // Clickability comes back after 300 ms, even while the picker is still open.
        this.postDelayed({
            this.isClickable = true
        }, 300)
    }
}
