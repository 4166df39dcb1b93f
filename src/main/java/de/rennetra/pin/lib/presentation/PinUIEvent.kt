/*
 * Closed set of ten events that PinScreenViewModel feeds to its reducer, each selecting a PinMode
 * or the success flag.
 */
package de.rennetra.pin.lib.presentation

import androidx.compose.runtime.Immutable

import de.rennetra.common.base.UIEvent
import de.rennetra.pin.lib.domain.entities.PinModel

@Immutable
sealed class PinUIEvent : UIEvent {
    object ChoosePin : PinUIEvent()
    /**
     * This is the only event carrying data; its nullable model is copied into PinState.pinModel.
     */
    data class ConfirmPin(val data: PinModel?) : PinUIEvent()
    object EnterPin : PinUIEvent()
    object EnterPinNotConfirmed : PinUIEvent()
    object EnterPinConfirmed : PinUIEvent()
    object PinConfirmed : PinUIEvent()
    object PinNotConfirmed : PinUIEvent()
    object Success : PinUIEvent()
    object ResetPin : PinUIEvent()
    object PinBlocked : PinUIEvent()
}
