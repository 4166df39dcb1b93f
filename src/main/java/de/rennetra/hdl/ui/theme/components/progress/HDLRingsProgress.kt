/*
 * Draws concentric progress rings, one per activity, which share a center and shrink by 50dp from
 * the given outer width. Each activity's type picks a star drawable and a color. A ring animates
 * toward its progress value. One second after the progress reaches the maximum, a small star
 * appears at the ring's top.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.components.progress.properties.RingsProgressProperties
import kotlinx.coroutines.delay

// region Public API

@Composable
fun HDLRingProgress(properties: RingsProgressProperties) {
    // Holds the width for the next ring and is reduced inside the loop. For example, an itemWidth
    // of 200 gives rings of 200, 150 and 100dp for three activities.
    var currentItemWidth = properties.itemWidth.dp

    // Center alignment stacks every ring on the same center. Later activities are drawn on top of
    // and inside the earlier ones, so the first activity is the outermost ring.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        for (activity in properties.activities) {
            val (typeIcon, typeColor) = getTypeIconAndColor(activity.activityTypes)

            RingsWithStar(
                maxProgress = activity.maxProgress,
                progress = activity.progress,
                itemWidth = currentItemWidth,
                typeIcon = typeIcon,
                typeColor = typeColor
            )

            // Taking 50dp off the width leaves 25dp on each side between the bounds of
            // neighbouring rings.
            currentItemWidth -= 50.dp
        }
    }
}

// endregion


// region Helpers

@Composable
fun RingsWithStar(
    maxProgress: Float,
    progress: Float,
    itemWidth: Dp,
    typeIcon: Int,
    typeColor: Color
) {
    // The ring receives the animated value, so it sweeps smoothly whenever progress changes. The
    // star check below still uses the raw target value.
    val animatedProgress = animateFloatAsState(
        targetValue = progress
    )

    // The flag is remembered across recompositions. Nothing here resets it to false, so once the
    // star is shown it stays while this ring remains in composition.
    val showStar = remember { mutableStateOf(false) }

    Box(
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(
            modifier = Modifier.size(itemWidth),
            progress = animatedProgress.value,
            max = maxProgress,
            progressColor = typeColor,
            strokeWidth = 16.dp,
            trackColor = typeColor.copy(alpha = HDLTheme.opacity.track)
        )

        // Keyed on progress and maxProgress, so this runs when the composable enters composition
        // and again for each new progress. The one-second delay lets the ring animate before the
        // star appears.
        LaunchedEffect(progress, maxProgress) {
            delay(1000)
            // The raw values are compared, so progress above the maximum also counts as complete.
            // If progress is still short when the delay ends, the star stays hidden until a later
            // key change.
            if (progress >= maxProgress) {
                showStar.value = true
            }
        }

        if (showStar.value) {
            Image(
                painter = painterResource(id = typeIcon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(15.dp)
                    .padding(top = 2.dp)
            )
        }
    }
}

/**
 * Maps an activity type to its star drawable id and theme color. Any type not listed falls back to
 * the physical drawable and color.
 */
@Composable
private fun getTypeIconAndColor(activityType: ActivityTypes): Pair<Int, Color> {
    return when (activityType) {
        ActivityTypes.PHYSICAL -> Pair(
            R.drawable.star_physical,
            HDLTheme.colors.physical
        )

        ActivityTypes.MINDFULNESS -> Pair(
            R.drawable.star_mindfulness,
            HDLTheme.colors.mindfulness
        )

        ActivityTypes.EDUCATIONAL -> Pair(
            R.drawable.star_educational,
            HDLTheme.colors.educational
        )

        else -> Pair(
            R.drawable.star_physical,
            HDLTheme.colors.physical
        )
    }
}

// endregion
