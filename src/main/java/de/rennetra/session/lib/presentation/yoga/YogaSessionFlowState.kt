/*
 * Holds one immutable snapshot of the yoga screen's UI state, a loading flag plus an optional loop
 * model, with a factory creating the initial loading state without data.
 */
package de.rennetra.session.lib.presentation.yoga

import de.rennetra.common.base.UIState
import de.rennetra.session.lib.domain.entities.YogaLoopModel

import javax.annotation.concurrent.Immutable

@Immutable
data class YogaSessionFlowState(
    val isLoading: Boolean,
    val data: YogaLoopModel? = null
) : UIState {

    override fun toString(): String {
        return "isLoading: $isLoading, " +
                "data: $data"
    }

    companion object {
        fun createLoading() = YogaSessionFlowState(
            isLoading = true
        )
    }
}
