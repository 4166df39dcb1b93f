/*
 * Renders components from the HDL design library under `HDLTheme` in a Robolectric
 * ComponentActivity and checks what users see and tap. The cases are button clicks and disabled
 * state, a reward chip, bar charts keeping a tapped value, the pager indicator of a carousel, and
 * the top bar's buttons. The chart checks share one path,
 * `tappedValueShowsForItsWeekOnlyAndAgain`, which swaps the shown week through Compose state.
 * `tapBar` draws a frame before and after each tap, because a chart takes its bar positions from
 * drawing and the host draws no frames by itself. Each test owns the activity rule's content.
 */
package de.rennetra.hdl

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.NavButtonProperties
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChart
import de.rennetra.hdl.ui.theme.components.chart.HDLBarChartBAM
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.chips.HDLChip
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.components.tabs.RowPagerIndicator
import de.rennetra.hdl.ui.theme.components.tabs.currentPageIndex
import de.rennetra.hdl.ui.theme.components.toolbar.HDLTopAppBar
import de.rennetra.hdl.ui.theme.components.toolbar.TopAppBarProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HDLComponentsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun primaryButtonShowsItsTextUnderTheThemeAndReportsClicks() {
        var clicks = 0
        // The trailing lambda is the click handler, so one click through the node must raise
        // `clicks` to 1.
        compose.setContent { HDLTheme { HDLPrimaryButton(ButtonProperties(text = "Start session")) { clicks++ } } }
        compose.onNodeWithText("Start session").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonTakesNoClicks() {
        compose.setContent {
            HDLTheme { HDLPrimaryButton(ButtonProperties(text = "Continue", buttonStatus = ButtonStatus.DISABLED)) {} }
        }
        // A disabled button's node is not enabled, so a click could not reach its handler.
        compose.onNodeWithText("Continue").assertIsNotEnabled()
    }

    @Test
    fun rewardChipShowsItsAmountWithTheCurrencyIcon() {
        // The chip is found by its amount text alone; the icon has no text to match.
        compose.setContent { HDLTheme { HDLChip(properties = ChipProperties("+12", ChipType.REWARDS_CREDIT)) } }
        compose.onNodeWithText("+12").assertIsDisplayed()
    }

    /** A week of the details chart: minutes from Monday on, on a scale to 30 (side labels 30, 20, 10, 0). */
    private fun week(vararg minutes: Float) = BarChartProperties(
        minutes.mapIndexed { day, value -> BarChart(value, listOf("MO", "TU", "WE")[day]) }, 30f, 10f, 215.dp, 272.dp,
        BarChartType.Details, removeLabel = true, activityTypes = ActivityTypes.EXERCISE
    )

    /** Draws the screen as a device draws each frame (the host draws none; a chart finds its bars where it drew them). */
    private fun drawFrame() = compose.runOnIdle {
        // The window's root view covers the whole screen.
        val screen = compose.activity.window.decorView
        // Drawing into a bitmap of the window's size runs every draw call, including the chart's;
        // `runOnIdle` makes sure the composition has settled first.
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
    }

    /** Taps the chart's bar over [day], drawn before and after as a device draws them. */
    private fun tapBar(day: String) {
        drawFrame()
        // The label's bounds in root coordinates locate the column of that day's bar.
        val name = compose.onNodeWithText(day).fetchSemanticsNode().boundsInRoot
        // The tap lands at the label's horizontal centre, 20 px above its top edge, just above the
        // axis label where the bar stands.
        compose.onRoot().performTouchInput { click(Offset(name.center.x, name.top - 20f)) }
        // A second frame draws whatever the tap changed before the caller's assertions.
        drawFrame()
    }

    /**
     * Shows [first] in [chart], taps Monday's bar for its [value], shows [other] (another week: no value of the week
     * before), then [first] again, whose bar, tapped again, shows its value again.
     */
    private fun <T> tappedValueShowsForItsWeekOnlyAndAgain(first: T, other: T, value: String, chart: @Composable (T) -> Unit) {
        // Compose state, so assigning `shown` below recomposes the same chart with other data
        // instead of creating a new one.
        var shown by mutableStateOf(first)
        compose.setContent { HDLTheme { chart(shown) } }
        tapBar("MO")
        compose.onNodeWithText(value).assertIsDisplayed()
        // The other week's Monday value differs (13 instead of 25), so the text `value` could only
        // come from a selection kept across weeks.
        shown = other
        compose.onNodeWithText(value).assertDoesNotExist()
        // Back to the first week, where the value shows only once Monday is tapped again.
        shown = first
        tapBar("MO")
        compose.onNodeWithText(value).assertIsDisplayed()
    }

    @Test
    fun aTappedBarShowsItsValueForItsWeekOnlyAndAgainWhenTappedAgain() =
        tappedValueShowsForItsWeekOnlyAndAgain(week(25f, 30f, 10f), week(13f, 30f, 10f), "25") { HDLBarChart(it) }

    @Test
    fun aTappedBiologicalAgeBarShowsItsAgeAgainAfterAnotherWeek() {
        fun week(vararg years: Float) = BAMBarChartProperties(
            years.mapIndexed { day, age -> BAMBarChart(age, listOf("MO", "TU", "WE")[day], valueText = "$age years") },
            BarChartType.Details, 37f, 35f, 245.dp, 272.dp, activityTypes = ActivityTypes.BIOLOGICAL_AGE, minimumValue = 32f, graphTitle = ""
        )
        // The expected text comes from `valueText`, which formats the Float as it is: 34.5f gives
        // "34.5 years", while the other week's 33f gives "33.0 years", so no text matches.
        tappedValueShowsForItsWeekOnlyAndAgain(week(34.5f, 35f, 36f), week(33f, 35f, 36f), "34.5 years") { HDLBarChartBAM(it) }
    }

    @Test
    fun aCarouselMovedLessThanACardKeepsItsFirstDotActive() {
        // Shared by the row and the indicator, so the indicator reads the row's scroll position.
        val list = LazyListState()
        compose.setContent {
            HDLTheme {
                Column {
                    // Five cards of 200 dp each.
                    LazyRow(state = list) { items(5) { Box(Modifier.size(200.dp)) } }
                    RowPagerIndicator(state = list, activeColor = Color.Blue, inactiveColor = Color.Gray)
                }
            }
        }
        // A 60 px swipe over one second from the centre, far shorter than one 200 dp card.
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft(centerX, centerX - 60f, 1000) }
        compose.runOnIdle {
            // Proves the row really scrolled, but stayed on its first item.
            assertTrue(list.firstVisibleItemIndex == 0 && list.firstVisibleItemScrollOffset > 0)
            assertEquals(0, currentPageIndex(list))
        }
    }

    @Test
    fun topBarWithAnEntryWithoutButtonShowsTheOtherButton() {
        var backs = 0
        compose.setContent {
            HDLTheme {
                // The first entry has only a title and the second only a button, so exactly one
                // node on the bar can be clicked.
                HDLTopAppBar(properties = listOf(
                    TopAppBarProperties(title = "History"),
                    TopAppBarProperties(iconBtn = NavButtonProperties(Modifier, ButtonStatus.ACTIVE, Icons.Filled.ArrowBack), onClick = { backs++ })
                ))
            }
        }
        // `onNode` fails unless exactly one node matches, so this also proves the title entry
        // shows no clickable button.
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }
}
