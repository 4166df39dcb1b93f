/*
 * Custom layout for editing a reminder, made of a 24-hour TimePicker and seven day buttons. Each
 * day button stands for a Calendar.DAY_OF_WEEK number kept in selectedDays. A click toggles both
 * that number and the button's selected state, then reports the new count through listener.
 * setReminder loads a Reminder into the controls and rebuilds selectedDays, and getReminder reads
 * the controls back into a new, enabled Reminder. All views are looked up through findViewCached,
 * which only works once init has inflated the layout.
 */
package de.rennetra.dalnevia.reminder.views.reminder

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import ch.css.active365.R
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.SquareButton

/**
 * Takes the two-argument constructor form used when the view is inflated from XML.
 */
class SetReminderView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {
    /**
     * Receives the selected-day count after every toggle and after setReminder and
     * setControlsEnabled; when null, nobody is told.
     */
    var listener: ReminderViewListener? = null
    /**
     * Holds day numbers in click order, not weekday order; for example, clicking Friday then
     * Monday gives [6, 2].
     */
    var selectedDays: ArrayList<Int> = arrayListOf()
    /**
     * Maps a view id to the view found for it; only lookups that found a view are stored.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    interface ReminderViewListener {
        fun onDaysChanged(selectedDayCount: Int)
    }

    /**
     * Dimmed means disabled at 60% opacity; not dimmed means enabled and fully opaque.
     */
    fun setTimePickerDimmed(isDimmed: Boolean) {
        val picker = findViewCached(R.id.timePicker) as TimePicker
        picker.isEnabled = isDimmed == false
        picker.alpha = if (isDimmed) 0.6f else 1.0f
    }

    /**
     * Unlike setTimePickerDimmed, this also covers the seven day buttons. It leaves selectedDays
     * unchanged but still reports its size.
     */
    fun setControlsEnabled(isEnabled: Boolean) {
        // Timepicker
        val picker = findViewCached(R.id.timePicker) as TimePicker
        picker.isEnabled = isEnabled
        picker.alpha = if (isEnabled) 1.0f else 0.6f

        // Day buttons
        (findViewCached(R.id.monday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.tuesday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.wednesday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.thursday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.friday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.saturday) as SquareButton).isEnabled = isEnabled
        (findViewCached(R.id.sunday) as SquareButton).isEnabled = isEnabled

        listener?.onDaysChanged(selectedDays.size)
    }

    /**
     * Each view is null-checked, so an id missing from the layout just skips that label; the texts
     * come from getPhrase.
     */
    fun setLabels() {
        val repeatLabel: TextView? = findViewCached(R.id.repeatLabel) as TextView?
        if (repeatLabel != null) {
            repeatLabel.text = repeatLabel.getPhrase(R.string.repeat_generic)
        }

        val dayLabel: TextView? = findViewCached(R.id.dayLabel) as TextView?
        if (dayLabel != null) {
            dayLabel.text = dayLabel.getPhrase(R.string.reminder_days)
        }

        val monday: Button? = findViewCached(R.id.monday) as SquareButton?
        if (monday != null) {
            monday.text = monday.getPhrase(R.string.short_days_monday)
        }

        val tuesday: Button? = findViewCached(R.id.tuesday) as SquareButton?
        if (tuesday != null) {
            tuesday.text = tuesday.getPhrase(R.string.short_days_tuesday)
        }

        val wednesday: Button? = findViewCached(R.id.wednesday) as SquareButton?
        if (wednesday != null) {
            wednesday.text = wednesday.getPhrase(R.string.short_days_wednesday)
        }

        val thursday: Button? = findViewCached(R.id.thursday) as SquareButton?
        if (thursday != null) {
            thursday.text = thursday.getPhrase(R.string.short_days_thursday)
        }

        val friday: Button? = findViewCached(R.id.friday) as SquareButton?
        if (friday != null) {
            friday.text = friday.getPhrase(R.string.short_days_friday)
        }

        val saturday: Button? = findViewCached(R.id.saturday) as SquareButton?
        if (saturday != null) {
            saturday.text = saturday.getPhrase(R.string.short_days_saturday)
        }

        val sunday: Button? = findViewCached(R.id.sunday) as SquareButton?
        if (sunday != null) {
            sunday.text = sunday.getPhrase(R.string.short_days_sunday)
        }

        val addLabel: TextView? = findViewCached(R.id.addLabel) as TextView?
        if (addLabel != null) {
            addLabel.text = addLabel.getPhrase(R.string.reminder_add)
        }
    }

    init {
        // Inflation must come before any findViewCached call, because earlier lookups return null
        // and the non-null casts below would throw.
        LayoutInflater.from(this.context).inflate(R.layout.layout_set_reminder, this)

        setLabels()

        (findViewCached(R.id.monday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.tuesday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.wednesday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.thursday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.friday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.saturday) as SquareButton).setOnClickListener(this)
        (findViewCached(R.id.sunday) as SquareButton).setOnClickListener(this)

        (findViewCached(R.id.timePicker) as TimePicker).setIs24HourView(true)
    }

    /**
     * TimePicker.hour exists from API 23; older versions read currentHour.
     */
    private fun getHour(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (findViewCached(R.id.timePicker) as TimePicker).hour
        } else {
            (findViewCached(R.id.timePicker) as TimePicker).currentHour
        }
    }

    private fun getMinutes(): Int {
        // Uses the same API split as getHour, reading minute or currentMinute.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (findViewCached(R.id.timePicker) as TimePicker).minute
        } else {
            (findViewCached(R.id.timePicker) as TimePicker).currentMinute
        }
    }

    /**
     * remove takes the value here, not an index, so toggleDay(2) removes Monday wherever it sits
     * in the list.
     */
    fun toggleDay(day: Int) {
        if (selectedDays.contains(day)) {
            selectedDays.remove(day)
        } else {
            selectedDays.add(day)
        }

        // With at least one day picked the time picker is enabled; with none it is dimmed and
        // disabled.
        if (selectedDays.size > 0) {
            setTimePickerDimmed(false)
        } else {
            setTimePickerDimmed(true)
        }
        listener?.onDaysChanged(selectedDays.size)
    }

    /**
     * The Reminder is always enabled and holds the same list object as selectedDays. Toggles made
     * after this call therefore also change its daysOfWeek, until setReminder replaces the list.
     */
    fun getReminder(): Reminder =
        Reminder(getHour(), getMinutes(), selectedDays, true)

    /**
     * Maps each button to its Calendar.DAY_OF_WEEK number (Monday 2 … Saturday 7, Sunday 1),
     * toggles that number in selectedDays, then flips the button's selected state.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.monday -> {
                toggleDay(2)
                (findViewCached(R.id.monday) as SquareButton).isSelected =
                    !(findViewCached(R.id.monday) as SquareButton).isSelected
            }
            R.id.tuesday -> {
                toggleDay(3)
                (findViewCached(R.id.tuesday) as SquareButton).isSelected =
                    !(findViewCached(R.id.tuesday) as SquareButton).isSelected
            }
            R.id.wednesday -> {
                toggleDay(4)
                (findViewCached(R.id.wednesday) as SquareButton).isSelected =
                    !(findViewCached(R.id.wednesday) as SquareButton).isSelected
            }
            R.id.thursday -> {
                toggleDay(5)
                (findViewCached(R.id.thursday) as SquareButton).isSelected =
                    !(findViewCached(R.id.thursday) as SquareButton).isSelected
            }
            R.id.friday -> {
                toggleDay(6)
                (findViewCached(R.id.friday) as SquareButton).isSelected =
                    !(findViewCached(R.id.friday) as SquareButton).isSelected
            }
            R.id.saturday -> {
                toggleDay(7)
                (findViewCached(R.id.saturday) as SquareButton).isSelected =
                    !(findViewCached(R.id.saturday) as SquareButton).isSelected
            }
            R.id.sunday -> {
                toggleDay(1)
                (findViewCached(R.id.sunday) as SquareButton).isSelected =
                    !(findViewCached(R.id.sunday) as SquareButton).isSelected
            }
        }
    }

    /**
     * A null reminder shows the defaults from Reminder(): 18:00 with all seven days selected.
     */
    fun setReminder(reminder: Reminder?) {
        val shownReminder = reminder ?: Reminder()
        // The hour and minute setters need API 23; older versions set currentHour and
        // currentMinute instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (findViewCached(R.id.timePicker) as TimePicker).hour = shownReminder.hour
            (findViewCached(R.id.timePicker) as TimePicker).minute = shownReminder.minute
        } else {
            (findViewCached(R.id.timePicker) as TimePicker).currentHour = shownReminder.hour
            (findViewCached(R.id.timePicker) as TimePicker).currentMinute = shownReminder.minute
        }

        (findViewCached(R.id.monday) as SquareButton).isSelected = false
        (findViewCached(R.id.tuesday) as SquareButton).isSelected = false
        (findViewCached(R.id.wednesday) as SquareButton).isSelected = false
        (findViewCached(R.id.thursday) as SquareButton).isSelected = false
        (findViewCached(R.id.friday) as SquareButton).isSelected = false
        (findViewCached(R.id.saturday) as SquareButton).isSelected = false
        (findViewCached(R.id.sunday) as SquareButton).isSelected = false

        // selectedDays starts from a fresh list, so calling this again does not repeat entries.
        selectedDays = arrayListOf()
        // Only values 1 to 7 are taken over, and each one also selects its button, so buttons and
        // selectedDays agree afterwards. For example, [2, 4] selects Monday and Wednesday and
        // gives selectedDays [2, 4].
        shownReminder.daysOfWeek.forEach { it ->
            when (it) {
                1 -> {
                    selectedDays.add(1)
                    (findViewCached(R.id.sunday) as SquareButton).isSelected = true
                }
                2 -> {
                    selectedDays.add(2)
                    (findViewCached(R.id.monday) as SquareButton).isSelected = true
                }
                3 -> {
                    selectedDays.add(3)
                    (findViewCached(R.id.tuesday) as SquareButton).isSelected = true
                }
                4 -> {
                    selectedDays.add(4)
                    (findViewCached(R.id.wednesday) as SquareButton).isSelected = true
                }
                5 -> {
                    selectedDays.add(5)
                    (findViewCached(R.id.thursday) as SquareButton).isSelected = true
                }
                6 -> {
                    selectedDays.add(6)
                    (findViewCached(R.id.friday) as SquareButton).isSelected = true
                }
                7 -> {
                    selectedDays.add(7)
                    (findViewCached(R.id.saturday) as SquareButton).isSelected = true
                }
            }
        }

        // Reports the count even when it has not changed; the default reminder gives 7.
        listener?.onDaysChanged(selectedDays.size)
    }

    /**
     * Checks viewCache first, then findViewById, and caches only a view that was found. A miss
     * returns null and is looked up again on the next call.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
