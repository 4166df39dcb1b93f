package de.rennetra.dalnevia.course

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.ShadowAssetFileDescriptorKeptOpen
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.course.ui.view.CourseDetailsActivity
import de.rennetra.dalnevia.course.ui.view.CourseListActivity
import de.rennetra.dalnevia.course.ui.view.QuizFinishedActivity
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.sessionflow.ui.view.ProgramOrCourseFinishedActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionCacheActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionFinishedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.Server.obj
import java.util.concurrent.TimeUnit
import ch.css.active365.R as AppR

/** The course jobs from the rewards tab's course card: the list, a course and its enrolment, a unit's session, the quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAssetFileDescriptorKeptOpen::class])
class CourseJobsTest : AppTest() {
    private val demo get() = server.user("demo@example.com")

    @Before
    fun mediaPlays() = Taps.mediaPlays()

    /** The rewards tab's course card, once its course has loaded: the course list before enrolment, the course's units after. */
    private fun courseCard(): Activity {
        val dashboard = StartApp.logIn()
        dashboard.findViewById<BottomNavigationView>(R.id.navigationNew).selectedItemId = R.id.nav_rewards
        val rewards = StartApp.until(dashboard) { it.findViewById<View>(R.id.Q4)?.run { isShown && hasOnClickListeners() } == true }
        rewards.findViewById<View>(R.id.Q4).performClick()
        return StartApp.follow(rewards)
    }

    private fun unit(title: String, session: String): Activity {
        demo.obj("courses").addProperty("501", "2026-12-01")
        val course = courseCard()
        assertEquals(CourseDetailsActivity::class.java, course.javaClass)
        Taps.row(course.findViewById(R.id.hd), title).performClick()
        val unit = StartApp.follow(course)
        Taps.row(unit.findViewById(R.id.recyclerView), session).performClick()
        return StartApp.follow(unit)
    }

    @Test
    fun theCourseListOpensACourseThatCanBeEnrolledIn() {
        val list = courseCard()
        assertEquals(CourseListActivity::class.java, list.javaClass)
        Taps.row(list.findViewById(R.id.coursesRecyclerView), "Healthy back").performClick()
        StartApp.follow(list)
        val texts = StartApp.screenTexts(list)
        assertTrue(texts.containsAll(listOf("Understand your back and keep it strong.", "Dr. Demo", "Enroll")))
        assertFalse(texts.contains("The server cannot be reached"))
        list.findViewById<Button>(R.id.enrollButton).performClick()
        StartApp.follow(list)
        assertTrue(demo.obj("courses").has("501"))
    }

    @Test
    fun aUnitsSessionIsRecordedInTheCourse() {
        val overview = unit("Move", "Morning mobility")
        overview.findViewById<Button>(R.id.startButton).performClick()
        val cache = StartApp.until(overview, 30) { it is SessionCacheActivity && it.findViewById<View>(R.id.startButton).isShown }
        cache.findViewById<Button>(R.id.startButton).performClick()
        val session = StartApp.follow(cache)
        assertEquals(SessionActivity::class.java, session.javaClass)
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        if (ShadowDialog.getLatestDialog()?.isShowing == true) Taps.dialog() // the tip card of the app's first session
        // Both exercises skipped, each with its reason.
        var finished = session
        repeat(2) {
            session.findViewById<View>(AppR.id.pauseSessionButton).performClick()
            session.findViewById<View>(AppR.id.infoSessionButton).performClick()
            Taps.dialog()
            StartApp.follow(session)
            Taps.row(session.findViewById<RecyclerView>(AppR.id.answerList), "Pain").performClick()
            session.findViewById<View>(AppR.id.skipButton).performClick()
            finished = StartApp.follow(session)
        }
        assertEquals(SessionFinishedActivity::class.java, finished.javaClass)
        assertTrue(demo.arr("doneRoutines").any { it.asJsonObject["id"].asInt == 101 && it.asJsonObject["program"].asString == "unit511" })
    }

    @Test
    fun theQuizOfTheLastUnitCompletesTheCourse() {
        for (id in listOf(101, 103)) demo.arr("doneRoutines").add(obj("id", id, "categoryId", 1, "program", "unit511", "date", "2026-12-02"))
        val overview = unit("Check", "Back quiz")
        overview.findViewById<View>(R.id.p2).performClick()
        val quiz = StartApp.follow(overview)
        val questions = quiz.findViewById<RecyclerView>(R.id.quizRecyclerView)
        assertFalse(StartApp.screenTexts(quiz).contains("Bend your knees, not your back."))
        questions.getChildAt(0).findViewById<View>(R.id.t2).performClick() // "Lift with a straight back": true
        StartApp.follow(quiz)
        // A wrong answer shows the answer, the hint and Next in place of the buttons.
        val second = questions.getChildAt(1)
        second.findViewById<View>(R.id.t2).performClick() // "Bed rest is best for back pain": false
        StartApp.until(quiz, 60) { second.findViewById<View>(R.id.X1).isShown }
        assertTrue(Taps.texts(second).containsAll(listOf("Gentle movement helps more.", "Wrong answer")))
        second.findViewById<View>(R.id.X1).performClick()
        val result = StartApp.follow(quiz)
        assertEquals(QuizFinishedActivity::class.java, result.javaClass)
        assertTrue(StartApp.screenTexts(result).contains("1/2"))
        result.findViewById<Button>(R.id.E1).performClick()
        assertEquals(ProgramOrCourseFinishedActivity::class.java, StartApp.follow(result).javaClass)
        assertEquals("{\"allAnswers\":2,\"rightAnswers\":1}", demo.obj("quizzes").get("512").toString())
        assertTrue(demo.arr("coursesDone").toString().contains("501"))
    }
}
