package de.rennetra.dalnevia.program

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.search.ui.view.AddProgrammeActivity
import de.rennetra.dalnevia.search.ui.view.ProgrammeDetailsActivity
import de.rennetra.dalnevia.search.ui.view.ProgrammeListActivity
import de.rennetra.dalnevia.search.ui.view.SearchProgrammeActivity
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The programme job from the discover tab: search by goal, the programme's details, adding it, then its sessions. */
@RunWith(RobolectricTestRunner::class)
class ProgrammeJobsTest : AppTest() {
    @Test
    fun aProgrammeFoundByGoalIsAddedAndOpensItsNextSession() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "More programmes")
        val search = StartApp.shows(StartApp.reach(dashboard, SearchProgrammeActivity::class.java), "Get fit", "Strong back")
        Taps.row(search.findViewById(R.id.hh), "Strong back").performClick()
        val programmes = StartApp.reach(search, ProgrammeListActivity::class.java)
        // The list has loaded once it shows the level; then its last programme is scrolled to.
        StartApp.shows(programmes, "Beginner")
        val list = programmes.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Taps.row(list, "12 sessions").performClick()

        val details = StartApp.shows(StartApp.reach(programmes, ProgrammeDetailsActivity::class.java), "Strong back", "4 weeks", "12 sessions", "Do 3 sessions a week")
        details.findViewById<Button>(R.id.b1).performClick()
        val add = StartApp.reach(details, AddProgrammeActivity::class.java)
        // Adding acts once the programme has loaded there.
        Taps.waitFor { add.findViewById<Button>(R.id.j2).takeIf { it.hasOnClickListeners() } }!!.performClick()
        val programmeTab = StartApp.reach(add, DashboardActivity::class.java)
        StartApp.until(programmeTab) { server.user("demo@example.com").obj("training").has("PROGRAM/201") }
        assertTrue(server.user("demo@example.com").obj("training").has("PROGRAM/201"))

        StartApp.shows(programmeTab, "My programmes", "Strong back", "1 / 12")
        Taps.tapNode(programmeTab, "Strong back")
        StartApp.shows(StartApp.reach(programmeTab, SessionOverviewActivity::class.java), "Morning mobility")
    }
}
