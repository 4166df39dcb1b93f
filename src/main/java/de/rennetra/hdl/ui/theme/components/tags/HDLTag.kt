/*
 * Renders a small rounded label whose text is shown in upper case, with a background color, an
 * optional gray outline and a style chosen by tag type. `HDLTag` asks `styleForType` for the text
 * style and color, builds the box from the caller's modifier and then draws the text. `Test` shows
 * one sample call.
 */
package de.rennetra.hdl.ui.theme.components.tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

/**
 * Displays a tag with a specific type of HDL Style.
 */
@Composable
fun HDLTag(
    modifier: Modifier = Modifier,
    properties: TagProperties
) {
    val (textStyle: TextStyle, contentColor: Color) = styleForType(type = properties.textType)
    // When text is null, nothing is composed at all, not even an empty box.
    properties.text?.let { text: String ->
        HDLTheme {
            // Order matters: border and background share the same rounded shape, and padding comes
            // last, so the 8dp by 3dp inset stays inside the colored area.
            Box(
                modifier = modifier
                    .then(
                        other = if (properties.border) {
                            // A 0.dp width in Compose draws a one-pixel hairline rather than no
                            // outline.
                            Modifier.border(
                                border = BorderStroke(
                                    width = 0.dp,
                                    color = HDLTheme.colors.hintGray
                                ),
                                shape = RoundedCornerShape(HDLTheme.borderRadius.medium)
                            )
                        } else Modifier
                    )
                    .background(
                        color = properties.backgroundColor,
                        shape = RoundedCornerShape(HDLTheme.borderRadius.medium)
                    )
                    .wrapContentSize()
                    .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp)
            ) {
                // Text is upper-cased before display, so "breakfast" appears as "BREAKFAST",
                // centered in the box.
                Text(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    text = text.uppercase(),
                    style = textStyle,
                    color = contentColor
                )
            }
        }
    }
}

/**
 * Maps each tag type to its text style and color: BOLD gives bold text in hoverBlue, and NORMAL
 * gives regular text in onPrimary.
 */
@Composable
fun styleForType(type: TagType): Pair<TextStyle, Color> = when (type) {
    TagType.BOLD -> Pair(HDLTheme.typography.bold, HDLTheme.colors.hoverBlue)
    TagType.NORMAL -> Pair(HDLTheme.typography.regular, HDLTheme.colors.onPrimary)
}

/**
 * Sample tag on white with no border, using the default NORMAL type.
 */
@Composable
fun Test() = HDLTheme {
    HDLTag(
        modifier = Modifier,
        properties = TagProperties(
            text = "breakfast",
            border = false,
            backgroundColor = HDLTheme.colors.white
        )
    )
}
