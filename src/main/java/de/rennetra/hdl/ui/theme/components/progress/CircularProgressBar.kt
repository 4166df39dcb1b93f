package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    max: Float = 100f,
    progressColor: Color,
    strokeWidth: Dp,
    trackColor: Color,
) {
    // Remembered per composition, so the ring starts at zero once and keeps its value across
    // recompositions.
    val animatable = remember { Animatable(0f) }
    // Keyed on progress and max, so each new value animates from the one shown to the new
    // target. The target is a fraction, e.g. 50 / 100 gives 0.5, and max of zero yields
    // infinity or NaN.
    LaunchedEffect(progress, max) {
        animatable.animateTo(
            progress / max,
            animationSpec = tween(1000, easing = LinearEasing),
        )
    }

    Canvas(
        modifier = modifier.fillMaxSize(),
    ) {
        // Radius of the ring, inset by half the stroke so it stays inside the canvas
        val arcRadius = size.minDimension / 2 - maxOf(strokeWidth, strokeWidth).toPx() / 2

        drawCircle(
            color = trackColor,
            radius = arcRadius,
            center = size.center,
            style = Stroke(width = strokeWidth.toPx()),
        )

        val arcDiameter = arcRadius * 2

        // Starts at 270 degrees, the top, and sweeps clockwise; a fraction of 0.5 sweeps 180
        // degrees to the bottom.
        drawArc(
            color = progressColor,
            startAngle = 270f,
            sweepAngle = animatable.value * 360f,
            useCenter = false,
            topLeft = size.center - Offset(arcRadius, arcRadius),
            size = Size(arcDiameter, arcDiameter),
            style = Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round,
            ),
        )
    }
}

/**
 * Feeds an animated value; each reading restarts the ring's animation towards it.
 */
@Composable
private fun PreviewCircularProgress() {
    CircularProgressBar(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f, false),
        progress = animateFloatAsState(50f).value,
        max = 100f,
        progressColor = Color.Black,
        strokeWidth = 20.dp,
        trackColor = Color.Black.copy(alpha = 0.15f),
    )
}
