/*
 * Configures a linear progress bar by its progress value, corner radius and onFinished callback,
 * with track and background colors defaulting to the theme's primary blue and placeholder gray.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.placeholderGray
import de.rennetra.hdl.ui.theme.foundation.primaryBlue

@Immutable
data class LinearProgressProperties(
    val progress: Float,
    val modifier: Modifier = Modifier,
    val cornerRadius: Dp,
    val trackerColor: Color = HDLTheme.Colors.primaryBlue,
    val backgroundColor: Color = HDLTheme.Colors.placeholderGray,
    val onFinished: (Unit) -> Unit
)
