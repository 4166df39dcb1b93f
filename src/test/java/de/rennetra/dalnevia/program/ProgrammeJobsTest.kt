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
import de.rennetra.dalnevia.ShadowAssetFileDescriptorKeptOpen

/** The programme job from the discover tab: search by goal, the programme's details, adding it, then its sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetFileDescriptorKeptOpen::class])
class ProgrammeJobsTest : AppTest() {
    @Test
    fun aProgrammeFoundByGoalIsAddedAndOpensItsNextSession() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "More programmes")
        val search = StartApp.follow(dashboard)
        assertEquals(SearchProgrammeActivity::class.java, search.javaClass)
        assertTrue(StartApp.screenTexts(search).containsAll(listOf("Get fit", "Strong back")))
        Taps.row(search.findViewById(R.id.hh), "Strong back").performClick()
        val programmes = StartApp.follow(search)
        val list = programmes.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.follow(programmes)
        assertTrue(StartApp.screenTexts(programmes).contains("Beginner"))
        Taps.row(list, "12 sessions").performClick()

        val details = StartApp.follow(programmes)
        assertEquals(ProgrammeDetailsActivity::class.java, details.javaClass)
        assertTrue(StartApp.screenTexts(details).containsAll(listOf("Strong back", "4 weeks", "12 sessions", "Do 3 sessions a week")))
        details.findViewById<Button>(R.id.b1).performClick()
        val add = StartApp.follow(details)
        assertEquals(AddProgrammeActivity::class.java, add.javaClass)
        add.findViewById<Button>(R.id.j2).performClick()
        val programmeTab = StartApp.follow(add)
        assertEquals(DashboardActivity::class.java, programmeTab.javaClass)
        assertTrue(server.user("demo@example.com").obj("training").has("PROGRAM/201"))

        assertTrue(StartApp.screenTexts(programmeTab).containsAll(listOf("My programmes", "Strong back", "1 / 12")))
        Taps.tapNode(programmeTab, "Strong back")
        val session = StartApp.follow(programmeTab)
        assertEquals(SessionOverviewActivity::class.java, session.javaClass)
        assertTrue(StartApp.screenTexts(session).contains("Morning mobility"))
    }

    /** A session of the programme that is not its last ends on the session's finished screen, not the programme's. */
    @Test
    fun theThirdSessionOfTheProgrammeEndsOnTheSessionFinishedScreen() {
        Taps.mediaPlays()
        val demo = server.user("demo@example.com")
        demo.obj("training").add("PROGRAM/201", obj("type", "PROGRAM", "id", 201))
        for (id in listOf(101, 102)) demo.arr("doneRoutines").add(obj("id", id, "categoryId", 1, "program", "201", "date", "2026-12-01"))
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Nutrition")
        val programmeTab = StartApp.follow(dashboard)
        assertTrue(StartApp.screenTexts(programmeTab).containsAll(listOf("My programmes", "3 / 12")))
        Taps.tapNode(programmeTab, "Strong back")
        val overview = StartApp.follow(programmeTab)
        assertTrue(StartApp.screenTexts(overview).contains("Back strength"))
        overview.findViewById<Button>(R.id.startButton).performClick()
        val cache = StartApp.until(overview, 30) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        cache.findViewById<Button>(R.id.startButton).performClick()
        val session = StartApp.follow(cache)
        assertEquals(SessionActivity::class.java, session.javaClass)
        // The tip step, then the yoga step plays through.
        StartApp.until(session, 60) { it.findViewById<View>(R.id.X1)?.isShown == true }.findViewById<View>(R.id.X1).performClick()
        val finished = StartApp.until(session, 300) { it !is SessionActivity }
        assertEquals(SessionFinishedActivity::class.java, finished.javaClass)
        assertTrue(demo.arr("doneRoutines").any { it.asJsonObject["id"].asInt == 103 && it.asJsonObject["program"].asString == "201" })
    }
}
