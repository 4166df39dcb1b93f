/*
 * Draws a scrollable status screen for a connected wearable tracker from a single UI data object
 * that the view model exposes as LiveData. The screen stacks a clickable info card, a row of
 * images showing the wearable-to-tracker-to-Dalnevia flow, a help block for data that is not up to
 * date, and a help block for a sync with issues. Data flows one way, from viewModel.uiData into
 * these composables. Each tappable element sends a ConnectedWearableTrackerScreenUIEvents value
 * back through viewModel.onEvent. The root composable also hands its dataSource to the view model
 * whenever it composes.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.css.active365.R
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackersOthersUIData
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableTrackerScreenUIEvents
import de.rennetra.dalnevia.wearable.viewmodel.DataNotUpToDate
import de.rennetra.dalnevia.wearable.viewmodel.TrackerConnectionFlowUIData

/**
 * Represents the multiple UI States of the ConnectedWearableTrackerStatus Screen
 * Handles Data States.
 * Displays a Tracker Infocard.
 * Displays an options, what a user can do with not connected trackers
 * @param viewModel the ConnectedWearableStatusViewModel to process the status screen logic
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun ConnectedWearableTrackerStatusScreen(
    viewModel: ConnectedWearableStatusViewModel,
    dataSource: DataSource,
) =
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(
                HDLTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The sections are emitted inside this Column, so they stack vertically and share its
        // scroll, full width and horizontal centering.
        onReceiveUiData(viewModel)
        // This runs directly in composition rather than inside an effect, so updateDataSource is
        // called on the first composition and again every time this function recomposes, not only
        // once.
        viewModel.updateDataSource(dataSource)
    }

/**
 * Represents the Content of UI DAta and recompose it.
 * @param viewModel ConnectedWearableStatusViewModel
 */
@Composable
fun onReceiveUiData(
    viewModel: ConnectedWearableStatusViewModel,
) {
    // The state starts from the LiveData's current value. While that value is null, nothing is
    // drawn. Once a value arrives, all four sections draw from that same object, so they always
    // show one consistent snapshot.
    viewModel.uiData.observeAsState().value?.let { uiData ->

        TrackerConnectedView(
            infoCardProperties = uiData.infoCard,
            viewModel = viewModel
        )

        // This sits between the card and the help blocks and takes only flowData, so it sends no
        // events.
        ConnectedTrackerFlow(
            data = uiData.flowData
        )

        // No condition guards this call or the next one, so both help blocks are drawn whenever
        // uiData exists. Any difference between cases has to come from the texts and flags inside
        // the data.
        NotConnectedTracker(
            data = uiData.noUpdateData,
            viewModel = viewModel
        )

        // This section goes last so that its support and learn-more links end the scrollable page.
        SyncedWithIssue(
            data = uiData.otherUIData,
            viewModel = viewModel
        )
    }
}

/**
 * A Card to display a Tracker
 * @param infoCardProperties
 * @param viewModel
 */
@Composable
fun TrackerConnectedView(
    infoCardProperties: InfoCardProperties,
    viewModel: ConnectedWearableStatusViewModel,
) =
    Box(
        modifier = Modifier
            .padding(all = 20.dp)
            .clickable {
                // The padding modifier comes before clickable, so the 20dp margin lies outside the
                // tap area. A tap anywhere on the card itself sends OnClickedDisconnect.
                viewModel.onEvent(
                    ConnectedWearableTrackerScreenUIEvents.OnClickedDisconnect)
            },
        contentAlignment = Alignment.Center,

        ) {
        // Everything the card shows comes from uiData.infoCard, so this composable holds no text
        // of its own.
        HDLInfoCard(infoCardProperties)
    }

/**
 * a Card that explains the wearable flow connected to the tracker.
 * @param data TrackerConnectionFlowUIData
 */
@Composable
fun ConnectedTrackerFlow(
    data: TrackerConnectionFlowUIData,
) =
    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title is placed above the image row, and both are centered by the parent Column.
        ConnectedTrackerTitle(title = data.title)
        ConnectedTrackerFlowInImage(
            data.wearableImage,
            data.trackerImagePath,
            data.dalneviaImage,
            data.arrowImage
        )
    }

/**
 * Lays out five images in a fixed order: wearable, arrow, tracker, arrow, Dalnevia. The one arrow
 * drawable is reused for both gaps. The Row has no width modifier, so it wraps its content and
 * SpaceBetween finds no extra space to share out. The visible gaps come from the arrows' own 10dp
 * side padding.
 */
@Composable
fun ConnectedTrackerFlowInImage(
    @DrawableRes wearableImage: Int,
    trackerImagePath: String,
    @DrawableRes dalneviaImage: Int,
    @DrawableRes arrowImage: Int,
) =
    Row(
        modifier = Modifier.padding(top = 15.dp, bottom = 30.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        ImageWearable(wearableImage)
        ImageArrow(arrowImage)
        ImageTracker(trackerImagePath)
        ImageArrow(arrowImage)
        ImageDalnevia(dalneviaImage)
    }

/**
 * Shows the image row with fixed drawables inside HDLTheme, without needing a view model or
 * LiveData.
 */
@Preview
@Composable
fun PreviewConnectedTrackerFlowInImage() {
    HDLTheme {
        ConnectedTrackerFlowInImage(
            R.drawable.connected_tracker_watch_icon,
            "",
            R.drawable.ic_hum_white_circle,
            R.drawable.connected_tracker_arrow
        )
    }
}

/**
 * The 48dp square matches the tracker image's size, so the two end icons line up around the
 * arrows.
 */
@Composable
fun ImageDalnevia(
    @DrawableRes dalneviaImage: Int,
) = Image(
    painter = painterResource(id = dalneviaImage),
    contentDescription = "Info",
    modifier = Modifier.size(48.dp)
)

/**
 * Unlike the other images, the tracker logo is loaded at runtime from a path through CoilImage
 * rather than from a bundled drawable. ContentScale.Fit keeps the logo's aspect ratio inside the
 * 48dp box.
 */
@Composable
fun ImageTracker(
    imagePath: String,
) =  CoilImage(
            imageModel = imagePath,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Fit,
            contentDescription = "Tracker Logo"
        )

/**
 * No size is set here, so the arrow draws at the drawable's intrinsic size plus 10dp on each side.
 * For example, a 20dp-wide arrow takes up 40dp in the row.
 */
@Composable
fun ImageArrow(
    @DrawableRes arrowImage: Int,
) = Image(
    painter = painterResource(id = arrowImage),
    contentDescription = "Info",
    modifier =
    Modifier.padding(
        start = 10.dp,
        end = 10.dp
    )
)

/**
 * At 24 by 48dp this icon is half as wide as the other images but just as tall, which keeps the
 * row's vertical centering even.
 */
@Composable
fun ImageWearable(
    @DrawableRes wearableImage: Int,
) = Image(
    painter = painterResource(id = wearableImage),
    contentDescription = "Info",
    modifier =
    Modifier
        .width(24.dp)
        .height(48.dp)
)

/**
 * The title's color and style come from HDLTheme, so it follows the theme rather than fixed
 * values.
 */
@Composable
fun ConnectedTrackerTitle(
    title: String,
) = Text(
    text = title,
    color = HDLTheme.colors.text,
    style = HDLTheme.typography.title,
)

/**
 * a view that appears when the tracker data is not up to date
 * @param data DataNotUpToDate
 * @param viewModel ConnectedWearableStatusViewModel
 */
@Composable
fun NotConnectedTracker(
    data: DataNotUpToDate,
    viewModel: ConnectedWearableStatusViewModel,
) =
    Column(
        modifier = Modifier.background(HDLTheme.colors.surface),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The parent Column has no padding of its own, so each child sets its own spacing. This
        // title pads its start, top and end by 25dp.
        Text(
            text = data.title,
            modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.body,
        )

        // This is the first numbered step. Its background is transparent and unrounded, so it
        // blends into the column's surface color instead of showing as a separate card.
        HDLInfoCard(
            InfoCardProperties(
                mediumTitle = data.question1,
                subTitle = data.answer1,
                smallImage = R.drawable.ic_number_one,
                isBackgroundTransparent = true,
                isBackgroundRounded = false
            )
        )

        // The second step is built the same way as the first, with only its texts and number icon
        // changed.
        HDLInfoCard(
            InfoCardProperties(
                mediumTitle = data.question2,
                subTitle = data.answer2,
                smallImage = R.drawable.ic_number_two,
                isBackgroundTransparent = true,
                isBackgroundRounded = false
            )
        )

        // The button sits between step two and step three, so the action to open the wearable app
        // appears right after the steps that lead up to it. It pads 25dp on each side to line up
        // with the title.
        HDLOutlinedButton(
            ButtonProperties(
                text = data.buttonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp)
            ), onClicked = {
                viewModel.onEvent(
                    ConnectedWearableTrackerScreenUIEvents.OnCLickedOpenWearableApp)
            }
        )

        // Only step three adds a 15dp top padding. This keeps it from touching the button directly
        // above it.
        HDLInfoCard(
            InfoCardProperties(
                mediumTitle = data.question3,
                subTitle = data.answer3,
                smallImage = R.drawable.ic_number_three,
                isBackgroundTransparent = true,
                isBackgroundRounded = false,
                modifier = Modifier.padding(top = 15.dp)
            )
        )
    }

/**
 * a view that appears when tracker service is synced but something is unusual
 * @param data ConnectedTrackersOthersUIData
 * @param viewModel ConnectedWearableStatusViewModel
 */
@Composable
fun SyncedWithIssue(
    data: ConnectedTrackersOthersUIData,
    viewModel: ConnectedWearableStatusViewModel,
) =
    Column(
        modifier = Modifier.padding(25.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The Column already pads every side by 25dp, so each child here adds only top spacing to
        // separate itself from the element above.
        Text(
            text = data.syncedButHavingIssueTitle,
            modifier = Modifier.padding(top = 10.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.body,
        )

        Text(
            text = data.syncedButHavingIssueDescription,
            modifier = Modifier.padding(top = 10.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.caption,
        )

        // Hide the button based on the visibility field in the `data`
        if (data.isCheckStatusButtonVisible) {
            // When this button is hidden, the next label keeps its own 40dp top padding, so the
            // layout closes the gap without any other change.
            HDLOutlinedButton(
                ButtonProperties(
                    text = data.syncedButHavingIssueButtonTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp)
                ),
                onClicked = {
                    viewModel.onEvent(ConnectedWearableTrackerScreenUIEvents.OnCLickedCheckWearableAppStatus)
                }
            )
        }

        // Each follow-up block is a body-styled label with a 40dp gap above it, followed by a
        // full-width button with a 15dp gap.
        Text(
            text = data.haveMoreQuestionTitle,
            modifier = Modifier.padding(top = 40.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.body,
        )

        // This button sends OnClickedLearnMore. Opening the target is left to the view model.
        HDLOutlinedButton(
            ButtonProperties(
                text = data.learnMoreButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            ), onClicked = {
                viewModel.onEvent(
                    ConnectedWearableTrackerScreenUIEvents.OnClickedLearnMore)
            }
        )

        // The support label repeats the 40dp spacing of the learn-more label above.
        Text(
            text = data.contactSupportTitle,
            modifier = Modifier.padding(top = 40.dp),
            color = HDLTheme.colors.text,
            style = HDLTheme.typography.body,
        )

        // This button sends OnClickedContactSupport and is the last element on the screen.
        HDLOutlinedButton(
            ButtonProperties(
                text = data.contactSupportButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            ), onClicked = {
                viewModel.onEvent(
                    ConnectedWearableTrackerScreenUIEvents.OnClickedContactSupport)
            }
        )
    }
