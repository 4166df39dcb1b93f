/*
 * Turns drag gestures into raw pixel deltas passed to onDelta, whether they arrive through
 * dispatchRawDelta or through dragBy inside a drag block; drag runs its blocks one at a time
 * through a MutatorMutex.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.coroutineScope

/**
 * Transform [DragScope.dragBy] into state change callback in the form of (deltaPx -> Unit)
 * and also incorporates the [MutatorMutex].
 */
internal class SliderDraggableState(
    val onDelta: (Float) -> Unit
) : DraggableState {
    /**
     * Compose state, so readers recompose when a drag block starts and ends.
     */
    var dragging by mutableStateOf(false)

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ): Unit = coroutineScope {
        dragging = true
        // A newer drag of equal or higher priority cancels the running block.
        mutatorMutex.mutateWith(dragScope, dragPriority, block)
        dragging = false
    }

    override fun dispatchRawDelta(delta: Float) {
        onDelta.invoke(delta)
    }

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta.invoke(pixels)
        }
    }

    private val mutatorMutex = MutatorMutex()
}
