/*
 * Shows wearable setup tutorials as a horizontally snapping carousel of cards and passes button
 * presses to the view model. GoogleFitConnectionProcedureScreen fills the screen with the theme
 * background and hands the list to ShowItems. ShowItems lays the cards out in a LazyRow, and
 * ShowItem maps each tutorial into GoogleFitConnectionProcedureUIData for
 * GoogleFitConnectionProcedureView. On a card, the ok button either moves to the next card or, on
 * the last card, reports the tracker result. Cancel emits the next event.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.launch

@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoogleFitConnectionProcedureScreen(
    viewModel: WearableConnectorViewModel,
    trackerEnabled: Boolean,
    tutorials: ArrayList<WearableSetupTutorialItem>,
    dataSource: DataSource
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HDLTheme.colors.background)
    ) {
        ShowItems(
            viewModel = viewModel,
            trackerEnabled = trackerEnabled,
            tutorials = tutorials,
            modifier = Modifier.align(Alignment.Center),
        )
    }

    // These calls sit directly in the composable body, so they run again on every recomposition,
    // re-sending the data source and tutorial list to the view model each time.
    viewModel.onDataSourceSelected(dataSource)
    viewModel.setTutorials(tutorials)
}

@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun ShowItem(
    tutorial: WearableSetupTutorialItem,
    onButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {

    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Card size is derived from the screen in dp. A 400dp by 800dp screen gives a card 375dp wide
    // and 680dp tall.
    val useableScreenWidth = configuration.screenWidthDp - 25
    val useableWidth = useableScreenWidth.dp
    val currentHeight = configuration.screenHeightDp - 120
    val useableHeight = currentHeight.dp
    Row(
        modifier = Modifier
            .width(useableWidth)
            .height(useableHeight)
    ) {
        // Every card shows the same drawable logo, loaded here from the context on each
        // composition. All other fields come from the tutorial.
        val googleFitConnectionProcedureUIData = GoogleFitConnectionProcedureUIData(
            googleFitConnectionTitle = tutorial.title,
            googleFitImageResource = context.getDrawable(R.drawable.google_fit_logo),
            googleFitConnectionDescription = tutorial.text,
            okButtonTitle = tutorial.btnNext,
            cancelButtonTitle = tutorial.btnCancel,
            imagePath = tutorial.image,
            buttonType = tutorial.buttonType
        )
        GoogleFitConnectionProcedureView(
            uiData = googleFitConnectionProcedureUIData,
            modifier = Modifier.height(useableHeight),
            onClickOkButton = { onButtonClicked() },
            onClickCancelButton = { onCancelButtonClicked() })
    }
}

@SuppressLint("CoroutineCreationDuringComposition", "ComposableNaming")
@OptIn(ExperimentalSnapperApi::class, ExperimentalFoundationApi::class)
@Composable
fun ShowItems(
    viewModel: WearableConnectorViewModel,
    trackerEnabled: Boolean,
    tutorials: ArrayList<WearableSetupTutorialItem>,
    modifier: Modifier
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val contentPadding = 15.dp

    // With the clamp, a fling starting at index 2 that would land on 5 becomes coerceIn(1, 3), so
    // it settles on 3.
    val flingBehavior = rememberSnapperFlingBehavior(
        lazyListState,
        // A fling moves at most one item away from where it started
        snapIndex = { _, startIndex, targetIndex ->
            targetIndex.coerceIn(startIndex - 1, startIndex + 1)
        },
    )

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(contentPadding),
        flingBehavior = flingBehavior
    ) {
        itemsIndexed(tutorials) { index, item ->
            ShowItem(item, {
                coroutineScope.launch {
                    // The position decides the action. With three tutorials, only index 2
                    // satisfies size == index + 1, so the last card reports the tracker result
                    // instead of scrolling.
                    if (tutorials.size == index + 1) {
                        viewModel.onTrackerEnableResult(trackerEnabled)
                    } else {
                        // The view model is advanced before the suspending scroll animation
                        // starts, so its tutorial state already points at the next card while the
                        // row is still moving.
                        viewModel.moveToNextTutorial()
                        lazyListState.animateScrollToItem(index + 1)
                    }

                }
            }, {
                // Cancel is handled synchronously without the coroutine scope, because
                // emitNextEvent is callable from this non-suspending lambda.
                viewModel.emitNextEvent()
            })
        }
    }
}
