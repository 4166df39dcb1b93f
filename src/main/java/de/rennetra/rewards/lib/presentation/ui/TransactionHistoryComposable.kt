/*
 * Builds a scrollable rewards transaction history screen from the content categories of a
 * TransactionHistory, choosing a layout for each category from its category type and content type
 * pair. Clickable small value cards open a modal bottom sheet: the click handler launches the
 * sheet's show animation and stores the tapped unit's drawer units in the top-level sheetContent
 * state, which TransactionHistoryComposable reads during composition and passes to
 * BottomSheetComposable. List categories render a paginated list fed by a separate paging flow, or
 * an empty state with an optional call-to-action button when the category holds no paginated
 * units. Button taps are turned into a navigation parameter map by handleOnClick.
 */
package de.rennetra.rewards.lib.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLLargeValueCard
import de.rennetra.hdl.ui.theme.components.cards.HDLSmallValueCard
import de.rennetra.hdl.ui.theme.components.cards.properties.ValueCardProperties
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.lists.PaginatedList
import de.rennetra.hdl.ui.theme.foundation.white
import de.rennetra.hdl.ui.theme.foundation.paleRed
import de.rennetra.hdl.ui.theme.foundation.compositions.hdlColors
import de.rennetra.hdl.ui.theme.foundation.compositions.hdlTypography
import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.translator.ComponentTranslator
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.domain.entities.ContentType
import de.rennetra.translator.domain.entities.ContentUnit
import de.rennetra.translator.domain.entities.CtaButtonLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Content units shown in the bottom sheet, shared by all clickable small cards
private var sheetContent by mutableStateOf(listOf<ContentUnit>())

/**
 * Reads snapshot state, so a composable that calls this during composition recomposes whenever
 * setCurrent replaces the list.
 */
private fun getCurrent(): List<ContentUnit> {
    return sheetContent
}

/**
 * Replaces the whole list, so the sheet shows only the drawer units of the most recently tapped
 * card.
 */
private fun setCurrent(value: List<ContentUnit>) {
    sheetContent = value
}

/**
 * Does nothing when navigation is null; a null link still navigates, with all four parameters set
 * to null.
 */
private fun handleOnClick(navigation: Navigation?, link: CtaButtonLink?) {
    navigation?.navigateTo(hashMapOf(
        NavigationParam.ID_PARAM to link?.id,
        NavigationParam.TYPE_PARAM to link?.type,
        NavigationParam.ABSOLUT_URL_PARAM to link?.absoluteUrl,
        NavigationParam.GO_TO_PARAM to link?.goTo,
    ))
    return
}

@Composable
fun BannerSmallItem(
    content: ContentCategory,
    navigation: Navigation?,
    scope: CoroutineScope,
    state: ModalBottomSheetState
) {
    // Gives each card just under half the screen width. For a 360dp screen: 360 / 2 - 18 = 162dp,
    // so two cards take 324dp of the 342dp left inside the row's 9dp side padding, and SpaceEvenly
    // spreads the remaining 18dp as three 6dp gaps.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 2 - 18.dp
    // A null or empty unit list renders nothing, leaving the caller's row empty.
    content.contentUnits?.takeIf { it.isNotEmpty() }?.let {
        // map serves only to emit one card per unit in list order; its result is discarded.
        it.map {
            HDLSmallValueCard(
                properties = ValueCardProperties(
                    modifier = Modifier.width(itemWidth),
                    title = it.title,
                    onClick = {
                        if (it.clickable == true) {
                            // launch returns without waiting for the show animation, so setCurrent
                            // below runs in the same click handler before the sheet finishes
                            // opening.
                            scope.launch {
                                state.show()
                            }
                            // A clickable unit must carry a drawer list; a null drawer throws here
                            // when the card is tapped.
                            setCurrent(it.drawer!!)
                        }
                    },
                    value = it.hunits,
                    clickable = it.clickable
                )
            )
        }
    }
}

/**
 * Same click and sheet behaviour as BannerSmallItem, but the card shows the unit's subtitle as its
 * value and takes its natural width instead of a screen-derived one.
 */
@Composable
fun BannerSmallCappingHUnitItem(
    content: ContentCategory,
    navigation: Navigation?,
    scope: CoroutineScope,
    state: ModalBottomSheetState
) {
    content.contentUnits?.takeIf { it.isNotEmpty() }?.let {
        it.map {
            HDLSmallValueCard(
                properties = ValueCardProperties(
                    modifier = Modifier,
                    title = it.title,
                    onClick = {
                        if (it.clickable == true) {
                            scope.launch {
                                state.show()
                            }
                            setCurrent(it.drawer!!)
                        }
                    },
                    value = it.subtitle,
                    clickable = it.clickable
                )
            )
        }
    }
}

@Composable
fun BannerLargeItem(content: ContentCategory, navigation: Navigation?) {
    // Units are stacked in a padded column, one large card each, with no click action; the
    // subtitle is shown as the card's warning and hunits as its value.
    content.contentUnits?.takeIf { it.isNotEmpty() }?.let {
        Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 16.dp)) {
            it.map {
                HDLLargeValueCard(
                    properties = ValueCardProperties(
                        modifier = Modifier,
                        title = it.title,
                        imageModel = it.imgUrl,
                        onClick = null,
                        warning = it.subtitle,
                        value = it.hunits
                    )
                )
            }
        }
    }
}

/**
 * Shown by ListProgramItem when a list category has no paginated units.
 */
@Composable
fun EmptyProgramState(content: ContentCategory, navigation: Navigation?) {
    HDLTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            content.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = 16.dp, start = 24.dp),
                    color = hdlColors().textPrimary,
                    style = hdlTypography().sectionTitle
                )
            }

            // The white box sets the empty-state panel apart from the pale red screen background.
            Box(
                modifier = Modifier
                    .background(HDLTheme.Colors.white)
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)) {
                    // Missing empty-state texts fall back to empty strings, so the component is
                    // still drawn.
                    EmptyTransactionState(
                        title = content.emptyState?.title ?: "",
                        body = content.emptyState?.subtitle ?: "",
                    )
                }
            }

            // The button and the 16dp spacer below it appear only when the category has button
            // text; a tap navigates through the category's button link.
            content.ctaButton?.let {
                HDLPrimaryButton(
                    properties = ButtonProperties(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp)
                    ),
                    onClick = {
                        handleOnClick(navigation, content.ctaButtonLink)
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}

@Composable
fun ListProgramItem(
    content: ContentCategory,
    navigation: Navigation?,
    transactionHistoryFullFlow: Flow<PagingData<ListItemProperties>>?
) {
    // The non-empty check reads the category's own paginated units, but the rows themselves come
    // from transactionHistoryFullFlow; a null flow passes null items to PaginatedList.
    if (content.paginatedContentUnits?.contentUnits?.isNotEmpty() == true) {
        Column(modifier = Modifier
            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            .fillMaxWidth()) {
            content.title?.let {
                Text(
                    text = it,
                    color = hdlColors().textPrimary,
                    style = hdlTypography().listTitle
                )
            }
        }
        // collectAsLazyPagingItems is called only in this branch, so the flow is collected only
        // while the category reports units.
        PaginatedList(
            modifier = Modifier.padding(bottom = 24.dp, top = 36.dp),
            buttonText = content.ctaButton,
            onButtonClick = {
                handleOnClick(navigation, content.ctaButtonLink)
            },
            items = transactionHistoryFullFlow?.collectAsLazyPagingItems()
        )
    } else {
        EmptyProgramState(content, navigation)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransactionHistoryComposable(
    transactionHistory: TransactionHistory? = null,
    transactionHistoryFullFlow: Flow<PagingData<ListItemProperties>>? = null,
    navigation: Navigation? = null,
    translator: ComponentTranslator? = null
) {
    // Set by the split banner branch and consumed right after the when, so the 25dp gap follows
    // only that row; it is reset before the next category is drawn.
    var needSpacer = false
    HDLTheme {
    // Starts hidden; only a clickable small card calls show().
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    val scope = rememberCoroutineScope()
    // Read here so that a setCurrent call from a card click recomposes this screen and hands the
    // new units to the bottom sheet.
    val currentSheetContent = getCurrent()

    HDLTheme {
    Column(
        modifier = Modifier
            .background(HDLTheme.Colors.paleRed)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // A null history yields no categories, leaving just the empty pale red column.
        val items = transactionHistory?.contentCategories ?: listOf()
        items.forEach {
            // Categories matching none of these pairs emit nothing here; LIST categories are
            // handled by the separate check below.
            when {
                it.categoryType == CategoryType.BANNER && it.contentType == ContentType.TOTALHUNITS -> Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    modifier = Modifier.fillMaxWidth()
                ) { BannerLargeItem(it, navigation) }
                // Capping units are laid out side by side, each card at its natural width.
                it.categoryType == CategoryType.BANNER && it.contentType == ContentType.CAPPINGHUNITS -> Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) { BannerSmallCappingHUnitItem(it, navigation, scope, sheetState) }
                it.categoryType == CategoryType.SPLITEDBANNER && it.contentType == ContentType.SUBTOTALHUNITS -> {
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 9.dp, end = 9.dp)
                    ) {
                        BannerSmallItem(it, navigation, scope, sheetState)
                        // Row runs its content inline during composition, so this assignment is
                        // seen by the check below in the same pass.
                        needSpacer = true
                    }
                }
                else -> {}
            }
            if (needSpacer) {
                Spacer(modifier = Modifier.height(25.dp))
                needSpacer = false
            }
            // Checked apart from the when, so a LIST category is drawn after any banner output for
            // it, inside a box with the same pale red background as the column.
            if (it.categoryType == CategoryType.LIST) { Box(modifier = Modifier.background(HDLTheme.Colors.paleRed)) { ListProgramItem(it, navigation, transactionHistoryFullFlow) } }
        }
    }
    }

    // Placed after the scrolling column inside the outer theme, sharing the sheet state that the
    // small cards show.
    BottomSheetComposable(sheetState, Unit, currentSheetContent)
    }
}
