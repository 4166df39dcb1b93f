/*
 * Defines the single event the yoga session reducer handles, which carries a loaded loop model for
 * display.
 */
package de.rennetra.session.lib.presentation.yoga

import de.rennetra.common.base.UIEvent
import de.rennetra.session.lib.domain.entities.YogaLoopModel

import javax.annotation.concurrent.Immutable

@Immutable
sealed class YogaSessionFlowUIEvent : UIEvent {
    data class ShowData(val data: YogaLoopModel) : YogaSessionFlowUIEvent()
}
