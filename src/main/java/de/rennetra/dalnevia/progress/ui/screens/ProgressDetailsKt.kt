/*
 * Builds the progress details screen from two view-model states: the weekly timeline state drives
 * the title, week arrows, chart and daily averages, and the overview-cards state drives the
 * activity highlights. Each observer writes its own error flag, owned by ProgressDetailsScreen,
 * while it composes. The screen lays a retry view over the content when either flag is true. Arrow
 * taps and the retry button go back to the view model as ProgressDetailsEvents, and the state
 * changes that follow recompose the screen.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.screen.ErrorStateProperties
import de.rennetra.hdl.ui.theme.components.screen.HDLErrorState
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.TimelineHeader
import de.rennetra.dalnevia.progress.ui.screens.progress_details.ActivityHighLights
import de.rennetra.dalnevia.progress.ui.screens.progress_details.TimeLineGraph
import de.rennetra.dalnevia.progress.ui.screens.progress_details.WeeklyTimeLineDailyAverage
import de.rennetra.dalnevia.utils.ScreenState

/**
 * The title parameter is never read; the visible title comes from the timeline success data. Both
 * flags start false, so nothing covers the screen before the first state arrives.
 */
@Composable
fun ProgressDetailsScreen(title: String?, viewModel: ProgressDetailsViewModel) {
    // The flags are kept apart so that a highlights success, which clears its own flag, cannot
    // hide a timeline error, and the reverse.
    val hasError = remember { mutableStateOf(false) }
    val highlightsError = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(color = HDLTheme.colors.background)
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Timeline runs first, then highlights, and each writes its own flag, so an error in
        // either one shows the error view.
        observeTimeline(viewModel, hasError)
        observeActivityHighlights(viewModel, highlightsError)
    }
    // Drawn after the column, so when a flag is set the full-size error view covers the scrolled
    // content.
    showErrorState(hasError.value || highlightsError.value, viewModel)
}

/**
 * Reading overViewCardsState here means a change to that state recomposes this block.
 */
@Composable
fun observeActivityHighlights(
    viewModel: ProgressDetailsViewModel,
    error: MutableState<Boolean>
) {
    // Writes to its error flag during composition; every branch sets it, so its value follows
    // the latest highlights state.
    when (val state = viewModel.overViewCardsState.value) {
        is ScreenState.Success -> {
            error.value = false
            // A successful but empty list draws nothing instead of an empty highlights section.
            if (state.data.isNotEmpty())
                ActivityHighLights(state.data)
        }

        is ScreenState.Error -> {
            error.value = true
        }

        else -> {
            // Loading and any other state clear the flag without drawing anything, so the
            // highlights have no spinner of their own.
            error.value = false
        }
    }
}

/**
 * Centres the week title across the full width, with arrows pinned to either edge only when the
 * header's flags allow them.
 */
@Composable
fun showArrows(header: TimelineHeader, viewModel: ProgressDetailsViewModel) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Left Arrow Button
        if (header.canShowLeftArrow) {
            Image(painter = painterResource(id = R.drawable.ic_arrow_previous),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        // The event carries the shown header's title and week type, which is the
                        // only context about the current week passed back.
                        viewModel.onEvent(
                            ProgressDetailsEvents.Previous(
                                header.title,
                                header.weekType
                            )
                        )
                    })
        }
        // Center Text
        Text(
            text = header.title,
            modifier = Modifier.align(Alignment.Center),
            color = HDLTheme.colors.textPrimary,
            style = HDLTheme.typography.subtitle
        )
        // Right Arrow Button
        if (header.canShowRightArrow) {
            Image(painter = painterResource(id = R.drawable.ic_arrow_next),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // Same payload as the left arrow, wrapped in Next instead of Previous.
                        viewModel.onEvent(
                            ProgressDetailsEvents.Next(
                                header.title,
                                header.weekType
                            )
                        )
                    })
        }
    }
}

@Composable
fun showTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth(),
        color = HDLTheme.colors.textPrimary,
        style = HDLTheme.typography.title
    )
}

@Composable
fun observeTimeline(
    viewModel: ProgressDetailsViewModel,
    error: MutableState<Boolean>
) {
    // Reading weeklyTimeLineState here means each change recomposes this block and rewrites the
    // error flag.
    when (val state = viewModel.weeklyTimeLineState.value) {
        is ScreenState.Success -> {
            val success = state.data
            error.value = false

            Spacer(modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth())
            showTitle(title = success.title)
            Spacer(modifier = Modifier
                .padding(top = 35.dp)
                .fillMaxWidth())
            showArrows(header = success.timeLineHeader, viewModel)
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // The chart of the week shown, drawn with the rest of it.
            success.barChartProperties?.let {
                TimeLineGraph(it)
            }
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // The daily averages use overViewCards from the timeline data, not the separate
            // highlights state.
            WeeklyTimeLineDailyAverage(success.overViewCards)
        }

        is ScreenState.Loading -> {
            error.value = false
            // Only the timeline shows a spinner, so while it loads the column holds the spinner
            // and any highlights already loaded.
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp),
                color = HDLTheme.colors.primary,
                strokeWidth = 8.dp
            )
        }

        is ScreenState.Error -> {
            error.value = true
        }

        else -> {
            // initial values
            viewModel.onEvent(ProgressDetailsEvents.Current(""))
            // The same pair of events the retry button sends. They are sent again on every
            // composition for as long as the state stays in this branch.
            viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)
        }
    }
}

@Composable
fun showErrorState(hasError: Boolean, viewModel: ProgressDetailsViewModel) {
    if (hasError) {
        // Retry sends the same two events as the initial branch of observeTimeline, so it reloads
        // both the timeline and the highlights even if only one of them failed.
        HDLErrorState(
            modifier = Modifier.fillMaxSize(),
            properties = ErrorStateProperties(
                title = stringResource(R.string.whoops_generic),
                description = stringResource(R.string.progress_error_loading_data_progress),
                buttonTitle = stringResource(R.string.try_again),
                onClick = {
                    viewModel.onEvent(ProgressDetailsEvents.Current(""))
                    viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)
                })
        )
    }
}
