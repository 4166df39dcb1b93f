/*
 * Opens the PIN entry screen when run, but only after a non-empty PIN has been stored through
 * setPin; a null or empty PIN makes run do nothing.
 */
package de.rennetra.pin.lib.utils.runnable

import android.content.Context
import android.content.Intent
import de.rennetra.pin.lib.presentation.PinMode
import de.rennetra.pin.lib.presentation.PinScreenActivity

class PinRunnable(private val context: Context) : Runnable {

    private var pin: String? = null

    fun setPin(pin: String?) {
        this.pin = pin
    }

    override fun run() {
        if (!pin.isNullOrEmpty()) {
            val intent = PinScreenActivity.createIntent(context, PinMode.ENTER_PIN)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses an
            // existing PIN screen by removing activities above it.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
