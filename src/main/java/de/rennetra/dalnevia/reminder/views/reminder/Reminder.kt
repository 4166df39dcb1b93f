/*
 * Mutable data holder for a reminder: a time of day, weekdays as Calendar.DAY_OF_WEEK numbers (1
 * Sunday … 7 Saturday) and an on/off flag.
 */
package de.rennetra.dalnevia.reminder.views.reminder

class Reminder(
    var hour: Int,
    var minute: Int,
    var daysOfWeek: ArrayList<Int>,
    var enabled: Boolean) {

    /**
     * Defaults to 18:00 on all seven days, disabled.
     */
    constructor(): this(
        18, 0,
        arrayListOf(2,3,4,5,6,7,1),
        false
    )

    /**
     * Maps day numbers to Monday-first indices as strings, for example 2 (Monday) to "0" and 1
     * (Sunday) to "6". Numbers outside 1 to 7 are skipped.
     */
    fun getDayStrings(): ArrayList<String> {
        val items = arrayListOf<String>()
        daysOfWeek.forEach {
            when(it) {
                1 -> items.add("6")
                2 -> items.add("0")
                3 -> items.add("1")
                4 -> items.add("2")
                5 -> items.add("3")
                6 -> items.add("4")
                7 -> items.add("5")
            }
        }
        return items
    }
}
