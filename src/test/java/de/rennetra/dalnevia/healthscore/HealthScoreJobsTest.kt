/*
 * Opens the health score screen with its own intent after logging in, and checks its month tabs,
 * legend and pie against the account's data. It then opens the info screen and checks the order of
 * its texts. The pie's values follow the legend's category order, so the one non-zero slice sits
 * in third place. The info check measures each text's top on screen and waits until the layout
 * puts them in reading order.
 */
package de.rennetra.dalnevia.healthscore

import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.healthscore.ui.view.HealthScoreActivity
import de.rennetra.dalnevia.healthscore.ui.view.HealthScoreInfoActivity
import de.rennetra.dalnevia.views.Pie
import de.rennetra.dalnevia.views.threeTabLayout.ThreeTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ch.css.active365.R as AppR

/** The health score, started with its own intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
class HealthScoreJobsTest : AppTest() {
    @Test
    fun theScoreShowsOneTabAMonthWithTheLastSelectedAndItsInfo() {
        StartApp.logIn()
        // shows waits for the month and year texts and answers the screen that holds them.
        val screen = StartApp.shows(Robolectric.buildActivity(HealthScoreActivity::class.java).setup().get(), "Nov", "2026")
        // The selected month's breakdown: the legend names the categories, the pie has a slice each (the welcome bonus is general activity)
        StartApp.shows(screen, "Movement", "Mindfulness", "General activity", "Nutrition", "Personal challenges")
        val tabs = screen.findViewById<ThreeTabLayout>(AppR.id.monthTabs)
        // A single tab means the data covers one month, and position 0 means that month is
        // selected.
        assertEquals(1, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        // The month's score (the seed's 300 points) in the pie's centre
        val pie = screen.findViewById<Pie>(AppR.id.pie)
        // The centre text starts with the score, then a line break, so only that prefix is
        // checked.
        assertTrue(pie.centerText.startsWith("300\n"))
        // The legend order is Movement, Mindfulness, General activity, Nutrition, Personal
        // challenges. The 300 at index 2 is therefore general activity.
        assertEquals(listOf(0f, 0f, 300f, 0f, 0f), pie.data.dataSet.values.map { it.value })
        // Its info tells the stand-in's highest score
        shadowOf(screen).clickMenuItem(AppR.id.action_info)
        val info = StartApp.shows(StartApp.reach(screen, HealthScoreInfoActivity::class.java), "You can score up to 1000 points a week.")
        // As a phone shows it, its texts stand one under the other, in reading order
        val order = listOf("Dalnevia score", "You can score up to 1000 points a week.", "What counts", "Movement", "Exercise and workouts add to your score.")
        // getLocationOnScreen fills [x, y], so index 1 is the text's top edge.
        val top = { text: String -> IntArray(2).also { Taps.view(info.window.decorView, text).getLocationOnScreen(it) }[1] }
        // takeIf turns false into null, so waitFor keeps trying until every text sits strictly
        // below the previous one. An answer other than true fails, with the expected order in the
        // message.
        assertTrue("Not in reading order: $order", Taps.waitFor { order.map(top).zipWithNext().all { (a, b) -> a < b }.takeIf { it } } == true)
    }
}
