/*
 * Draws horizontal carousels of cards in Compose. HDLCarousel wraps everything in HDLTheme and
 * picks a layout from CarouselType: Content and Programmes both go to CardCarousel, with a
 * text-button or a primary-button call to action, and Teaser goes to TeaserCardCarousel.
 * CardCarousel draws an optional eyebrow and title header, a LazyRow of cards built by SetupCard
 * or SetupCardList, and then an optional debug caption and button. Both carousels can use a
 * snapping fling that is tied to the same LazyListState as their row. The teaser carousel's pager
 * indicator also reads that state.
 */
package de.rennetra.hdl.ui.theme.components.carousels

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.rennetra.common.localize.Localize
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLTextButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ArrowStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLContentCard
import de.rennetra.hdl.ui.theme.components.cards.HDLProgramCard
import de.rennetra.hdl.ui.theme.components.cards.HDLTeaserCard
import de.rennetra.hdl.ui.theme.components.cards.properties.CardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.ContentCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.TeaserCardProperties
import de.rennetra.hdl.ui.theme.components.tabs.RowPagerIndicator
import de.rennetra.hdl.ui.theme.foundation.caption

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

/**
 * The carousel's measured width is read once here. Program cards are then sized from it, and the
 * call to action is placed either under the header or below the row, depending on ctaType.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun CardCarousel(
    modifier: Modifier = Modifier,
    title: String?,
    eyebrow: String?,
    ctaLabel: String? = null,
    snapEnabled: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    cards: List<CardProperties>?,
    ctaType: CTAType,
    localize: Localize? = null,
    debugMode: Boolean = false
) {
    // The snapping fling behavior is bound to this state. Snapping only acts on the row when the
    // row is given this same state, which happens only when snapEnabled is true.
    val lazyListState = rememberLazyListState()
    Column(modifier = modifier) {
        BoxWithConstraints {
            // maxWidth of the BoxWithConstraints is the full width available to the carousel. Each
            // program card becomes this minus 48.dp, so a 360.dp carousel gives 312.dp cards.
            val cardWidth = maxWidth
            Column {
                Column {

                    // The eyebrow is shown, uppercased, only when it is neither null nor empty.
                    // The title below follows the same rule but keeps its case.
                    if (!eyebrow.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.padding(start = 24.dp, bottom = 4.dp),
                            text = eyebrow.uppercase(),
                            color = HDLTheme.colors.eyebrowText,
                            style = HDLTheme.Typography.caption
                        )
                    }

                    if (!title.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.padding(start = 24.dp, bottom = 4.dp),
                            text = title,
                            color = HDLTheme.colors.text,
                            style = HDLTheme.typography.title
                        )
                    }

                    // The text button appears only for the TextButton type, and only when a label
                    // is given. The primary button for the other type is drawn after the row, at
                    // the bottom of the outer Column.
                    if (ctaType == CTAType.TextButton) {
                        if (ctaLabel != null) {
                            Row(
                                modifier = Modifier.padding(start = 16.dp),
                            ) {

                                // Because of remember, the arrow status survives recomposition. It
                                // starts VISIBLE, and the click handler sets it to VISIBLE again
                                // before it forwards the click to onButtonClick.
                                var arrowStatus = remember { mutableStateOf(ArrowStatus.VISIBLE) }
                                    HDLTextButton(
                                        properties = ButtonProperties(
                                            text = ctaLabel,
                                            modifier = Modifier.padding(0.dp),
                                            arrowStatus = arrowStatus.value
                                        ),
                                        onClick = {
                                            arrowStatus.value = ArrowStatus.VISIBLE
                                            onButtonClick?.invoke()
                                        }
                                    )
                            }
                        }

                        // Padding on an empty Spacer gives it twice that size, so the gap is 8.dp
                        // after a text button and 16.dp in the else branch.
                        Spacer(modifier = Modifier.padding(4.dp))
                    } else {
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                }

                // With snapping, the row shares lazyListState with the fling behavior. Without it,
                // the row gets a separately remembered state of its own.
                val snapLazyState = if (snapEnabled) {
                    lazyListState
                } else {
                    rememberLazyListState()
                }

                // Snapping moves at most one item away from the start index per fling.
                val snapLazy = if (snapEnabled) {
                    // A fling's target is clamped to one item either side of where it began. From
                    // start index 3, a target of 7 settles on 4 and a target of 0 settles on 2.
                    rememberSnapperFlingBehavior(
                        lazyListState = lazyListState,
                        snapIndex = { _, startIndex, targetIndex ->
                            targetIndex.coerceIn(startIndex - 1, startIndex + 1)
                        },
                    )
                } else {
                    // Without snapping, the row uses the standard scrollable fling.
                    ScrollableDefaults.flingBehavior()
                }

                LazyRow(
                    state = snapLazyState,
                    horizontalArrangement = Arrangement.spacedBy(HDLTheme.spacing.cardSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                    flingBehavior = snapLazy
                ) {
                    // A null list leaves the row empty. One card is built by SetupCard, which adds
                    // spacers on both sides of it. Two or more cards go through SetupCardList,
                    // which adds a spacer only before the first card and after the last one.
                    if (cards != null) {
                        if (cards.size > 1) {
                            // Each item reports the same content type, null, so every card in the
                            // row counts as one type when items are reused.
                            items(cards.size, contentType = { null }) { index ->
                                SetupCardList(index, cards[index], cards, cardWidth = cardWidth)
                            }
                        } else if (cards.size == 1) {
                            item {
                                SetupCard(cards[0], cardWidth = cardWidth)
                            }
                        }
                    }

                }
            }
        }

        if (debugMode) {

            // When no Localize is passed, the caption is an empty string. Only the Programmes type
            // forwards localize and debugMode.
            val debugText = localize?.localize("debug.programme.caption") ?: ""
            Text(
                modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                text = debugText,
                textAlign = TextAlign.Center,
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.body
            )
        }

        // The primary button is shown only for this type and only when a label exists. It fills
        // the width inside 24.dp of padding.
        if (ctaType == CTAType.PrimaryButton) {
            if (ctaLabel != null) {
                Row(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth()
                ) {
                    HDLPrimaryButton(
                        properties = ButtonProperties(
                            text = ctaLabel,
                            modifier = Modifier.fillMaxWidth()
                        ),
                        onClick = {
                            onButtonClick?.invoke()
                        })
                }
            }
        }
    }
}

/**
 * This is the public entry point. Content uses a text button and drops localize and debugMode.
 * Teaser passes on only the modifier, title, snapEnabled and cards. Programmes passes on every
 * argument and uses a primary button.
 */
@Composable
fun HDLCarousel(
    modifier: Modifier = Modifier,
    type: CarouselType,
    title: String? = null,
    eyebrow: String? = null,
    ctaLabel: String? = null,
    snapEnabled: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    cards: List<CardProperties>?,
    localize: Localize? = null,
    debugMode: Boolean = false
) {
    HDLTheme {
        when (type) {
            CarouselType.Content -> {
                CardCarousel(
                    modifier = modifier,
                    title = title,
                    eyebrow = eyebrow,
                    ctaLabel = ctaLabel,
                    snapEnabled = snapEnabled,
                    onButtonClick = onButtonClick,
                    cards = cards,
                    ctaType = CTAType.TextButton,
                )
            }

            CarouselType.Teaser -> {
                TeaserCardCarousel(
                    modifier = modifier,
                    title = title,
                    snapEnabled = snapEnabled,
                    cards = cards,
                )
            }

            CarouselType.Programmes -> {
                CardCarousel(
                    modifier = modifier,
                    title = title,
                    eyebrow = eyebrow,
                    ctaLabel = ctaLabel,
                    snapEnabled = snapEnabled,
                    onButtonClick = onButtonClick,
                    cards = cards,
                    ctaType = CTAType.PrimaryButton,
                    localize = localize,
                    debugMode = debugMode
                )
            }
        }
    }
}

/**
 * Renders the lone card of a single-card row, with a 24.dp-high spacer before and after it.
 */
@Composable
private fun SetupCard(card: CardProperties, cardWidth: Dp) {

    Spacer(modifier = Modifier.height(24.dp))
    // Only content and program cards are drawn. Properties of any other type render nothing apart
    // from the spacers.
    when (card) {
        is ContentCardProperties -> {
            HDLContentCard(card)
        }

        is ProgramCardProperties -> {
            // This assigns a new modifier on the caller's properties object before it is drawn,
            // fixing the card's width to the carousel width minus 48.dp.
            card.modifier = Modifier.width(cardWidth - 48.dp)
            HDLProgramCard(card)
        }

        else -> {
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Renders one card of a multi-card row. The index and the full list are passed in only to decide
 * where the edge spacers go.
 */
@Composable
private fun SetupCardList(
    index: Int,
    card: CardProperties,
    cards: List<CardProperties>,
    cardWidth: Dp
) {
    // The leading spacer is added only for the first item. With three cards, index 0 gets it, and
    // index 2 gets the trailing spacer at the end.
    if (index == 0) {
        Spacer(modifier = Modifier.height(24.dp))
    }
    when (card) {
        is ContentCardProperties -> {
            HDLContentCard(card)
        }

        is ProgramCardProperties -> {
            // This has the same width rule as SetupCard, so program cards are equally wide whether
            // they appear alone or in a list.
            card.modifier = Modifier.width(cardWidth - 48.dp)
            HDLProgramCard(card)
        }

        else -> {
        }
    }
    if (index == cards.size - 1) {
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Lays out teaser cards under an optional title and adds a pager indicator below them. Only
 * TeaserCardProperties produce a card here.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun TeaserCardCarousel(
    modifier: Modifier = Modifier,
    title: String?,
    snapEnabled: Boolean = false,
    cards: List<CardProperties>?,
) {
    Column(modifier = modifier) {
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.title
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The row, the snapping fling and RowPagerIndicator all read this one state, which is how
        // the indicator follows scrolling and flings.
        val lazyState = rememberLazyListState()

        // Snapping moves at most one item away from the start index per fling.
        val snapLazy = if (snapEnabled) {
            rememberSnapperFlingBehavior(
                lazyListState = lazyState,
                snapIndex = { _, startIndex, targetIndex ->
                    targetIndex.coerceIn(startIndex - 1, startIndex + 1)
                },
            )
        } else {
            ScrollableDefaults.flingBehavior()
        }

        LazyRow(
            state = lazyState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = snapLazy
        ) {
            if (cards != null) {
                // There is no special case for a single card here. With one card, index 0 is also
                // the last index, so it gets both spacers.
                items(cards.size, contentType = { null }) { index ->
                    val card = cards[index]
                    if (index == 0) {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    when (card) {
                        is TeaserCardProperties -> {
                            HDLTeaserCard(card)
                        }

                        else -> {
                        }
                    }
                    if (index == cards.size - 1) {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
        // Padding on an empty Spacer doubles it, so this leaves a 14.dp gap above the indicator.
        Spacer(modifier = Modifier.padding(7.dp))
        // The indicator is centred horizontally in the Column. It is drawn whenever this carousel
        // is shown, even when cards is null.
        RowPagerIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            state = lazyState,
            activeColor = HDLTheme.colors.indicatorSelected,
            inactiveColor = HDLTheme.colors.indicatorDeselected
        )
    }
}
