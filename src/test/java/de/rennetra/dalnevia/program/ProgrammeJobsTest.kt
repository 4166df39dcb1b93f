package de.rennetra.dalnevia.program

import android.view.View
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
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionCacheActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import server.Server.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector
import de.rennetra.dalnevia.ShadowAssetFileDescriptorKeptOpen

/** The programme job from the discover tab: search by goal, the programme's details, adding it, then its sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetFileDescriptorKeptOpen::class])
class ProgrammeJobsTest : AppTest() {
    @Test
    fun aProgrammeFoundByGoalIsAddedAndOpensItsNextSession() {
        val programmes = openStrongBackProgrammes()
        // Its last programme is scrolled to.
        val list = programmes.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Taps.press(Taps.row(list, "12 sessions"))

        val details = StartApp.shows(StartApp.reach(programmes, ProgrammeDetailsActivity::class.java), "Strong back", "4 weeks", "12 sessions", "Do 3 sessions a week")
        Taps.press(details.findViewById<Button>(R.id.b1))
        val add = StartApp.reach(details, AddProgrammeActivity::class.java)
        // Adding acts once the programme has loaded there.
        Taps.press(Taps.waitFor { add.findViewById<Button>(R.id.j2).takeIf { it.hasOnClickListeners() } }!!)
        val programmeTab = StartApp.reach(add, DashboardActivity::class.java)
        StartApp.until(programmeTab) { server.user("demo@example.com").obj("training").has("PROGRAM/201") }
        assertTrue(server.user("demo@example.com").obj("training").has("PROGRAM/201"))

        StartApp.shows(programmeTab, "My programmes", "Strong back", "1 / 12")
        Taps.tapNode(programmeTab, "Strong back")
        StartApp.shows(StartApp.reach(programmeTab, SessionOverviewActivity::class.java), "Morning mobility")
    }

    /** A goal with more programmes than one page: its list ends in a loading row while programmes are left, and loses it once a finger has scrolled the rest in. */
    @Test
    fun aGoalsListEndsInALoadingRowUntilItsLastProgrammeIsIn() {
        val programs = server.seed.getAsJsonArray("programs")
        for (i in 1..10) programs.add(programs[0].asJsonObject.deepCopy().apply { addProperty("id", 210 + i); addProperty("title", "Back programme $i") })
        // The first page (10 of the 11 programmes) has loaded.
        val programmes = openStrongBackProgrammes()
        val list = programmes.findViewById<RecyclerView>(R.id.list)
        val spinning = { Taps.views(list).any { it.id == R.id.progress && it.isShown } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue("No loading row ends the list: ${Taps.texts(list)}", Taps.waitFor(10) { spinning().takeIf { it } } == true)

        list.scrollToPosition(0)
        Taps.waitFor { list.takeIf { it.canScrollVertically(1) } }
        Taps.scrollToEnd(programmes, list)
        // The second page brings the last programme; the list is scrolled to its end until that shows.
        Taps.waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); "Back programme 10".takeIf { list.isShown && it in Taps.texts(list) } } ?: throw AssertionError("No second page: ${Taps.texts(list)}")
        // The row's spinner fades out as the row is bound again; it is gone once nothing spins.
        assertTrue("The loading row still spins under the last programme", Taps.waitFor(10) { true.takeIf { !spinning() } } == true)
    }

    /** A session of the programme that is not its last ends on the session's finished screen, not the programme's. */
    @Test
    fun theThirdSessionOfTheProgrammeEndsOnTheSessionFinishedScreen() {
        Taps.mediaPlays()
        val demo = server.user("demo@example.com")
        demo.obj("training").add("PROGRAM/201", obj("type", "PROGRAM", "id", 201))
        for (id in listOf(101, 102)) demo.arr("doneRoutines").add(obj("id", id, "categoryId", 1, "program", "201", "date", "2026-12-01"))
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Programmes")
        val programmeTab = StartApp.shows(dashboard, "My programmes", "3 / 12")
        Taps.tapNode(programmeTab, "Strong back")
        // Loaded once it shows the session's title: its buttons act on the loaded session.
        val overview = StartApp.shows(StartApp.reach(programmeTab, SessionOverviewActivity::class.java), "Back strength")
        Taps.press(overview.findViewById<Button>(R.id.startButton))
        val cache = StartApp.until(overview) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        Taps.press(cache.findViewById<Button>(R.id.startButton))
        val session = StartApp.reach(cache, SessionActivity::class.java)
        // The tip step, then the yoga step plays through, also when the user goes Home at it and comes back:
        // the screen pauses and stops, then starts and resumes again.
        // Next waits until a finger has scrolled the tip, taller than this screen, to its end.
        val tip = StartApp.until(session) { it.findViewById<View>(R.id.X1)?.isShown == true }
        Taps.scrollToEnd(tip, tip.findViewById(R.id.Tf))
        Taps.press(tip.findViewById(R.id.X1))
        StartApp.shows(session, "Cobra")
        reflector(ActivityReflector::class.java, session).run { performPause(); performStop(true, "Home"); performRestart(true); performResume(false, "back") }
        val finished = StartApp.until(session, 300) { it !is SessionActivity }
        assertEquals(SessionFinishedActivity::class.java, finished.javaClass)
        StartApp.shows(finished, "You finished session 3 of 12")
        StartApp.until(finished) { demo.arr("doneRoutines").any { it.asJsonObject["id"].asInt == 103 && it.asJsonObject["program"].asString == "201" } }
        assertTrue(demo.arr("doneRoutines").any { it.asJsonObject["id"].asInt == 103 && it.asJsonObject["program"].asString == "201" })
    }

    /** From the dashboard's "More programmes", the goal "Strong back"'s programme list, once it has loaded (it shows the level). */
    private fun openStrongBackProgrammes(): ProgrammeListActivity {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "More programmes")
        val search = StartApp.shows(StartApp.reach(dashboard, SearchProgrammeActivity::class.java), "Get fit", "Strong back")
        Taps.press(Taps.row(search.findViewById(R.id.hh), "Strong back"))
        val programmes = StartApp.reach(search, ProgrammeListActivity::class.java)
        StartApp.shows(programmes, "Beginner")
        return programmes
    }
}
