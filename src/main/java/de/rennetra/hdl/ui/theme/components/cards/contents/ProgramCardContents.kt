/*
 * Small composables that a program card assembles into its contents: a header image, an info icon,
 * a progress bar, text lines, media icons, a tag and chips. Except for the image and icon, each
 * takes a nullable value and emits nothing when it is null, so a card can pass every field and
 * absent ones leave no empty space. Colors and text styles come from HDLTheme, opened with
 * `with(HDLTheme)` so `colors` and `typography` resolve against it. None of these functions keep
 * state, and they can be called in any order.
 */
package de.rennetra.hdl.ui.theme.components.cards.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.coil.CoilImage

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.profileIcon
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.HDLChip
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.contents.Media
import de.rennetra.hdl.ui.theme.components.progress.HDLLinearProgressBar
import de.rennetra.hdl.ui.theme.components.progress.properties.LinearProgressProperties
import de.rennetra.hdl.ui.theme.components.tags.HDLTag
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

@Composable
fun BackgroundImage(
    model: Any?,
    modifier: Modifier = Modifier
) {

    // The width and fixed 280dp height are chained after the caller's modifier, so modifiers the
    // caller passes in run first.
    val landscape = modifier
        .fillMaxWidth()
        .height(280.dp)

    CoilImage(
        imageModel = model,
        modifier = landscape,
        contentDescription = "",
        previewPlaceholder = R.drawable.background_placeholder
    )
}

@Composable
fun InfoIcon(modifier: Modifier = Modifier) {
    // The 16dp size is appended to the caller's modifier, so any padding the caller adds is
    // applied outside that size.
    Image(
        painter = painterResource(HDLTheme.Icons.profileIcon),
        contentDescription = "Info",
        modifier = modifier.size(16.dp)
    )
}

@Composable
fun Progress(progress: Float?) {
    // A null progress draws no bar at all, not an empty track, so cards without progress lose the
    // 6dp strip.
    if(progress != null) {
        with(HDLTheme) {
            // The full-width, 6dp-high bar with zero corner radius gives square ends. The fill
            // uses the theme's tracker color over its background color.
            HDLLinearProgressBar(
                LinearProgressProperties(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp),
                    cornerRadius = 0.dp,
                    trackerColor = colors.progressTracker,
                    backgroundColor = colors.progressBackground
                ) {}
            )
        }
    }
}

@Composable
fun ProgressText(text: String?) {
    if(text != null) {
        with(HDLTheme) {
            // The 15dp start and top padding is fixed here, and no caller modifier is accepted.
            Text(
                text = text,
                modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                color = colors.progressText,
                style = typography.progressTextStyle
            )
        }
    }
}

@Composable
fun DurationText(text: String?) {
    if(text != null) {
        with(HDLTheme) {
            Text(
                text = text,
                modifier = Modifier,
                color = colors.durationText,
                style = typography.subTitleStyle
            )
        }
    }
}

@Composable
fun Title(text: String?, modifier: Modifier = Modifier) {
    if(text != null) {
        with(HDLTheme) {
            // The caller's modifier is passed through unchanged, and titles are cut off after two
            // lines.
            Text(
                text = text,
                modifier = modifier,
                maxLines = 2,
                style = typography.titleStyle
            )
        }
    }
}

@Composable
fun SubTitle(text: String?) {
    if(text != null) {
        with(HDLTheme) {
            Text(
                text = text,
                maxLines = 2,
                style = typography.subTitleStyle
            )
        }
    }
}

@Composable
fun ButtonLink(text: String?) {
    if(text != null) {
        with(HDLTheme) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 3.dp),
                color = colors.buttonLink,
                style = typography.buttonLinkStyle
            )
        }
    }
}

@Composable
fun MediaIcons(icons: List<IconType>?, modifier: Modifier) {
    // The caller's modifier and the 5dp top and end padding wrap only the Column. Media itself
    // receives a plain Modifier.
    if(icons != null) {
        Column(
            modifier = modifier
                .padding(top = 5.dp, end = 5.dp)
        ) {
            Media(icons, Modifier)
        }
    }
}

@Composable
fun Tag(tagProperties: TagProperties?, modifier: Modifier) {
    if(tagProperties != null) {
        // The 15dp padding on all sides is added after the caller's modifier.
        HDLTag(
            modifier = modifier.padding(15.dp),
            properties = tagProperties
        )
    }
}

@Composable
fun Chips(chips: List<ChipProperties>?) {
    // Both a null list and an empty list draw nothing. Each chip is emitted straight into the
    // caller's layout, so the enclosing Row or Column decides the arrangement, and each chip gets
    // 7dp of start padding.
    chips?.forEach { chip ->
        HDLChip(
            modifier = Modifier.padding(start = 7.dp),
            properties = chip
        )

    }
}
