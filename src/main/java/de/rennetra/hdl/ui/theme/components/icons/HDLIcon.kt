/*
 * Draws a small media-type icon: a fixed 20 dp box, optionally clipped to a circle with a blue
 * fill, holding the painter resource of the given type centered and tinted. The whole icon is
 * wrapped in HDLTheme, and a preview composable shows it on a gray backdrop.
 */
package de.rennetra.hdl.ui.theme.components.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.hintGray

@Composable
fun HDLIcon(
    modifier: Modifier = Modifier,
    type: IconType,
    withBackground: Boolean = true,
    tint: Color = HDLTheme.Colors.hintGray
) {
    HDLTheme {
        // The caller's modifier comes first, then the fixed size. Clip runs before background so
        // the blue fill is confined to the circle, and with withBackground false an empty Modifier
        // leaves the box without a fill.
        Box(
            modifier = modifier
                .size(20.dp)
                .then(if (withBackground) Modifier
                    .clip(CircleShape)
                    .background(
                        HDLTheme.colors.tintBlue
                    ) else Modifier)
        ) {
            Icon(
                painter = painterResource(id = type.iconImage),
                contentDescription = "Media Type",
                modifier = Modifier.align(Alignment.Center),
                tint = tint
            )
        }

    }
}

@Composable
@Preview
fun IconPreview() {
    // The gray backdrop makes the default tint and the blue circle visible in the preview.
    Box(Modifier.background(HDLTheme.colors.iconGray)) {
        HDLIcon(type = IconType.AUDIO)
    }
}
