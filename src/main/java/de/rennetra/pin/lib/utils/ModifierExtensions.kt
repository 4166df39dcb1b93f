package de.rennetra.pin.lib.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Will trigger a shake animation on any composable where this is applied.
 *
 * @param enabled if true, play the shake animation.
 * @param onFinished called when the animation is finished.
 */
fun Modifier.shake(enabled: Boolean, onFinished: (() -> Unit)? = null): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "shake"
        properties["enabled"] = enabled
    }
) {
    // Offset in pixels; with Reverse repeat the layer swings between 0 and 15 px and back.
    val shakeDistancePx = 15
    // Eight 50 ms legs make the shake last about 400 ms, and onFinished fires each time the target
    // settles, also when disabled.
    val shakeTranslation by animateFloatAsState(
        targetValue = if (enabled) shakeDistancePx.toFloat() else 0f,
        animationSpec = repeatable(
            iterations = 8,
            animation = tween(durationMillis = 50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        finishedListener = { onFinished?.invoke() }
    )

    Modifier.graphicsLayer {
        // Forcing 0 when disabled drops the view back to rest at once, instead of waiting for the
        // animation to return.
        translationX = if (enabled) shakeTranslation else 0f
    }
}
