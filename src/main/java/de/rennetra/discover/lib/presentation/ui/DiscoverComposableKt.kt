/*
 * Draws the discover screen with Jetpack Compose: a text tab row above a lazy column, plus
 * composables that turn one ContentCategory into a program carousel, an empty program state, a
 * program list, a category grid, small, medium or teaser carousels, or a banner. Each composable
 * copies ContentUnit fields into design-system card properties. Each click handler first reports a
 * DiscoverTracking event through the optional callback and then asks Navigation to move, passing a
 * hashMap keyed by NavigationParam. No state is kept here: the selected tab index, the tab click
 * handler and every callback come from the caller.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.discover.lib.domain.entities.Discover
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTracking
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverTrackingEventType
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.CardSize
import de.rennetra.hdl.ui.theme.components.cards.HDLSmallTeaserCard
import de.rennetra.hdl.ui.theme.components.cards.properties.CategoryCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.ContentCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.ProgramCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.SmallTeaserCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.TeaserCardProperties
import de.rennetra.hdl.ui.theme.components.carousels.CarouselType
import de.rennetra.hdl.ui.theme.components.carousels.HDLCarousel
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.grids.HDLGrid
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.lists.HDLList
import de.rennetra.hdl.ui.theme.components.tabs.HDLTextTab
import de.rennetra.hdl.ui.theme.components.tabs.TabItem
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties
import de.rennetra.hdl.ui.theme.foundation.white
import de.rennetra.hdl.ui.theme.foundation.compositions.localColors
import de.rennetra.hdl.ui.theme.foundation.compositions.localTypography
import de.rennetra.hdl.ui.theme.foundation.onSurfaceDark
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.Chip
import de.rennetra.translator.domain.entities.ChipModelType
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.domain.entities.ContentType
import de.rennetra.translator.domain.entities.ContentUnit
import de.rennetra.translator.domain.entities.IconValue

/**
 * Maps discover.contentTabs to TabItems, so a null discover or null tab list passes null tabItems
 * to HDLTextTab. The tab click goes straight to tabClick, which supplies the new selected index on
 * the next recomposition.
 */
@Composable
fun DiscoverComposable(
    discover: Discover?,
    navigation: Navigation?,
    localize: Localize?,
    tabSelectedIndex: Int,
    tabClick: (tabTitle: String, tabIndex: Int) -> Unit,
    onTrackingEventOccurred: (DiscoverTracking?) -> Unit,
    debugMode: Boolean = false,
    onProgramClick: ((ProgramCardProperties) -> Unit)? = null
) {
    HDLTheme {
        Column(
            modifier = Modifier
                .background(HDLTheme.Colors.onSurfaceDark)
                .fillMaxWidth()
        ) {
            HDLTextTab(
                tabItems = discover?.contentTabs?.map {
                    // A missing title or identifier becomes an empty string, so a tab is still
                    // shown rather than dropped.
                    TabItem(it.tabTitle ?: "", it.tabIdentifier ?: "")
                },
                selectedTabIndex = tabSelectedIndex,
                onItemSelected = tabClick
            )
            // A null onProgramClick is replaced by an empty lambda, so the content builder always
            // gets a callable handler and debug-mode card clicks then do nothing.
            LazyColumn(
                modifier = Modifier
                    .background(HDLTheme.Colors.onSurfaceDark)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                // One lazy item per category the screen can show, or a progress item while nothing is loaded.
                content = DiscoverLazyColumnContent(discover, navigation, onTrackingEventOccurred, localize, debugMode, onProgramClick ?: {})
            )
        }
    }
}

/**
 * Chooses between two layouts. A null or empty unit list shows EmptyProgramState; otherwise a
 * programmes carousel shows one ProgramCardProperties per unit, and mapIndexed passes each card
 * its position as index.
 */
@Composable
fun CarouselProgramCard(
    content: ContentCategory,
    navigation: Navigation?,
    localize: Localize?,
    debugMode: Boolean = false,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null,
    onProgramCardClick: ((ProgramCardProperties) -> Unit)? = null
) {
    // The non-null assertion on contentUnits in the else branch relies on this check having
    // passed.
    if (content.contentUnits.isNullOrEmpty()) {
        EmptyProgramState(
            content,
            navigation,
            localize
        )
    } else {
        // The carousel's call to action sends an ADD_PROGRAM event and then opens the page for
        // this category's content type.
        HDLCarousel(
            Modifier.padding(top = 24.dp, bottom = 60.dp),
            CarouselType.Programmes,
            title = content.title,
            eyebrow = content.header,
            ctaLabel = localize?.localize("add.programme"),
            onButtonClick = {
                onTrackingEventOccurred?.invoke(DiscoverTracking(DiscoverTrackingEventType.ADD_PROGRAM))
                navigateToContentType(navigation, content)
            },
            debugMode = debugMode,
            cards = content.contentUnits!!.mapIndexed { index, contentUnit -> ProgramCardProperties(
                title = contentUnit.title,
                imageModel = contentUnit.imgUrl,
                id = contentUnit.id,
                duration = contentUnit.body,
                contentType = content.contentType?.name,
                iconTypes = contentUnit.iconValues.map(),
                chips = contentUnit.chips.toChipProperties(),
                isDisabled = contentUnit.isDisabled ?: false,
                availableTimeInText = contentUnit.stateText,
                tag = TagProperties(
                    contentUnit.tag
                ),
                sessionProgress = contentUnit.subtitle,
                //make sure we never divide by 0
                sessionProgressValue = if (contentUnit.totalSessions != null && contentUnit.totalSessions != 0f) {
                    // Progress counts finished sessions. For example, currentSession 3 and
                    // totalSessions 10 give (3 − 1) / 10 = 0.2, and the first session gives 0. A
                    // null currentSession makes the whole value null rather than 0f.
                    contentUnit.currentSession?.minus(1)?.div(contentUnit.totalSessions!!)
                } else {
                    // This covers a null total as well as a zero total.
                    0f
                },
                onClick = { id, _ ->
                    if (contentUnit.isDisabled != true) {
                        // Tracking is sent only when the unit has an id, and the non-null
                        // assertion inside depends on this let. Navigation below still runs when
                        // the id is null. A missing sessionId is reported as -1 and a missing
                        // title as an empty string.
                        contentUnit.id?.let {
                            onTrackingEventOccurred?.invoke(
                                programClickTracking(
                                    content,
                                    contentUnit.id!!,
                                    contentUnit.title ?: "",
                                    contentUnit.sessionId ?: -1
                                )
                            )
                        }
                        // Reached only for enabled cards; a null isDisabled counts as enabled. The
                        // ID comes from the card's click argument, not from contentUnit.id. The
                        // unit type is sent under both CONTENT_TYPE_PARAM and TYPE_PARAM.
                        // currentSession is truncated to an Int, defaulting to 0.
                        navigation?.navigateTo(
                            hashMapOf(
                                NavigationParam.ID_PARAM to id,
                                NavigationParam.SESSION_ID_PARAM to contentUnit.sessionId,
                                NavigationParam.CONTENT_TYPE_PARAM to contentUnit.type,
                                NavigationParam.TYPE_PARAM to contentUnit.type,
                                NavigationParam.CURRENT_SESSION_PARAM to (contentUnit.currentSession?.toInt() ?: 0)
                            )
                        )
                    }
                },
                onInfoClick = { id ->
                    contentUnit.id?.let {
                        // The info click always reports PROGRAM_CLICKED, using the unit title as
                        // section whatever the category type, and then goes up with
                        // SHOW_FINISH_PROGRAM_EARLY_PARAM set to true. That flag is the difference
                        // from the list item click, which sends false.
                        onTrackingEventOccurred?.invoke(
                            DiscoverTracking(
                                DiscoverTrackingEventType.PROGRAM_CLICKED,
                                listOf(
                                    "section" to (contentUnit.title ?: ""),
                                    "program_id" to id.toString()
                                )
                            )
                        )
                    }
                    navigation?.navigateUp(
                        hashMapOf(
                            NavigationParam.ID_PARAM to id,
                            NavigationParam.CONTENT_TYPE_PARAM to contentUnit.type,
                            NavigationParam.SHOW_FINISH_PROGRAM_EARLY_PARAM to true
                        )
                    )
                },
                debugMode = debugMode,
                onClickDebugMode = {
                    onProgramCardClick?.invoke(it as ProgramCardProperties)
                },
                localize = localize,
                index = index,
                sessionId = contentUnit.sessionId,
                currentSession = contentUnit.currentSession
            )},
            localize = localize
        )
    }
}

/**
 * Shown when a program category has no units. It draws the optional title, a localized empty-state
 * card, and, only if the category has a ctaButton, a full-width button that opens the content-type
 * page.
 */
@Composable
fun EmptyProgramState(
    content: ContentCategory,
    navigation: Navigation?,
    localize: Localize?
) {
    HDLTheme {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The title and the spacer under it are drawn together, so a null title leaves no gap
            // at the top.
            content.title?.let { title ->
                Text(
                    title,
                    color = localColors.onSurfaceBright,
                    style = HDLTheme.typography.heading4
                )
                Spacer(Modifier.size(16.dp))
            }
            // Missing localization or a null Localize yields empty strings rather than skipping
            // the card.
            ProgramCardEmptyState(
                localize?.localize("programme.empty.title") ?: "",
                localize?.localize("programme.empty.body") ?: ""
            )
            Spacer(Modifier.size(16.dp))
            // ctaButton only decides whether the button appears. Its label always comes from the
            // "add.programme" key, not from the ctaButton text.
            if (content.ctaButton != null) {
                HDLPrimaryButton(
                    ButtonProperties(
                        localize?.localize("add.programme") ?: "",
                        modifier = Modifier.fillMaxWidth()
                    )
                ) {
                    navigateToContentType(navigation, content)
                }
                Spacer(Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Emits a header column and an HDLList as siblings, so the caller's layout decides how the two are
 * stacked. The header is uppercased, which in Kotlin does not depend on the device locale.
 */
@Composable
fun ListProgramItem(
    content: ContentCategory,
    navigation: Navigation?,
    localize: Localize?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        content.header?.let { header ->
            Text(
                header
                    .uppercase(),
                color = localColors.primary,
                style = HDLTheme.typography.smallTitle
            )
        }
        content.title?.let { title ->
            Text(
                title,
                color = localColors.onSurfaceBright,
                style = HDLTheme.typography.heading4
            )
        }
    }
    // The list button reports ADD_PROGRAM and opens the content-type page, like the carousel CTA.
    // A null unit list passes null items, and a unit without an id gets 0. Item clicks report
    // programClickTracking with the id from the click callback. They then go up with the
    // category's content type and SHOW_FINISH_PROGRAM_EARLY_PARAM false.
    HDLList(
        modifier = Modifier
            .padding(bottom = 24.dp),
        buttonText = localize?.localize("more.programmes.button"),
        onButtonClick = {
            onTrackingEventOccurred?.invoke(DiscoverTracking(DiscoverTrackingEventType.ADD_PROGRAM))
            navigateToContentType(navigation, content)
        },
        items = content.contentUnits?.map { item ->
            ListItemProperties(
                modifier = Modifier,
                id = item.id ?: 0,
                listType = ListItemType.LARGE,
                title = item.title,
                header = item.subtitle,
                body = item.body,
                imageModel = item.imgUrl,
                iconTypes = item.iconValues.map(),
                chips = item.chips.toChipProperties(),
                tag = TagProperties(
                    item.tag,
                    true,
                    localColors.secondary
                ),
                onClick = { id ->
                    onTrackingEventOccurred?.invoke(
                        programClickTracking(
                            content,
                            id,
                            item.title ?: "",
                            item.sessionId ?: -1
                        )
                    )
                    navigation?.navigateUp(
                        hashMapOf(
                            NavigationParam.ID_PARAM to id,
                            NavigationParam.CONTENT_TYPE_PARAM to content.contentType?.name,
                            NavigationParam.SHOW_FINISH_PROGRAM_EARLY_PARAM to false
                        )
                    )
                }
            )
        }
    )
}

/**
 * Lays out the category's units as grid cards on the surfaceVariant background; a null unit list
 * becomes an empty list. The click ignores the id and type passed to it and uses contentUnit.id.
 * It also passes the unit's externalUrl, so navigation can open an absolute link.
 */
@Composable
internal fun GridCategoryCards(
    category: ContentCategory,
    navigation: Navigation?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null
) {
    Column(
        modifier = Modifier.background(HDLTheme.colors.surfaceVariant),
        verticalArrangement = Arrangement.Top
    ) {
        HDLTheme {
            HDLGrid(
                Modifier
                    .padding(24.dp),
                title = category.title,
                items = category.contentUnits?.map { contentUnit ->
                    CategoryCardProperties(
                        id = contentUnit.id,
                        title = contentUnit.title,
                        imageModel = contentUnit.imgUrl,
                        iconTypes = contentUnit.iconValues.map(),
                        onClick = { id, type ->
                            onTrackingEventOccurred?.invoke(
                                contentTracking(
                                    category.contentType,
                                    contentUnit.id,
                                    category.title
                                )
                            )
                            navigation?.navigateTo(
                                hashMapOf(
                                    NavigationParam.ID_PARAM to contentUnit.id,
                                    NavigationParam.CONTENT_TYPE_PARAM to category.contentType?.name,
                                    NavigationParam.TYPE_PARAM to contentUnit.type,
                                    NavigationParam.ABSOLUT_URL_PARAM to contentUnit.externalUrl
                                )
                            )
                        }
                    )
                } ?: listOf()
            )
        }
    }
}

/**
 * Builds a content carousel of small cards. Its call to action navigates through the category's
 * ctaButtonLink fields, which may all be null when no link exists. Unlike the grid, a null unit
 * list is passed on as null cards.
 */
@Composable
internal fun CarouselSmallCards(
    category: ContentCategory,
    navigation: Navigation?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null
) {
    HDLCarousel(
        Modifier.padding(top = 24.dp, bottom = 24.dp),
        CarouselType.Content,
        title = category.title,
        eyebrow = category.header,
        ctaLabel = category.ctaButton,
        onButtonClick = {
            navigation?.navigateWithParams(
                hashMapOf(
                    NavigationParam.ID_PARAM to category.ctaButtonLink?.id,
                    NavigationParam.TYPE_PARAM to category.ctaButtonLink?.type,
                    NavigationParam.ABSOLUT_URL_PARAM to category.ctaButtonLink?.absoluteUrl,
                    NavigationParam.GO_TO_PARAM to category.ctaButtonLink?.goTo
                )
            )
        },
        cards = category.contentUnits?.map { contentUnit ->
            ContentCardProperties(
                id = contentUnit.id,
                title = contentUnit.title,
                cardSize = CardSize.Small,
                imageModel = contentUnit.imgUrl,
                metaInfo = contentUnit.body,
                tag = TagProperties(
                    contentUnit.tag
                ),
                iconType = contentUnit.iconValues.map(),
                chips = contentUnit.chips.toChipProperties(),
                contentType = category.contentType?.name,
                onClick = { id, _ ->
                    onTrackingEventOccurred?.invoke(
                        contentTracking(
                            category.contentType,
                            id as? Int,
                            category.title
                        )
                    )
                    navigation?.navigateTo(
                        hashMapOf(
                            NavigationParam.ID_PARAM to id,
                            NavigationParam.CONTENT_TYPE_PARAM to category.contentType?.name,
                            NavigationParam.TYPE_PARAM to contentUnit.type
                        )
                    )
                }
            )
        }
    )
}

/**
 * Draws the units as teaser cards on a white background, using teaserImgUrl rather than imgUrl.
 * Each click ignores its arguments and goes through handleTeaserClick, so teasers navigate by the
 * unit's linkDto.
 */
@Composable
internal fun CarouselTeaserCards(
    category: ContentCategory,
    navigation: Navigation?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .background(HDLTheme.Colors.white)
    ) {
        HDLCarousel(
            Modifier
                .padding(top = 24.dp, bottom = 24.dp),
            CarouselType.Teaser,
            cards = category.contentUnits?.map { contentUnit ->
                TeaserCardProperties(
                    title = contentUnit.title,
                    description = contentUnit.body,
                    imageModel = contentUnit.teaserImgUrl,
                    externalUrl = contentUnit.externalUrl,
                    onClick = { id, type ->
                        handleTeaserClick(navigation, contentUnit, onTrackingEventOccurred)
                    }
                )
            } ?: listOf()
        )
    }
}

/**
 * Works like CarouselSmallCards with medium cards, except that it sets no icon types and also
 * passes the unit's externalUrl when a card is clicked.
 */
@Composable
internal fun CarouselMediumCards(
    category: ContentCategory,
    navigation: Navigation?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)? = null,
) {
    HDLCarousel(
        Modifier.padding(top = 24.dp, bottom = 24.dp),
        CarouselType.Content,
        title = category.title,
        eyebrow = category.header,
        ctaLabel = category.ctaButton,
        onButtonClick = {
            navigation?.navigateWithParams(
                hashMapOf(
                    NavigationParam.ID_PARAM to category.ctaButtonLink?.id,
                    NavigationParam.TYPE_PARAM to category.ctaButtonLink?.type,
                    NavigationParam.ABSOLUT_URL_PARAM to category.ctaButtonLink?.absoluteUrl,
                    NavigationParam.GO_TO_PARAM to category.ctaButtonLink?.goTo
                )
            )
        },
        cards = category.contentUnits?.map { contentUnit ->
            ContentCardProperties(
                id = contentUnit.id,
                title = contentUnit.title,
                cardSize = CardSize.Medium,
                imageModel = contentUnit.imgUrl,
                metaInfo = contentUnit.body,
                tag = TagProperties(
                    contentUnit.tag
                ),
                chips = contentUnit.chips.toChipProperties(),
                contentType = category.contentType?.name,
                onClick = { id, _ ->
                    onTrackingEventOccurred?.invoke(
                        contentTracking(
                            category.contentType,
                            id as? Int,
                            category.title
                        )
                    )
                    navigation?.navigateTo(
                        hashMapOf(
                            NavigationParam.ID_PARAM to id,
                            NavigationParam.CONTENT_TYPE_PARAM to category.contentType?.name,
                            NavigationParam.TYPE_PARAM to contentUnit.type,
                            NavigationParam.ABSOLUT_URL_PARAM to contentUnit.externalUrl
                        )
                    )
                }
            )
        }
    )
}

/**
 * Shows only the first unit of the category as a small teaser card on the secondary colour; a null
 * or empty unit list draws nothing. Inside run the unit is the receiver, so title, subtitle and
 * teaserImgUrl are read from it.
 */
@Composable
fun BannerCard(
    content: ContentCategory,
    navigation: Navigation?,
    onTrackingEventOccurred: (DiscoverTracking?) -> Unit
) {
    content.contentUnits?.let { elements ->
        if (elements.isNotEmpty()) {
            elements.first().run {
                Column(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = HDLTheme.colors.secondary
                            )
                    ) {
                        // buttonLink takes the category's ctaButton text. The click ignores its
                        // arguments and passes the unit, as this@run, to the shared teaser
                        // handler, so banner and teaser clicks track and navigate the same way.
                        HDLSmallTeaserCard(
                            SmallTeaserCardProperties(
                                title = title,
                                modifier = Modifier
                                    .padding(start = 24.dp, end = 24.dp),
                                subTitle = subtitle,
                                buttonLink = content.ctaButton,
                                imageModel = teaserImgUrl,
                                onClick = { id, _ ->
                                    handleTeaserClick(navigation, this@run, onTrackingEventOccurred)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks the event by the enum's name string. For example, contentType SESSION, id 42 and title
 * "Yoga" give a SESSION event with session_id "42" and section "Yoga". Any other type, or a null
 * type, gives null. A null id or title becomes an empty string.
 */
private fun contentTracking(
    contentType: ContentType?,
    id: Int?,
    contentTitle: String?
) = when {
    contentType?.name == "RECIPE" -> DiscoverTracking(
        DiscoverTrackingEventType.RECIPE, sessionTrackingParams(
            sessionId = id?.toString() ?: "",
            section = contentTitle ?: ""
        )
    )
    contentType?.name == "SESSION" -> DiscoverTracking(
        DiscoverTrackingEventType.SESSION, sessionTrackingParams(
            sessionId = id?.toString() ?: "",
            section = contentTitle ?: ""
        )
    )
    else -> null
}

/**
 * The parameter list is always session_id followed by section, with nulls turned into empty
 * strings.
 */
private fun sessionTrackingParams(sessionId: String?, section: String?) =
    listOf("session_id" to (sessionId ?: ""), "section" to (section ?: ""))

/**
 * Carousel categories report SESSION_CLICKED with section, session_id and program_id. Every other
 * category type reports PROGRAM_CLICKED without session_id. Callers pass -1 for a missing session,
 * which is sent as the string "-1".
 */
private fun programClickTracking(
    content: ContentCategory,
    id: Int,
    title: String,
    sessionId: Int
) = if (content.categoryType == CategoryType.CAROUSEL) {
    DiscoverTracking(
        DiscoverTrackingEventType.SESSION_CLICKED,
        listOf(
            "section" to title,
            "session_id" to sessionId.toString(),
            "program_id" to id.toString()
        )
    )
} else {
    DiscoverTracking(
        DiscoverTrackingEventType.PROGRAM_CLICKED,
        listOf(
            "section" to title,
            "program_id" to id.toString()
        )
    )
}

/**
 * A null chip list stays null. Each known model type maps to its chip type, with PHYSICAL shown as
 * EXERCISE, and any other model type falls back to MINDFULNESS. The chip value is copied as the
 * text in every branch.
 */
private fun List<Chip>?.toChipProperties() =
    this?.map { chip ->
        when (chip.chipModelType) {
            ChipModelType.PHYSICAL -> ChipProperties(
                text = chip.value,
                type = ChipType.EXERCISE
            )
            ChipModelType.CALORIES -> ChipProperties(
                text = chip.value,
                type = ChipType.CALORIES
            )
            ChipModelType.EDUCATIONAL -> ChipProperties(
                text = chip.value,
                type = ChipType.EDUCATIONAL
            )
            ChipModelType.REWARDS_CREDIT -> ChipProperties(
                text = chip.value,
                type = ChipType.REWARDS_CREDIT
            )
            ChipModelType.REWARDS_DEBIT -> ChipProperties(
                text = chip.value,
                type = ChipType.REWARDS_DEBIT
            )
            else -> ChipProperties(
                text = chip.value,
                type = ChipType.MINDFULNESS
            )
        }
    }

/**
 * Sends only the content type name; a category without a content type sends a null value under
 * that key.
 */
internal fun navigateToContentType(navigation: Navigation?, category: ContentCategory) {
    navigation?.navigateTo(hashMapOf(NavigationParam.CONTENT_TYPE_PARAM to category.contentType?.name))
}

/**
 * Sends TEASER_CLICKED first. For a VIDEO_COACH unit it then also sends HUM_COACH_VIDEO, so the
 * callback sees two events in that order before navigation. A null unit or id gives an empty
 * teaser_id.
 */
private fun handleTeaserClick(
    navigation: Navigation?,
    contentUnit: ContentUnit?,
    onTrackingEventOccurred: ((DiscoverTracking?) -> Unit)?
) {
    onTrackingEventOccurred?.invoke(
        DiscoverTracking(
            DiscoverTrackingEventType.TEASER_CLICKED,
            listOf("teaser_id" to (contentUnit?.id?.toString() ?: ""))
        )
    )
    // The type is compared as a plain string, so any other spelling or case gets only the teaser
    // event.
    if (contentUnit?.type == "VIDEO_COACH") {
        onTrackingEventOccurred?.invoke(
            DiscoverTracking(
                DiscoverTrackingEventType.HUM_COACH_VIDEO,
                listOf("teaser_id" to (contentUnit?.id?.toString() ?: ""))
            )
        )
    }
    // The map repeats GO_TO_PARAM with the same value; in hashMapOf the later pair wins, so the map
    // holds one GO_TO entry. IS_FROM_TEASER is always true here, because every caller is a teaser
    // or banner click.
    navigation?.navigateWithParams(
        hashMapOf(
            NavigationParam.ID_PARAM to contentUnit?.linkDto?.id,
            NavigationParam.ABSOLUT_URL_PARAM to contentUnit?.linkDto?.absoluteUrl,
            NavigationParam.TYPE_PARAM to contentUnit?.linkDto?.type,
            NavigationParam.GO_TO_PARAM to contentUnit?.linkDto?.goTo,
            NavigationParam.GO_TO_PARAM to contentUnit?.linkDto?.goTo,
            NavigationParam.IS_FROM_TEASER to true
        )
    )
}

/**
 * This extension takes no lambda, so the map call with a lambda inside resolves to the standard
 * collection map. A null list returns null. Each element is converted one by one, and null or
 * unlisted icon values become QUIZ.
 */
private fun List<IconValue?>?.map() = this?.map {
    when (it) {
        IconValue.AUDIO -> IconType.AUDIO
        IconValue.LONG_VIDEO -> IconType.LONG_VIDEO
        IconValue.TIP -> IconType.TIP
        IconValue.PHYSICAL -> IconType.PHYSICAL
        else -> IconType.QUIZ
    }
}
