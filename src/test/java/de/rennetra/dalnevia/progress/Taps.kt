package de.rennetra.dalnevia.progress

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.rennetra.dalnevia.StartApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Taps on what a screen shows, as a user taps it: Compose nodes and views by their text. */
object Taps {
    /** [view] and all views inside it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Clicks the nearest clickable Compose node holding [text] (its first occurrence). */
    fun node(activity: Activity, text: String) {
        var node: SemanticsNode? = views(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("No \"$text\" on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the shown view with [text], or the nearest clickable view around it. */
    fun text(activity: Activity, text: String) {
        var view: View? = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("No \"$text\" on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The views of [activity] with [id] (pages of a pager, rows of a list). */
    fun all(activity: Activity, id: Int): List<View> = views(activity.window.decorView).filter { it.id == id }

    /**
     * Hands the result [child] finished with back to [parent], as Android does for a screen started for a result, and
     * answers the screen reached from there.
     */
    fun returnResult(parent: Activity, request: Intent, child: Activity): Activity {
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        return StartApp.follow(parent)
    }

    /** Pulls [list] down to refresh it, as a user's swipe does, and answers [screen] settled. */
    fun pullToRefresh(screen: Activity, list: SwipeRefreshLayout): Activity {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return StartApp.follow(screen)
    }

    /** Runs the app until [from] asks to start something (a chooser has no screen to follow) and answers that intent. */
    fun nextIntent(from: Activity, seconds: Int = 20): Intent? {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        return shadowOf(from).nextStartedActivity
    }

    /** Starts the screen [from] asked for, without following further, and answers its intent and the screen. */
    fun started(from: Activity): Pair<Intent, Activity> {
        val intent = nextIntent(from)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return intent to StartApp.follow(screen)
    }
}
