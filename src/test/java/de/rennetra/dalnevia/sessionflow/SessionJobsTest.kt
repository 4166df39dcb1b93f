package de.rennetra.dalnevia.sessionflow

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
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
import de.rennetra.dalnevia.favourites.ui.view.FavouritesActivity
import de.rennetra.dalnevia.filter.model.FilterButtonsObject
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionCacheActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFilterActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.reflector.Reflector.reflector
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
        // The library tab opens on a new dashboard.
        val library = StartApp.until(dashboard) { it !== dashboard }
        Taps.tapNode(library, title)
        // Loaded once it shows the session's title: its buttons act on the loaded session.
        return StartApp.shows(StartApp.reach(library, SessionOverviewActivity::class.java), title)
    }

    /** Get started on the overview, the media download, then Start: the session screen. */
    private fun start(overview: Activity): Activity {
        Taps.press(overview.findViewById<Button>(R.id.startButton))
        val cache = StartApp.until(overview) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        Taps.press(cache.findViewById<Button>(R.id.startButton))
        return StartApp.reach(cache, SessionActivity::class.java)
    }

    /** Lets the session's clock run in tenths of a second, noting the steps shown, until [done] (at most a minute). */
    private fun play(session: Activity, seen: MutableSet<String>, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + 60_000
        while (!done(session) && System.currentTimeMillis() < end) {
            seen += Taps.fragments(session)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        seen += Taps.fragments(session)
        return session
    }

    @Before
    fun mediaPlays() = Taps.mediaPlays()

    @Test
    fun allSessionsAndTheTeaserOpenTheSeededSessions() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "All sessions")
        // The library tab opens on a new dashboard.
        val library = StartApp.until(dashboard) { it !== dashboard }
        assertEquals(DashboardActivity::class.java, library.javaClass)
        StartApp.shows(library, "Library", "Morning mobility", "Breathing break")
        Taps.tapNode(library, "Stretching class")
        StartApp.shows(StartApp.reach(library, SessionOverviewActivity::class.java), "A full stretching class on video.", "Beginner")

        Taps.tapNode(dashboard, "Start moving")
        val teaser = StartApp.reach(dashboard, SessionOverviewActivity::class.java)
        StartApp.shows(teaser, "Morning mobility")
        // Left and come back to twice, the overview loads again each time: its exercise rows, laid out in the screen's
        // scroll, keep their spacing.
        val rows = teaser.findViewById<RecyclerView>(R.id.exerciseList)
        val gap = {
            StartApp.until(teaser) { rows.childCount > 1 }
            rows.getChildAt(1).top - rows.getChildAt(0).bottom
        }
        val spacing = gap()
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        repeat(2) {
            val shown = rows.adapter
            instrumentation.callActivityOnPause(teaser)
            instrumentation.callActivityOnStop(teaser)
            instrumentation.callActivityOnRestart(teaser)
            instrumentation.callActivityOnStart(teaser)
            instrumentation.callActivityOnResume(teaser)
            StartApp.until(teaser) { rows.adapter !== shown }
        }
        assertEquals(spacing, gap())
    }

    @Test
    fun theHeartAddsTheSessionToTheFavouritesListAndRemovesIt() {
        val dashboard = StartApp.logIn()
        Taps.tapNode(dashboard, "Morning mobility")
        val overview = StartApp.shows(StartApp.reach(dashboard, SessionOverviewActivity::class.java), "Morning mobility")
        val heart = { screen: Activity -> screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(AppR.id.action_favourite).actionView!! }
        Taps.press(heart(overview))
        StartApp.until(overview) { demo.obj("favourites").has("0/101") && heart(it).findViewById<CheckBox>(AppR.id.cb_fav).isChecked }
        assertTrue(demo.obj("favourites").has("0/101"))
        // Back on the dashboard, the side menu opens the favourites; the session's row there opens its overview again.
        overview.onBackPressed()
        Taps.sideMenu(dashboard)
        Taps.press(dashboard.findViewById(R.id.favouritesText))
        val favourites = StartApp.shows(StartApp.reach(dashboard, FavouritesActivity::class.java), "Morning mobility")
        Taps.tap(favourites, "Morning mobility")
        val again = StartApp.shows(StartApp.reach(favourites, SessionOverviewActivity::class.java), "Morning mobility")
        val ticked = heart(again).findViewById<CheckBox>(AppR.id.cb_fav)
        StartApp.until(again) { ticked.isChecked }
        Taps.press(heart(again))
        StartApp.until(again) { !demo.obj("favourites").has("0/101") && !ticked.isChecked }
        assertFalse(demo.obj("favourites").has("0/101"))
        assertFalse(ticked.isChecked)
    }

    @Test
    fun theMediaDownloadShowsStartOnceEveryFileIsCached() {
        val overview = overview("Morning mobility")
        Taps.press(overview.findViewById<Button>(R.id.startButton))
        val cache = StartApp.until(overview) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        val progress = cache.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(4, progress.max)
        assertEquals(4, cache.externalCacheDir!!.walk().count { it.isFile })
        Taps.press(cache.findViewById<Button>(R.id.startButton))
        StartApp.reach(cache, SessionActivity::class.java)
    }

    @Test
    fun theGuidedSessionGoesThroughEveryStepTypeAndIsRated() {
        val seen = mutableSetOf<String>()
        val overview = overview("Full body flow")
        // The equipment of its exercises (Dumbbells; Dumbbells and Ball), each item once.
        val equipment = overview.findViewById<RecyclerView>(R.id.equipmentList)
        StartApp.until(overview) { equipment.childCount > 0 }
        assertEquals(listOf("Dumbbells", "Ball"), (0 until equipment.childCount).flatMap { Taps.texts(equipment.getChildAt(it)) })
        var session = start(overview)
        // The tip card of the app's first session, shown once the first exercise has started: Got it
        Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Quick tip" in Taps.texts(it.window!!.decorView) } }
        seen += Taps.fragments(session)
        // The card holds the session: 20 s on, behind it, the first exercise's get-ready (some 15 s) has not run; Got it goes on with it.
        val shown = SystemClock.uptimeMillis()
        play(session, seen) { SystemClock.uptimeMillis() > shown + 20_000 }
        Taps.dialog()
        StartApp.shows(session, "Squats", "Get ready")

        // A physical loop, skipped with a reason.
        Taps.press(session.findViewById(AppR.id.pauseSessionButton))
        // Paused, the loop offers the exercise's description video, which the video screen plays.
        Taps.press(session.findViewById(AppR.id.watchVideo))
        val video = StartApp.reach(session, VideoActivity::class.java)
        assertEquals(server.base() + "static/media/d1051.mp4", video.findViewById<StyledPlayerView>(R.id.playerView).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        video.finish()
        Taps.press(session.findViewById(AppR.id.infoSessionButton))
        Taps.dialog()
        session = StartApp.shows(session, "Why do you skip?")
        seen += Taps.fragments(session)
        Taps.press(Taps.row(session.findViewById(AppR.id.answerList), "Too hard"))
        Taps.press(session.findViewById(AppR.id.skipButton))
        session = StartApp.until(session) { demo.obj("answers").has("9") }
        assertEquals("[91]", demo.obj("answers").get("9").toString())

        // The next loop plays through its get-ready and its 40 seconds, then the break, the audio and the yoga step;
        // the audio step also when the user goes Home at it and comes back (the screen stops, then starts again).
        StartApp.shows(session, "Lunges")
        session = play(session, seen) { "AudioSessionFragment" in Taps.fragments(it) }
        reflector(ActivityReflector::class.java, session).run { performPause(); performStop(true, "Home"); performRestart(true); performResume(false, "back") }
        session = play(session, seen) { it.findViewById<View>(R.id.X1)?.isShown == true }
        StartApp.shows(session, "Drink water")
        // The tip, its picture above its text, is taller than this screen: Next waits until a finger has scrolled it to its end.
        Taps.scrollToEnd(session, session.findViewById(R.id.Tf))
        Taps.press(session.findViewById(R.id.X1))
        session = play(session, seen) { it.findViewById<View>(AppR.id.yesButton)?.isShown == true }
        StartApp.shows(session, "A warm-up lowers the risk of injury.")
        assertFalse(StartApp.screenTexts(session).contains("It prepares muscles and joints."))
        // A wrong answer shows the answer, the hint and Next in place of the buttons: Finish, as it is the last step.
        Taps.press(session.findViewById(AppR.id.noButton))
        session = play(session, seen) { it.findViewById<View>(AppR.id.nextButton)?.isShown == true }
        StartApp.shows(session, "It prepares muscles and joints.", "Wrong answer", "Finish")
        Taps.press(session.findViewById(AppR.id.nextButton))
        assertTrue(seen.toString(), seen.containsAll(listOf("SessionLoopExerciseFragment", "SessionSkipFragment", "SessionBreakFragment",
            "AudioSessionFragment", "YogaSessionFragment", "SessionTipExerciseFragment", "SessionQuizExerciseFragment")))

        val finished = StartApp.reach(session, SessionFinishedActivity::class.java)
        StartApp.until(finished) { demo.arr("doneRoutines").toString().contains("\"id\":105") }
        assertTrue(demo.arr("doneRoutines").toString().contains("\"id\":105"))
        val rating = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(AppR.id.greatRateButton) != null } }!!
        Taps.press(rating.findViewById(AppR.id.greatRateButton))
        // The drawer shows its thanks for a second, then closes.
        StartApp.until(finished) { demo.obj("ratings").has("ROUTINE/105") && !rating.isShowing }
        assertEquals("GREAT", demo.obj("ratings").get("ROUTINE/105").asString)
    }

    /** Android recreates the session screen once it shows [step] (after a rotation or a process restore); answers the new screen. */
    private fun recreated(session: Activity, step: String): Activity {
        StartApp.until(session) { step in Taps.fragments(it) }
        val state = Bundle()
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(session)
        instrumentation.callActivityOnStop(session)
        instrumentation.callActivityOnSaveInstanceState(session, state)
        instrumentation.callActivityOnDestroy(session)
        return Robolectric.buildActivity(SessionActivity::class.java, session.intent).setup(state).get()
    }

    @Test
    fun theAudioSessionStartsAgainWhenItsScreenIsRecreated() {
        StartApp.shows(recreated(start(overview("Breathing break")), "AudioSessionFragment"), "Box breathing")
    }

    @Test
    fun theYogaStepsSessionStartsAgainWhenItsScreenIsRecreated() {
        val session = StartApp.shows(start(overview("Back strength")), "Posture")
        Taps.scrollToEnd(session, session.findViewById(R.id.Tf))
        Taps.press(session.findViewById(R.id.X1))
        StartApp.shows(recreated(session, "YogaSessionFragment"), "Posture")
    }

    @Test
    fun theLongVideoOpensTheClassAndAsksForARatingOnReturn() {
        val overview = overview("Stretching class")
        Taps.press(overview.findViewById<Button>(R.id.videoButton))
        assertTrue(Taps.nextIntent(overview)!!.dataString!!.endsWith("static/media/v106.mp4"))
        // Back from the browser tab: the overview resumes and offers the rating.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(overview)
        instrumentation.callActivityOnResume(overview)
        val rating = Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(AppR.id.goodRateButton) != null } }!!
        Taps.press(rating.findViewById(AppR.id.goodRateButton))
        // The drawer shows its thanks for a second, then closes.
        StartApp.until(overview) { demo.obj("ratings").has("ROUTINE/106") && !rating.isShowing }
        assertEquals("GOOD", demo.obj("ratings").get("ROUTINE/106").asString)
    }

    /** The session filter: nothing in the app starts it, so it is started with its own intent. */
    @Test
    fun theSessionFilterShowsTheFilterGroupsAndKeepsTheChoice() {
        val dashboard = StartApp.logIn()
        val filter = StartApp.follow(Robolectric.buildActivity(SessionFilterActivity::class.java, SessionFilterActivity.createIntent(dashboard, 1)).setup().get())
        val groups = filter.findViewById<RecyclerView>(R.id.A7)
        StartApp.until(filter) { groups.childCount > 0 }
        assertEquals(listOf(listOf("Level", "Beginner", "Advanced"), listOf("Type", "Mobility", "Breathing", "Strength")),
            (0 until groups.childCount).map { Taps.texts(groups.getChildAt(it)) })
        Taps.press(Taps.view(groups.getChildAt(0), "Advanced"))
        Taps.press(filter.findViewById<Button>(R.id.D1))
        StartApp.until(filter) { filter.isFinishing }
        assertTrue(filter.isFinishing)
        assertEquals(listOf("Advanced"), (SessionFlowDataManager.pendingFilters!![0] as FilterButtonsObject).options.filter { it.isSelected }.map { it.name })
    }
}
