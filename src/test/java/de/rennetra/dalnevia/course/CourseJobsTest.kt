/*
 * Walks the course jobs reached from the rewards tab, under Robolectric. courseCard logs in and
 * opens the course screen; unit builds on it, first seeding an enrolment and then opening a unit's
 * session or quiz. Each test then checks what the server records for the demo user once the
 * screens have acted. Seeds are written to the user record before logging in, so the app finds
 * them when it loads. Media playback is set up before each test, and the class applies
 * ShadowAssetFileDescriptorKeptOpen to every test.
 */
package de.rennetra.dalnevia.course

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.ShadowAssetFileDescriptorKeptOpen
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.course.ui.view.CourseDetailsActivity
import de.rennetra.dalnevia.course.ui.view.CourseListActivity
import de.rennetra.dalnevia.course.ui.view.QuizActivity
import de.rennetra.dalnevia.course.ui.view.QuizFinishedActivity
import de.rennetra.dalnevia.course.ui.view.QuizOverviewActivity
import de.rennetra.dalnevia.course.ui.view.UnitOverviewActivity
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.sessionflow.ui.view.ProgramOrCourseFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionCacheActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server.obj
import ch.css.active365.R as AppR

/** The course jobs from the rewards tab's course card: the list, a course and its enrolment, a unit's session, the quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetFileDescriptorKeptOpen::class])
class CourseJobsTest : AppTest() {
    /**
     * A getter, so each read calls server.user again and sees the record as the app last changed
     * it.
     */
    private val demo get() = server.user("demo@example.com")

    /**
     * Runs before every test, so the sessions started below can play their media.
     */
    @Before
    fun mediaPlays() = Taps.mediaPlays()

    /** The rewards tab's course card, once its course has loaded: the course list before enrolment, the course's units after. */
    private fun <T : Activity> courseCard(screen: Class<T>): T {
        val dashboard = StartApp.logIn()
        Taps.press(dashboard.findViewById(R.id.nav_rewards))
        // Waits until the view is shown and has a click listener; a press before then would have
        // no listener to run.
        val rewards = StartApp.until(dashboard) { it.findViewById<View>(R.id.Q4)?.run { isShown && hasOnClickListeners() } == true }
        Taps.press(rewards.findViewById(R.id.Q4))
        // Which screen comes up depends on the enrolment seeded in the user record, so the caller
        // names the class it expects.
        return StartApp.reach(rewards, screen)
    }

    /** The [screen] of the unit's [session], once it has loaded (it shows the session's title). */
    private fun <T : Activity> unit(title: String, session: String, screen: Class<T>): Activity {
        // Seeding the enrolment before courseCard logs in makes the card open
        // CourseDetailsActivity rather than the list.
        demo.obj("courses").addProperty("501", "2026-12-01")
        val course = courseCard(CourseDetailsActivity::class.java)
        Taps.press(Taps.row(course.findViewById(R.id.hd), title))
        val unit = StartApp.reach(course, UnitOverviewActivity::class.java)
        Taps.press(Taps.row(unit.findViewById(R.id.recyclerView), session))
        // Returned only once the screen shows the session's title, meaning its data has loaded.
        return StartApp.shows(StartApp.reach(unit, screen), session)
    }

    @Test
    fun theCourseListOpensACourseThatCanBeEnrolledIn() {
        // With no enrolment seeded, the card opens the course list.
        val list = courseCard(CourseListActivity::class.java)
        Taps.press(Taps.row(list.findViewById(R.id.coursesRecyclerView), "Healthy back"))
        StartApp.shows(list, "Understand your back and keep it strong.", "Dr. Demo", "Enroll")
        // Guards against an error text showing next to the loaded details.
        assertFalse(StartApp.screenTexts(list).contains("The server cannot be reached"))
        Taps.press(list.findViewById<Button>(R.id.enrollButton))
        // Enrolment is sent asynchronously, so the test waits for the server record before
        // asserting.
        StartApp.until(list) { demo.obj("courses").has("501") }
        assertTrue(demo.obj("courses").has("501"))
    }

    @Test
    fun aUnitsSessionIsRecordedInTheCourse() {
        val overview = unit("Move", "Morning mobility", SessionOverviewActivity::class.java)
        Taps.press(overview.findViewById<Button>(R.id.startButton))
        // until returns the activity that matches, here the cache screen once its start button
        // shows.
        val cache = StartApp.until(overview) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        Taps.press(cache.findViewById<Button>(R.id.startButton))
        val session = StartApp.reach(cache, SessionActivity::class.java)
        // The tip card of the app's first session, shown once the first exercise has started: Got it
        Taps.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "Quick tip" in Taps.texts(it.window!!.decorView) } }
        Taps.dialog()
        // Both exercises skipped, each with its reason (each once it has started: its buttons act then).
        repeat(2) {
            // takeIf yields null until the pause button has its listener, which happens only once
            // the exercise has started.
            Taps.press(Taps.waitFor { session.findViewById<View>(AppR.id.pauseSessionButton)?.takeIf { it.hasOnClickListeners() } }!!)
            Taps.press(session.findViewById(AppR.id.infoSessionButton))
            Taps.dialog()
            StartApp.until(session) { it.findViewById<View>(AppR.id.answerList) != null }
            // A reason must be chosen in the answer list before the skip is accepted.
            Taps.press(Taps.row(session.findViewById<RecyclerView>(AppR.id.answerList), "Pain"))
            Taps.press(session.findViewById(AppR.id.skipButton))
        }
        val finished = StartApp.reach(session, SessionFinishedActivity::class.java)
        // A lambda, so each call reads the server again; it matches both the session id and the
        // unit it was done in.
        val recorded = { demo.arr("doneRoutines").any { it.asJsonObject["id"].asInt == 101 && it.asJsonObject["program"].asString == "unit511" } }
        StartApp.until(finished) { recorded() }
        assertTrue(recorded())
    }

    @Test
    fun theQuizOfTheLastUnitCompletesTheCourse() {
        // Both of the unit's sessions are already done, so finishing the quiz leaves nothing open
        // and completes the course.
        for (id in listOf(101, 103)) demo.arr("doneRoutines").add(obj("id", id, "categoryId", 1, "program", "unit511", "date", "2026-12-02"))
        val overview = unit("Check", "Back quiz", QuizOverviewActivity::class.java)
        Taps.press(overview.findViewById<View>(R.id.p2))
        val quiz = StartApp.reach(overview, QuizActivity::class.java)
        val questions = quiz.findViewById<RecyclerView>(R.id.quizRecyclerView)
        val points = quiz.findViewById<TextView>(R.id.pointsText)
        // A question is answered once the carousel shows it whole. The answer shows only once the question is
        // answered; a right answer counts once its points have flown to the counter, and the quiz moves on by itself.
        val question = { text: String ->
            Taps.waitFor { Taps.row(questions, text).takeIf { it.left >= 0 && it.right <= questions.width } } ?: throw AssertionError("The quiz doesn't show \"$text\"")
        }
        val first = question("Lift with a straight back.")
        // The answer text stays hidden until the question is answered.
        assertFalse(StartApp.screenTexts(quiz).contains("Bend your knees, not your back."))
        Taps.press(first.findViewById(R.id.t2)) // true
        // The counter reads 1 only after the points have flown to it, which also lets the quiz
        // move on.
        Taps.waitFor { points.text.toString().takeIf { it == "1" } }
        // A wrong answer shows the answer, the hint and Next in place of the buttons.
        val second = question("Bed rest is best for back pain.")
        Taps.press(second.findViewById(R.id.t2)) // false
        listOf("Gentle movement helps more.", "Wrong answer").forEach { Taps.view(second, it) }
        Taps.press(Taps.view(second, "Finish"))
        // One right answer out of two questions shows as 1/2.
        val result = StartApp.shows(StartApp.reach(quiz, QuizFinishedActivity::class.java), "1/2")
        Taps.press(result.findViewById<Button>(R.id.E1))
        val done = StartApp.reach(result, ProgramOrCourseFinishedActivity::class.java)
        StartApp.until(done) { demo.obj("quizzes").has("512") && demo.arr("coursesDone").toString().contains("501") }
        // The server stores exactly both counts, so extra or renamed fields would fail this check.
        assertEquals("{\"allAnswers\":2,\"rightAnswers\":1}", demo.obj("quizzes").get("512").toString())
        assertTrue(demo.arr("coursesDone").toString().contains("501"))
    }
}
