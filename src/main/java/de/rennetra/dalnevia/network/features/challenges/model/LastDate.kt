/*
 * Holds an optional date string; format names the pattern the formatter uses.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import java.text.SimpleDateFormat
import java.util.Locale

class LastDate(
    val lastDate: String?
) {
    companion object {
        const val format = "dd-MM-yyyy HH:mm:ss"

        /**
         * Each access returns a new formatter with the device's default locale.
         */
        val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
    }
}
