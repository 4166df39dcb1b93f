/*
 * Immutable snapshot the PIN screen renders: a loading flag, the candidate PinModel, a success
 * flag and the current PinMode.
 */
package de.rennetra.pin.lib.presentation

import androidx.compose.runtime.Immutable

import de.rennetra.common.base.UIState
import de.rennetra.pin.lib.domain.entities.PinModel

@Immutable
data class PinState(
    val loading: Boolean,
    val pinModel: PinModel? = null,
    val success: Boolean = false,
    val mode: PinMode = PinMode.CHOOSE
) : UIState {

    companion object {
        /**
         * Starting state: loading is true, there is no model, success is false and mode is CHOOSE.
         */
        fun initial(): PinState {
            return PinState(loading = true)
        }
    }

    override fun toString(): String {
        return "isLoading: $loading, data: $pinModel, success: $success, mode: $mode"
    }
}
