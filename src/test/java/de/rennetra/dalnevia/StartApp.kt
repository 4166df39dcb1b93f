package de.rennetra.dalnevia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import de.rennetra.dalnevia.utils.SharedPreferenceHelper
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.views.InputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import keystore.AndroidKeyStoreProvider
import server.Server

/**
 * The start: the backend stand-in on a free loopback port, the one base-URL setting pointed at it, then the app as
 * Android starts it (the application, then the launcher activity), following each activity it starts until the
 * screen settles, and printing what the screen shows. `main` runs it through JUnitCore, with Robolectric as host.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        // The port comes from -Dport; the default 0 leaves the choice to the system, and
        // server.base() reports the address actually bound.
        val server = Server.start(Integer.getInteger("port", 0))
        AppSettingsImpl.baseUrl = server.base()
        println("Backend stand-in: ${server.base()}")
        val screen = launch()
        println("Screen: ${screen.javaClass.name}")
        screenTexts(screen).forEach { println("  $it") }
        server.stop()
    }

    companion object {
        /**
         * Each quiet round idles the looper 25 ms, so the default 40 makes the one second that
         * follow waits for; -DquietRounds overrides it.
         */
        private val QUIET_ROUNDS = Integer.getInteger("quietRounds", 40)

        /** Starts the launcher activity of the manifest and follows the activities it starts. */
        fun launch(): Activity {
            // Frames come with the clock, so an endless animation doesn't keep the looper busy.
            ShadowChoreographer.setPaused(true)
            // Android's key store is the device's part (the PIN is kept with its key): the stand-in from stubs/.
            AndroidKeyStoreProvider.install()
            val app = DalneviaApp.requireInstance()
            // The launcher intent comes from the manifest; the !! fails the run when the app
            // declares none.
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            return follow(Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get())
        }

        /**
         * Lets the main looper and the background work run until [activity] and the activities it starts settle: no
         * activity started and the main looper idle for a second of rounds in a row (at most 400 rounds). A quiet
         * screen is not a loaded one: what a test checks next, it waits for ([until], [reach], [shows]).
         * `-DquietRounds=N` cuts the rounds for a run that finds the tests that lean on this quiet time.
         */
        fun follow(activity: Activity): Activity {
            var current = activity
            var quiet = 0
            // At most 400 rounds, so a screen that keeps starting activities or never idles still
            // returns.
            for (round in 0 until 400) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                // Both the activity and the application are asked; reading nextStartedActivity
                // takes the intent off its queue, so each start is followed once.
                val next: Intent? = shadowOf(current).nextStartedActivity ?: shadowOf(current.application).nextStartedActivity
                if (next?.component != null) {
                    // The started activity replaces current; the one before is neither paused nor
                    // destroyed here, which AppTest's cleanup does after the test.
                    current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                    quiet = 0
                } else {
                    Thread.sleep(25)
                    // Only consecutive idle rounds count: any busy round resets the count to 0, so
                    // 40 means 40 idle rounds in a row.
                    quiet = if (ShadowLooper.shadowMainLooper().isIdle) quiet + 1 else 0
                    if (quiet == QUIET_ROUNDS) break
                }
            }
            return current
        }

        /**
         * Runs the main looper and the background work, following started activities as [follow] does, until [done]
         * holds for the current screen (at most [seconds]); answers that screen.
         */
        fun until(activity: Activity, seconds: Int = 60, done: (Activity) -> Boolean): Activity {
            var current = activity
            // A wall-clock deadline; done is checked before each round, so a screen that already
            // satisfies it returns at once.
            val end = System.currentTimeMillis() + seconds * 1000L
            while (!done(current) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                val next: Intent? = shadowOf(current).nextStartedActivity ?: shadowOf(current.application).nextStartedActivity
                // Unlike follow there is no quiet count or round cap; only done or the deadline
                // ends the loop.
                if (next?.component != null) current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                else Thread.sleep(25)
            }
            return current
        }

        /** Runs the app from [from], following the screens it starts, until the screen is a [screen]; answers it. */
        fun <T : Activity> reach(from: Activity, screen: Class<T>): T {
            val reached = until(from) { screen.isInstance(it) }
            // until answers whatever screen it is on when time runs out, so this assert names the
            // class actually reached.
            assertEquals(screen, reached.javaClass)
            return screen.cast(reached)
        }

        /** Runs the app until [activity] (or the screen it starts) shows all [texts]; answers that screen. */
        fun shows(activity: Activity, vararg texts: String): Activity {
            val screen = until(activity) { screenTexts(it).containsAll(texts.toList()) }
            // until may have timed out; the message then lists the wanted texts and every text
            // shown.
            assertTrue("No ${texts.toList()} on ${screen.javaClass.simpleName}: ${screenTexts(screen)}", screenTexts(screen).containsAll(texts.toList()))
            return screen
        }

        /** Logs in through the introduction and log-in screens, as a user does, and answers the dashboard once it shows its first tab. */
        fun logIn(email: String = "demo@example.com", password: String = "demo-pass-1"): Activity {
            val intro = reach(launch(), IntroductionActivity::class.java)
            // the intro's buttons take taps once its data binding has run (on a frame)
            until(intro) { intro.findViewById<View>(ch.css.active365.R.id.loginButton).hasOnClickListeners() }
            Taps.press(intro.findViewById(ch.css.active365.R.id.loginButton))
            val login = follow(intro)
            // The e-mail and password fields go by the ids Uk and Dc from this package's R.
            login.findViewById<InputEditText>(R.id.Uk).text = email
            val passwordField = login.findViewById<InputEditText>(R.id.Dc)
            passwordField.text = password
            // The DONE action on the inner EditText submits the form, as the keyboard's key would.
            editText(passwordField).onEditorAction(EditorInfo.IME_ACTION_DONE)
            val dashboard = reach(login, DashboardActivity::class.java)
            until(dashboard) { dashboard.supportFragmentManager.findFragmentById(ch.css.active365.R.id.rootView) != null }
            return dashboard
        }

        /** Presses the bottom tab [item] of [dashboard]; answers the dashboard once the tab's screen is there. */
        fun tab(dashboard: Activity, item: Int): Activity {
            val fragments = (dashboard as FragmentActivity).supportFragmentManager
            // Kept so the wait below can tell the new tab's fragment from this one by identity.
            val shown = fragments.findFragmentById(ch.css.active365.R.id.rootView)
            Taps.press(dashboard.findViewById(item))
            // Ready means a different fragment in rootView that is resumed; tapping the tab
            // already shown never meets this, so the wait runs to its 60 seconds.
            until(dashboard) { fragments.findFragmentById(ch.css.active365.R.id.rootView).let { it != null && it !== shown && it.isResumed } }
            return dashboard
        }

        /** The EditText inside [view] (the app's input views wrap one). */
        fun editText(view: View): EditText =
            if (view is EditText) view else (0 until (view as ViewGroup).childCount).asSequence()
                .mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

        /** The texts the screen shows: its text views, and the text of the Compose nodes inside it. */
        fun screenTexts(activity: Activity): List<String> = mutableListOf<String>().also { texts(activity.window.decorView, it) }

        private fun texts(view: View, out: MutableList<String>) {
            // isShown is false when the view or any ancestor is not visible, so hidden subtrees
            // add nothing; children are then visited depth-first in child order.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            // Compose hosts implement RootForTest; their texts live in the semantics tree, not in
            // child views.
            if (view is RootForTest) nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }

        private fun nodeTexts(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { nodeTexts(it, out) }
        }
    }
}

/** A test of a job from the start: the backend stand-in on a free loopback port, the app pointed at it, no stored session. */
abstract class AppTest {
    lateinit var server: Server
    /**
     * Activities created in this test, in creation order; destroyed ones leave it, so cleanup
     * closes only live ones.
     */
    private val screens = mutableListOf<Activity>()

    @Before
    fun startServer() {
        server = Server.start(0)
        AppSettingsImpl.baseUrl = server.base()
        // The app's preferences object outlives the application between tests (it keeps the first one's store):
        // each test starts as a fresh install, whatever ran before it.
        (SharedPreferenceHelper::class.java.getDeclaredField("preferences").apply { isAccessible = true }
            .get(null) as SharedPreferences).edit().clear().commit()
        SharedPreferenceManagerImpl.user = null
        // Registered before any screen starts, so screens misses none the test opens.
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityDestroyed(activity: Activity) { screens -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /** Leaves no screen running for the next test, pass or fail: each screen the test opened is closed as Android closes it. */
    @After
    fun stopServer() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Newest first, so screens close in the reverse of their opening order, as a back stack
        // unwinds.
        for (screen in screens.reversed()) {
            instrumentation.runOnMainSync {
                // Each step is wrapped in runCatching, so a screen that fails a step, or is
                // already past it, doesn't stop the rest from closing.
                runCatching { instrumentation.callActivityOnPause(screen) }
                runCatching { instrumentation.callActivityOnStop(screen) }
                runCatching { instrumentation.callActivityOnDestroy(screen) }
            }
        }
        server.stop()
    }
}

/**
 * Runs StartApp's test through JUnitCore, prints each failure's stack trace and exits 0 on
 * success, 1 otherwise, so a shell sees the outcome.
 */
fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
