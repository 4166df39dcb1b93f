package de.rennetra.dalnevia.sessionflow

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.ShadowAssetFileDescriptorKeptOpen
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionCacheActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFilterActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ch.css.active365.R as AppR

/** The session jobs from the discover tab: the list, the overview with its favourite, media download, the guided session, rating. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetFileDescriptorKeptOpen::class])
class SessionJobsTest : AppTest() {
    private val demo get() = server.user("demo@example.com")

    private fun overview(title: String): Activity {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "All sessions")
        val library = StartApp.follow(dashboard)
        Taps.tapNode(library, title)
        return StartApp.follow(library).also { assertEquals(SessionOverviewActivity::class.java, it.javaClass) }
    }

    /** Get started on the overview, the media download, then Start: the session screen. */
    private fun start(overview: Activity): Activity {
        overview.findViewById<Button>(R.id.startButton).performClick()
        val cache = StartApp.until(overview, 30) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        cache.findViewById<Button>(R.id.startButton).performClick()
        return StartApp.follow(cache).also { assertEquals(SessionActivity::class.java, it.javaClass) }
    }

    /** Lets [seconds] of the session's clock pass in quarter seconds, noting the steps shown, until [done]. */
    private fun play(session: Activity, seen: MutableSet<String>, seconds: Int, done: (Activity) -> Boolean): Activity {
        repeat(seconds * 10) {
            seen += Taps.fragments(session)
            if (done(session)) return session
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return session
    }

    @Before
    fun mediaPlays() = Taps.mediaPlays()

    @Test
    fun allSessionsAndTheTeaserOpenTheSeededSessions() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "All sessions")
        val library = StartApp.follow(dashboard)
        assertEquals(DashboardActivity::class.java, library.javaClass)
        assertTrue(StartApp.screenTexts(library).containsAll(listOf("Library", "Morning mobility", "Breathing break")))
        Taps.tapNode(library, "Stretching class")
        assertTrue(StartApp.screenTexts(StartApp.follow(library)).contains("A full stretching class on video."))

        Taps.tapNode(dashboard, "Start moving")
        val teaser = StartApp.follow(dashboard)
        assertEquals(SessionOverviewActivity::class.java, teaser.javaClass)
        assertTrue(StartApp.screenTexts(teaser).contains("Morning mobility"))
    }

    @Test
    fun theHeartAddsTheSessionToTheFavouritesListAndRemovesIt() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Morning mobility")
        val overview = StartApp.follow(dashboard)
        val heart = overview.findViewById<Toolbar>(R.id.toolbar).menu.findItem(AppR.id.action_favourite).actionView!!
        heart.performClick()
        StartApp.follow(overview)
        assertTrue(demo.obj("favourites").has("0/101"))
        assertTrue(heart.findViewById<CheckBox>(AppR.id.cb_fav).isChecked)
        dashboard.findViewById<View>(R.id.favouritesText).performClick()
        assertTrue(StartApp.screenTexts(StartApp.follow(dashboard)).contains("Morning mobility"))

        heart.performClick()
        StartApp.follow(overview)
        assertFalse(demo.obj("favourites").has("0/101"))
        assertFalse(heart.findViewById<CheckBox>(AppR.id.cb_fav).isChecked)
    }

    @Test
    fun theMediaDownloadShowsStartOnceEveryFileIsCached() {
        val overview = overview("Morning mobility")
        overview.findViewById<Button>(R.id.startButton).performClick()
        val cache = StartApp.until(overview, 30) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        val progress = cache.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(4, progress.max)
        assertEquals(4, cache.externalCacheDir!!.walk().count { it.isFile })
        cache.findViewById<Button>(R.id.startButton).performClick()
        assertEquals(SessionActivity::class.java, StartApp.follow(cache).javaClass)
    }

    @Test
    fun theGuidedSessionGoesThroughEveryStepTypeAndIsRated() {
        val seen = mutableSetOf<String>()
        var session = start(overview("Full body flow"))
        play(session, seen, 2) { false }
        if (ShadowDialog.getLatestDialog()?.isShowing == true) Taps.dialog() // the tip card of the app's first session: Got it

        // A physical loop, skipped with a reason.
        session.findViewById<View>(AppR.id.pauseSessionButton).performClick()
        // Paused, the loop offers the exercise's description video, which the video screen plays.
        session.findViewById<View>(AppR.id.watchVideo).performClick()
        val video = StartApp.follow(session)
        assertEquals(server.base() + "static/media/d1051.mp4", video.findViewById<StyledPlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        video.finish()
        session.findViewById<View>(AppR.id.infoSessionButton).performClick()
        Taps.dialog()
        session = StartApp.follow(session)
        seen += Taps.fragments(session)
        assertTrue(StartApp.screenTexts(session).contains("Why do you skip?"))
        Taps.row(session.findViewById<RecyclerView>(AppR.id.answerList), "Too hard").performClick()
        session.findViewById<View>(AppR.id.skipButton).performClick()
        session = StartApp.follow(session)
        assertEquals("[91]", demo.obj("answers").get("9").toString())

        // The next loop plays through its get-ready and its 40 seconds, then the break, the audio and the yoga step.
        assertTrue(StartApp.screenTexts(session).contains("Lunges"))
        session = play(session, seen, 90) { it.findViewById<View>(R.id.X1)?.isShown == true }
        assertTrue(StartApp.screenTexts(session).contains("Drink water"))
        session.findViewById<View>(R.id.X1).performClick()
        session = play(session, seen, 5) { it.findViewById<View>(AppR.id.yesButton)?.isShown == true }
        assertTrue(StartApp.screenTexts(session).contains("A warm-up lowers the risk of injury."))
        assertFalse(StartApp.screenTexts(session).contains("It prepares muscles and joints."))
        // A wrong answer shows the answer, the hint and Next in place of the buttons.
        session.findViewById<View>(AppR.id.noButton).performClick()
        session = play(session, seen, 60) { it.findViewById<View>(AppR.id.nextButton)?.isShown == true }
        assertTrue(StartApp.screenTexts(session).containsAll(listOf("It prepares muscles and joints.", "Wrong answer")))
        session.findViewById<View>(AppR.id.nextButton).performClick()
        assertTrue(seen.toString(), seen.containsAll(listOf("SessionLoopExerciseFragment", "SessionSkipFragment", "SessionBreakFragment",
            "AudioSessionFragment", "YogaSessionFragment", "SessionTipExerciseFragment", "SessionQuizExerciseFragment")))

        val finished = StartApp.follow(session)
        assertEquals(SessionFinishedActivity::class.java, finished.javaClass)
        assertTrue(demo.arr("doneRoutines").toString().contains("\"id\":105"))
        ShadowDialog.getLatestDialog().findViewById<View>(AppR.id.greatRateButton).performClick()
        StartApp.follow(finished)
        assertEquals("GREAT", demo.obj("ratings").get("ROUTINE/105").asString)
    }

    @Test
    fun theLongVideoOpensTheClassAndAsksForARatingOnReturn() {
        val overview = overview("Stretching class")
        overview.findViewById<Button>(R.id.videoButton).performClick()
        assertTrue(shadowOf(overview).nextStartedActivity.dataString!!.endsWith("static/media/v106.mp4"))
        // Back from the browser tab: the overview resumes and offers the rating.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(overview)
        instrumentation.callActivityOnResume(overview)
        StartApp.follow(overview)
        ShadowDialog.getLatestDialog().findViewById<View>(AppR.id.goodRateButton).performClick()
        StartApp.follow(overview)
        assertEquals("GOOD", demo.obj("ratings").get("ROUTINE/106").asString)
    }

    /** The session filter: nothing in the app starts it, so it is started with its own intent. */
    @Test
    fun theSessionFilterShowsTheFilterGroupsAndKeepsTheChoice() {
        val dashboard = StartApp.logIn()
        val filter = StartApp.follow(Robolectric.buildActivity(SessionFilterActivity::class.java, SessionFilterActivity.createIntent(dashboard, 1)).setup().get())
        val groups = filter.findViewById<RecyclerView>(R.id.A7)
        assertEquals(listOf(listOf("Level", "BEGINNER", "ADVANCED"), listOf("Type", "mobility", "breathing", "strength")),
            (0 until groups.childCount).map { Taps.texts(groups.getChildAt(it)) })
        Taps.view(groups.getChildAt(0), "ADVANCED").performClick()
        filter.findViewById<Button>(R.id.D1).performClick()
        StartApp.follow(filter)
        assertTrue(filter.isFinishing)
        assertEquals(listOf("ADVANCED"), (SessionFlowDataManager.pendingFilters!![0] as FilterButtonsObject).options.filter { it.isSelected }.map { it.name })
    }
}
