/*
 * Converts raw activity values for display and formats them as localized text with unit labels.
 * toDisplayValue scales the stored number, and formatValue turns a scaled number into text. For
 * time-based types, formatValue delegates to formatDuration, which splits minutes into hours and
 * minutes. Unit labels are resolved through phrase on the running app instance, so these calls
 * need DalneviaApp to be initialised.
 */
package de.rennetra.dalnevia.challenge.utils

import android.annotation.SuppressLint
import ch.css.active365.R
import de.rennetra.dalnevia.DalneviaApp
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.utils.phrase
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object ChallengeUtils {

    /**
     * Distance types are divided by 1000, so 2500 becomes 2.5; time types are divided by 60,000
     * and rounded, so 150000 becomes 2.5 and then 3. Null or other types pass through unchanged.
     */
    fun toDisplayValue(type : ActivityType?, value: Float): Float {
        return when (type) {
            ActivityType.WALKING -> value / 1000f
            ActivityType.EXERCISE -> (value / (1000 * 60)).roundToInt().toFloat()
            ActivityType.RUNNING_DISTANCE -> value / 1000f
            ActivityType.RUNNING_TIME -> (value / (1000 * 60)).roundToInt().toFloat()
            else -> value
        }
    }

    @SuppressLint("")
    fun formatDuration(value: Float) : String{
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        val formatter = DecimalFormat("#,###,###", symbols)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2

        // The fraction is truncated before splitting; 125.9 becomes 125, which is 2 hours and 5
        // minutes, while 45 stays "45" plus the minute label.
        val step = value.toLong()
        return  if(TimeUnit.MINUTES.toHours(step) > 0){
            String.format("%d ${phrase(DalneviaApp.requireInstance(), R.string.unit_hour)} %d ${phrase(DalneviaApp.requireInstance(),R.string.unit_minute)}",
            TimeUnit.MINUTES.toHours(step),
            step - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(step)))
        }
        else{
            "${formatter.format(TimeUnit.MINUTES.toMinutes(step))} ${phrase(DalneviaApp.requireInstance(),R.string.unit_minute)}"
        }
    }

    /**
     * The grouping pattern with at most one fraction digit turns 12345.67 into "12,345.7" in an
     * English locale. The separators follow the device's default locale.
     */
    fun formatValue(type: ActivityType?, value: Float) : String {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        val formatter = DecimalFormat("#,###,###", symbols)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 1

        return when (type) {
            ActivityType.WALKING -> StringBuilder().append(formatter.format(value)).append(" ").append(phrase(DalneviaApp.requireInstance(), R.string.unit_kilometer)).toString()
            ActivityType.STEPS -> StringBuilder().append(formatter.format(value)).append(" ").append(phrase(DalneviaApp.requireInstance(), R.string.steps_generic)).toString()
            // These types are formatted by formatDuration, so their value is read as minutes.
            ActivityType.CYCLING_DISTANCE -> formatDuration(value)
            ActivityType.EXERCISE -> formatDuration(value)
            ActivityType.FLOORS_CLIMBED -> formatter.format(value).toString()
            ActivityType.RUNNING_TIME -> formatDuration(value)
            ActivityType.RUNNING_DISTANCE -> StringBuilder().append(formatter.format(value)).append(" ").append(phrase(DalneviaApp.requireInstance(), R.string.unit_kilometer)).toString()
            ActivityType.DISTANCE -> formatDuration(value)
            else -> formatter.format(value).toString()
        }
    }
}
