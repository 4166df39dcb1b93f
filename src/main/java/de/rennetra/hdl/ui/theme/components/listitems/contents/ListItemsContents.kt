/*
 * Composables for the standard list item: title, body and subtitle texts, a side image, rows of
 * chips and media icons, and a tag. Each text composable emits nothing for null text. Chip and
 * Media emit one child per list element and emit nothing for a null or empty list. They share no
 * state, and the calling layout arranges the pieces.
 */
package de.rennetra.hdl.ui.theme.components.listitems.contents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.HDLChip
import de.rennetra.hdl.ui.theme.components.icons.HDLIcon
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.tags.HDLTag
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties
import java.util.Locale

@Composable
fun TitleText(text: String?, modifier: Modifier = Modifier) {
    // A null text skips the Text, so no empty two-line space is reserved.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            color = HDLTheme.colors.darkGreen,
            style = HDLTheme.typography.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun BodyText(text: String?) {
    // The 3dp top padding separates the body from the element above it. There is no maxLines, so
    // the body wraps to its full length.
    text?.let {
        Text(
            text = it,
            modifier = Modifier.padding(top = 3.dp),
            color = HDLTheme.colors.onPrimary,
            style = HDLTheme.typography.body
        )
    }
}

@Composable
fun SubTitleText(text: String?) {
    text?.let {
        // Locale.ROOT makes the uppercasing the same on every device locale. The accent gradient
        // is applied as a brush in the text style, not as a color.
        Text(
            text = it.uppercase(Locale.ROOT),
            style = HDLTheme.typography.subtitle.copy(brush = HDLTheme.colors.accentGradient),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun SideImage(image: Any?, modifier: Modifier = Modifier) {
    // Unlike ListSideImage, no preview placeholder is set here.
    CoilImage(
        imageModel = image,
        modifier = modifier,
        contentDescription = ""
    )
}

@Composable
fun Chip(chips: List<ChipProperties>?, modifier: Modifier = Modifier) {
    // The same modifier is passed to every chip, so each chip gets identical sizing and padding.
    chips?.forEach {
        HDLChip(modifier, properties = it)
    }
}

@Composable
fun Media(media: List<IconType>?, modifier: Modifier) {
    // Each icon gets 10dp top and end padding on top of the caller's modifier, which spaces
    // adjacent icons apart.
    media?.forEach { icon ->
        HDLIcon(modifier.padding(top = 10.dp, end = 10.dp), icon, true)
    }
}

@Composable
fun Tag(properties: TagProperties) {
    // This passes the properties straight to HDLTag without changing them.
    HDLTag(properties = properties)
}
