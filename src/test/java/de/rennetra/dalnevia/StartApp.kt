package de.rennetra.dalnevia

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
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
        val server = Server.start(Integer.getInteger("port", 0))
        AppSettingsImpl.baseUrl = server.base()
        println("Backend stand-in: ${server.base()}")
        val screen = launch()
        println("Screen: ${screen.javaClass.name}")
        screenTexts(screen).forEach { println("  $it") }
        server.stop()
    }

    companion object {
        /** Starts the launcher activity of the manifest and follows the activities it starts. */
        fun launch(): Activity {
            // Frames come with the clock, so an endless animation doesn't keep the looper busy.
            ShadowChoreographer.setPaused(true)
            val app = DalneviaApp.requireInstance()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            return follow(Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get())
        }

        /**
         * Lets the main looper and the background work run until [activity] and the activities it starts settle: no
         * activity started and the main looper idle for a second of rounds in a row (at most 400 rounds).
         */
        fun follow(activity: Activity): Activity {
            var current = activity
            var quiet = 0
            for (round in 0 until 400) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                val next: Intent? = shadowOf(current).nextStartedActivity ?: shadowOf(current.application).nextStartedActivity
                if (next?.component != null) {
                    current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                    quiet = 0
                } else {
                    Thread.sleep(25)
                    quiet = if (ShadowLooper.shadowMainLooper().isIdle) quiet + 1 else 0
                    if (quiet == 40) break
                }
            }
            return current
        }

        /** The texts the screen shows: its text views, and the text of the Compose nodes inside it. */
        fun screenTexts(activity: Activity): List<String> = mutableListOf<String>().also { texts(activity.window.decorView, it) }

        private fun texts(view: View, out: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is RootForTest) nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        }

        private fun nodeTexts(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { nodeTexts(it, out) }
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
