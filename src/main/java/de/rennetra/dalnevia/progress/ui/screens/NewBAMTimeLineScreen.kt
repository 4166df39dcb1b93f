/*
 * Renders a scrollable timeline detail screen from two view-model states. The timeline state
 * drives a title block, week navigation arrows, an age-range card and a bar chart, while the
 * overview-cards state drives an activity highlights section. Each section writes its failure into
 * its own remembered flag, and the error state drawn after the column reads both flags, so it
 * shows when either load fails. When the timeline state is neither success, loading nor error, the
 * screen asks the view model to load the current period and the highlights; the retry button sends
 * the same two events.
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
import androidx.compose.foundation.layout.height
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
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.screen.ErrorStateProperties
import de.rennetra.hdl.ui.theme.components.screen.HDLErrorState
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.TimelineHeader
import de.rennetra.dalnevia.progress.ui.screens.progress_details.ActivityHighLights
import de.rennetra.dalnevia.progress.ui.view.BAMDetailsScreenStateName
import de.rennetra.dalnevia.utils.ScreenState

@Composable
fun newBAMTimeLineScreen(viewModel: NewBamDetailsViewModel, initialState: BAMDetailsScreenStateName?) {
    // These flags are set by the child composables while they compose and are read by
    // renderErrorState after the Column; being MutableState, a change recomposes this screen.
    val isTimelineError = remember { mutableStateOf(false) }
    val isActivityHighLightError = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(HDLTheme.colors.background)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null initial state falls back to REGULAR, which is the only state that shows the
        // navigation arrows.
        val state = initialState ?: BAMDetailsScreenStateName.REGULAR

        // TimeLine
        renderTimelineState(viewModel, isTimelineError, state)

        // Activity HighLights
        observeActivityHighlightsState(viewModel, isActivityHighLightError)

    }

    // Error State.
    renderErrorState(isActivityHighLightError.value, isTimelineError.value, viewModel)
}


@Composable
private fun observeActivityHighlightsState(viewModel: NewBamDetailsViewModel, isActivityHighLightError: MutableState<Boolean>) {
    // The flag is reset to false on success and on any non-error state, so a retry that recovers
    // clears the error UI.
    when (val activityHighlightState = viewModel.overViewCards.value) {
        is ScreenState.Success -> {
            isActivityHighLightError.value = false

            val activities = activityHighlightState.data
            // An empty success list draws nothing for this section, not even a placeholder.
            if (activities.isNotEmpty()) {
                ActivityHighLights(activities)
            }

        }
        is ScreenState.Error -> {
            isActivityHighLightError.value = true
        }
        else -> {
            isActivityHighLightError.value = false
        }
    }
}

@Composable
private fun renderTitleAndSubTitle(title: String, subTitle: String, isWarningSubTitle: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = HDLTheme.colors.textPrimary,
            style = HDLTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(5.dp))

        // A warning subtitle uses the warning colour with the subtitle style; otherwise primary
        // text colour with the body style.
        if (isWarningSubTitle) {
            Text(
                text = subTitle,
                modifier = Modifier
                    .fillMaxWidth(),
                color = HDLTheme.colors.warning,
                style = HDLTheme.typography.subtitle
            )
        } else {
            Text(
                text = subTitle,
                modifier = Modifier
                    .fillMaxWidth(),
                color = HDLTheme.colors.textPrimary,
                style = HDLTheme.typography.body
            )
        }

    }
}

@Composable
private fun renderTimelineState(
    viewModel: NewBamDetailsViewModel,
    isTimelineError: MutableState<Boolean>,
    initialState: BAMDetailsScreenStateName
) {
    // Keeps the chart properties across recompositions so the chart can be drawn from the value
    // stored on the previous pass.
    var barChartProperties = remember {
        mutableStateOf<BAMBarChartProperties?>(null)
    }

    when (val timelineState = viewModel.timeLineState.value) {

        is ScreenState.Success -> {
            isTimelineError.value = false

            Spacer(modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth())

            renderTitleAndSubTitle(
                title = timelineState.data.title,
                subTitle = timelineState.data.subTitle,
                isWarningSubTitle = timelineState.data.isWarningSubTitle
            )

            Spacer(modifier = Modifier
                .padding(top = 35.dp)
                .fillMaxWidth())


            // Passing false here hides both arrows, so only the REGULAR screen state can page
            // between periods.
            renderNavigationButtons(
                timelineHeader = timelineState.data.timeLineHeader,
                viewModel,
                initialState == BAMDetailsScreenStateName.REGULAR
            )

            Spacer(modifier = Modifier.padding(top = 20.dp))

            // Card Views
            val overView = timelineState.data.overViewCardProperties
            if (overView != null) {
                BAMAgeRangeViewGraph(overViewCardProperties = overView)
            }

            Spacer(modifier = Modifier.padding(top = 20.dp))

            // bar chart
            barChartProperties.value?.let {
                renderBamTimeLineGraph(barChartProperties = it)
            }

            // Writing new properties during composition invalidates this scope when the value
            // changes, so the next recomposition draws the chart with the current data.
            barChartProperties.value  = timelineState.data.barChartProperties
        }

        is ScreenState.Loading -> {
            isTimelineError.value = false
            // While loading, only the spinner is shown; the title, arrows and charts are left out.
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp),
                color = HDLTheme.colors.primary,
                strokeWidth = 8.dp,
            )
        }

        is ScreenState.Error -> {
            // Nothing is drawn here; the error UI comes from renderErrorState reading this flag.
            isTimelineError.value = true
        }

        else -> {
            // This branch runs during composition, so every composition that still sees this state
            // sends both events again until the view model moves to another state; Current is sent
            // with an empty title.
            viewModel.onEvent(ProgressDetailsEvents.Current(""))
            viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)
        }
    }
}

@Composable
fun renderNavigationButtons(timelineHeader: TimelineHeader, viewModel: NewBamDetailsViewModel, isRegularView: Boolean) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {

        // The left arrow needs both the header's flag and the regular view; a tap sends Previous
        // with the displayed title and week type.
        if (timelineHeader.canShowLeftArrow && isRegularView) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_previous),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        viewModel.onEvent(
                            ProgressDetailsEvents.Previous(
                                timelineHeader.title,
                                timelineHeader.weekType
                            )
                        )
                    }
            )
        }

        // The title sits in the centre of the Box, with the arrows aligned to its start and end
        // edges.
        Text(
            text = timelineHeader.title,
            modifier =
            Modifier.align(Alignment.Center),
            color = HDLTheme.colors.textPrimary,
            style = HDLTheme.typography.headline
        )

        // Mirrors the left arrow: shown only with the header's flag in the regular view, and a tap
        // sends Next with the same title and week type.
        if (timelineHeader.canShowRightArrow && isRegularView) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_next),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable {
                        viewModel.onEvent(
                            ProgressDetailsEvents.Next(
                                timelineHeader.title,
                                timelineHeader.weekType
                            )
                        )
                    }
            )
        }
    }
}

@Composable
private fun renderErrorState(isActivityHighLightError: Boolean, isTimelineError: Boolean, viewModel: NewBamDetailsViewModel) {
    // Either flag is enough to show the full-size error state; the retry sends the same Current
    // and GetActivityHighlight events that the timeline's fallback branch sends.
    if (isActivityHighLightError || isTimelineError) {
        HDLErrorState(
            modifier = Modifier.fillMaxSize(),
            properties = ErrorStateProperties(
                title = stringResource(id = R.string.whoops_generic),
                description = stringResource(id = R.string.progress_error_loading_data_progress),
                buttonTitle = stringResource(id = R.string.try_again),
                onClick = {
                    viewModel.onEvent(ProgressDetailsEvents.Current(""))
                    viewModel.onEvent(ProgressDetailsEvents.GetActivityHighlight)
                }
            ),
        )
    }
}
