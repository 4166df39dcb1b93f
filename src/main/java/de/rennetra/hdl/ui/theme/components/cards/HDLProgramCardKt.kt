/*
 * Builds a program card whose width follows the screen and whose height is fixed, plus an optional
 * debug button placed below it. The card stacks a header with the title and an info icon, an image
 * with a tag and media icons laid over it, a progress bar with its text, and a row with duration
 * and chips. A disabled overlay is drawn over everything under the header. Each callback in
 * ProgramCardProperties is optional: click, info click and debug click each get their own
 * arguments, and a null callback leaves that element without a click handler.
 */
package de.rennetra.hdl.ui.theme.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.contents.BackgroundImage
import de.rennetra.hdl.ui.theme.components.cards.contents.Chips
import de.rennetra.hdl.ui.theme.components.cards.contents.DurationText
import de.rennetra.hdl.ui.theme.components.cards.contents.InfoIcon
import de.rennetra.hdl.ui.theme.components.cards.contents.MediaIcons
import de.rennetra.hdl.ui.theme.components.cards.contents.Progress
import de.rennetra.hdl.ui.theme.components.cards.contents.ProgressText
import de.rennetra.hdl.ui.theme.components.cards.contents.Tag
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.tags.TagType
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties
import de.rennetra.hdl.ui.theme.foundation.borderGray
import de.rennetra.hdl.ui.theme.foundation.lightGray
import de.rennetra.hdl.ui.theme.foundation.mutedGray
import de.rennetra.hdl.ui.theme.foundation.raisedShadow
import de.rennetra.hdl.ui.theme.foundation.white

@Composable
fun HDLProgramCard(
    properties: ProgramCardProperties,
) {
    // For a 360dp screen the card is 360 - 48 = 312dp wide, which leaves 24dp on each side, the
    // same inset the debug button uses.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val cardWidth = screenWidth - 48.dp
    HDLTheme {
        Column {
            // The order of modifiers matters: clip comes before background and clickable, so the
            // white fill and the click ripple both stay inside the rounded corners.
            Card(
                // If click is provided, add it as parameter
                modifier = properties.modifier
                    .width(cardWidth)
                    .height(400.dp)
                    .clip(RoundedCornerShape(HDLTheme.borderRadius.s))
                    .background(color = HDLTheme.colors.white)
                    .then(
                        properties.onClick?.let {
                            // When onClick is null the chain gets a plain Modifier instead, so the
                            // card has no click handling at all rather than an empty handler.
                            Modifier.clickable {
                                // The card passes id and contentType back so one handler can serve
                                // many cards in a list.
                                properties.onClick.invoke(properties.id, properties.contentType)
                            }
                        } ?: Modifier
                    ),
                elevation = HDLTheme.Shadows.raisedShadow.elevation
            ) {
                Column {
                    // Header
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title and the icon split the row's width 0.9 to 0.1. With maxLines
                        // set to 1, a long title is cut off and the row height stays the same.
                        Text(
                            text = properties.title ?: "",
                            modifier = Modifier
                                .padding(16.dp)
                                .weight(0.9f),
                            color = HDLTheme.colors.textPrimary,
                            maxLines = 1,
                            style = HDLTheme.typography.body,
                        )
                        InfoIcon(
                            modifier = Modifier
                                .weight(0.1f)
                                .padding(end = 15.dp)
                                .then(
                                    properties.onInfoClick?.let {
                                        Modifier.clickable {
                                            // The info click passes only the id, unlike the card
                                            // click, which also passes contentType.
                                            properties.onInfoClick.invoke(properties.id)
                                        }
                                    } ?: Modifier
                                )
                        )
                    }
                    // Children of a Box are drawn in order, so DisabledView, emitted last, sits on
                    // top of the image, progress and info row. The header lies outside this Box
                    // and is never covered.
                    Box {
                        Column {
                            // Image
                            Box {
                                BackgroundImage(
                                    model = properties.imageModel,
                                    modifier = Modifier
                                        .clip(
                                            RoundedCornerShape(
                                                topStart = 15.dp,
                                                topEnd = 15.dp
                                            )
                                        )
                                )
                                // Tag and MediaIcons come after BackgroundImage in the same Box,
                                // so they are drawn over the bottom edge of the image, centered
                                // and at the end.
                                Tag(
                                    properties.tag,
                                    modifier = Modifier.align(Alignment.BottomCenter),
                                )
                                MediaIcons(
                                    properties.iconTypes,
                                    modifier = Modifier.align(Alignment.BottomEnd)
                                )

                            }
                            Progress(
                                progress = properties.sessionProgressValue
                            )
                            ProgressText(
                                text = properties.sessionProgress
                            )

                            // Info
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(start = 15.dp, top = 5.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                DurationText(
                                    text = properties.duration
                                )
                                Chips(chips = properties.chips)
                            }
                        }
                        DisabledView(
                            properties.isDisabled,
                            properties.availableTimeInText
                        )
                    }
                }
            }
            if (properties.debugMode) {
                // The label is empty when there is no localizer, and also when the key has no
                // translation.
                val buttonText = if (properties.localize != null) {
                    properties.localize.localize("debug.programme.skip.button") ?: ""
                } else { "" }

                // The button lies outside the Card in the outer Column, so it appears below the
                // card and is not part of its click area or its clip.
                HDLPrimaryButton(
                    properties = ButtonProperties(
                        text = buttonText,
                        modifier = Modifier
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                            .fillMaxWidth(),
                        textColor = HDLTheme.Colors.white,
                        backgroundColor = HDLTheme.Colors.borderGray
                    )
                ) {
                    // The debug callback receives the whole properties object. When the callback
                    // is null, pressing the button does nothing.
                    properties.onClickDebugMode?.invoke(properties)
                }
            }
        }
    }
}

@Composable
fun DisabledView(
    isDisabled: Boolean,
    text: String?,
) {
    // When isDisabled is false nothing is emitted, and the card content stays fully visible and
    // clickable.
    if (isDisabled) {
        // The gray layer is 70% opaque, so the content shows through dimmed. It uses the same
        // corner radius as the card.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(HDLTheme.borderRadius.s))
                .background(color = HDLTheme.Colors.lightGray.copy(alpha = 0.7f))
                .fillMaxSize()
                .fillMaxWidth()
        )
        // Both nodes are emitted into the caller's Box, so the text tag sits on top of the overlay
        // at that Box's default top-start position.
        if (text != null) { AvailableTimeText(text) }
    }
}

@Composable
private fun AvailableTimeText(text: String) {
    // The tag is built with the BOLD type and mutedGray, using the same Tag composable as the tag
    // drawn over the card image.
    Tag(
        tagProperties = TagProperties(text, false, HDLTheme.Colors.mutedGray, TagType.BOLD),
        modifier = Modifier.padding(1.dp)
    )
}

@Preview
@Composable
fun PreViewHDLProgramCard() {
    // The preview sets onClick to null, so the previewed card is not clickable, and debugMode is
    // left at its default. The index is given here but HDLProgramCard never reads it.
    HDLProgramCard(
        properties = ProgramCardProperties(
            modifier = Modifier,
            title = "Yoga for Neck",
            imageModel = "https://www.gstatic.com/webp/gallery/4.jpg",
            tag = TagProperties("Beginner", false, HDLTheme.Colors.white),
            iconTypes = listOf(IconType.PHYSICAL, IconType.AUDIO, IconType.AUDIO),
            sessionProgressValue = 0.10f,
            sessionProgress = "Session 2 / 10",
            duration = "15 Min.",
            chips = listOf(
                ChipProperties("+6", ChipType.CALORIES, false),
                ChipProperties("+8", ChipType.EDUCATIONAL, false),
                ChipProperties("+2", ChipType.MINDFULNESS, false)
            ),
            isDisabled = false,
            availableTimeInText = "tomorrow available",
            onClick = null,
            id = 1,
            index = 0,
        )
    )
}
