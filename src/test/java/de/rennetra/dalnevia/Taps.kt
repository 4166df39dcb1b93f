/*
 * Drives Robolectric-hosted screens the way a finger and a keyboard would, for classic views and
 * for Compose semantics nodes alike. Nearly every lookup goes through waitFor, which alternates
 * idling the main looper with short real sleeps until a finder answers non-null, so callers can
 * ask for content that loads late without writing their own loops. View lookups walk the whole
 * tree from the window's decor view, while Compose lookups walk the unmerged semantics tree of
 * every shown RootForTest view. Presses are checked by refusal before performClick, and started
 * screens are built and then settled through StartApp.follow, so a test can chain tap, started and
 * returnResult.
 */
package de.rennetra.dalnevia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * What a user does on a screen, as a user's touch and keyboard give it: taps on views and on Compose nodes by their
 * text, list rows, dialogs, keys; and the screens such a tap starts.
 */
object Taps {
    /** [view] and all views inside it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The views of [activity] with [id] (pages of a pager, rows of a list). */
    fun all(activity: Activity, id: Int): List<View> = views(activity.window.decorView).filter { it.id == id }

    /** Runs the app (at most [seconds]) until [found] answers something, and answers it (or null). */
    fun <T> waitFor(seconds: Int = 60, found: () -> T?): T? {
        // For example, seconds = 60 gives a deadline 60,000 ms from now; it is measured in
        // wall-clock time, not in looper time.
        val end = System.currentTimeMillis() + seconds * 1000L
        // The finder runs once before any idling, so an answer that is already there costs no
        // waiting. Because null means "not yet", a finder can't report a real null result.
        var result = found()
        while (result == null && System.currentTimeMillis() < end) {
            // Each round advances the main looper by 25 ms of queued work, so posted callbacks,
            // animations and network answers delivered on it get to run.
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            // A real pause lets work on background threads, such as the server's replies, arrive
            // before the next check.
            Thread.sleep(25)
            result = found()
        }
        // Null here means the deadline passed with nothing found; the callers turn that into an
        // AssertionError.
        return result
    }

    /** The shown text view inside [view] that shows [text], once it shows. */
    fun view(view: View, text: String): View =
        waitFor { views(view).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } } ?: throw AssertionError("No view shows \"$text\"")

    /** The texts a view and its children show. */
    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** Presses the shown view with [text], or the nearest clickable view around it (a list row, a card), once it is there. */
    fun tap(activity: Activity, text: String) {
        // Every shown TextView whose text matches exactly is a candidate. The first one that has a
        // view with click listeners, itself or an ancestor, wins, and candidates without one are
        // skipped.
        val clickable = waitFor {
            views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull {
                var view: View? = it
                // The walk climbs parent by parent and stops at the first view with listeners.
                // Reaching the root without finding one leaves null, so that candidate is skipped.
                while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
                view
            }
        } ?: throw AssertionError("No \"$text\" to tap on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")
        // press still checks that the chosen ancestor is enabled, sized and on screen before
        // clicking it.
        press(clickable)
    }

    /**
     * Presses [view] once a finger could: shown, enabled, clickable (taking presses again after the last one, its
     * guard against double taps lets it go), with a size, and inside its window (the scroll views around it scrolled
     * to it first). A view a finger can't press fails the test, saying why.
     */
    fun press(view: View) {
        // Kept outside the lambda so that the failure message carries the reason from the last
        // attempt.
        var why: String? = null
        // takeIf answers the view only when refusal found nothing, so waitFor keeps retrying for
        // up to a minute while the view is hidden, disabled, unsized or off screen.
        waitFor { why = refusal(view); view.takeIf { why == null } } ?: throw AssertionError("${name(view)} takes no press: $why")
        // performClick runs the listener directly; no touch events are sent.
        view.performClick()
    }

    /** Why a finger can't press [view] now (null: it can), once the scroll views around it have scrolled to it. */
    private fun refusal(view: View): String? {
        // the host draws no frames: the scroll step of a frame's drawing lets what slides around the view (a side
        // menu, a pager) come to rest
        generateSequence(view.parent as? View) { it.parent as? View }.forEach { it.computeScroll() }
        // The checks run in order from the cheapest to the most costly, and the first one that
        // fails names the reason.
        if (!view.isShown) return "not shown"
        if (!view.isEnabled) return "disabled"
        if (!view.isClickable) return "not clickable"
        if (view.width == 0 || view.height == 0) return "no size (${view.width}x${view.height} px)"
        // With immediate = true, the ancestors such as scroll views jump to make the view's own
        // rectangle visible, without a smooth scroll.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // Lets the scroll and any layout it triggers run before visibility is measured.
        ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
        // getGlobalVisibleRect answers true if any part of the view lies inside the visible area;
        // a partly visible view counts as pressable.
        if (view.getGlobalVisibleRect(Rect())) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Window coordinates and the root's size are given so that a failure shows how far outside
        // the window the view sits.
        return "outside its window (at ${at[0]},${at[1]}, ${view.width}x${view.height} px; the window ${view.rootView.width}x${view.rootView.height} px)"
    }

    /** [view] as a message names it: its type, its id and the text it shows. */
    private fun name(view: View): String = view.javaClass.simpleName +
        (if (view.id == View.NO_ID) "" else " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")) +
        ((view as? TextView)?.let { " \"${it.text}\"" } ?: "")

    /** Opens the side menu of [dashboard] with its toolbar's menu button. */
    fun sideMenu(dashboard: Activity) = press(views(dashboard.findViewById(ch.css.active365.R.id.toolbar)).first { it is ImageButton })

    /** Drags the scrolling [view] up with a finger, stroke after stroke (at most ten), until its content has reached its end. */
    fun scrollToEnd(activity: Activity, view: View) {
        // Waits up to a minute for layout to give the view a height, so that the stroke's span
        // computed below is not zero.
        waitFor { view.takeIf { it.height > 0 } }
        // The touch coordinates must be in window space because they are dispatched to the decor
        // view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        repeat(10) {
            // The return inside the inline repeat leaves scrollToEnd itself, so no stroke is sent
            // once the content can't move further down.
            if (!view.canScrollVertically(1)) return
            // Each stroke has 21 events: DOWN at step 0, MOVE for steps 1 to 19, UP at step 20.
            for (step in 0..20) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                // Event times advance by 16 ms, so a stroke lasts 320 ms. The y position goes from
                // 0.9 to 0.1 of the view's height, 0.04 per step; for a 1,000 px tall view it runs
                // from 900 down to 100, at the horizontal centre.
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, step * 16L, action, at[0] + view.width / 2f, at[1] + view.height * (0.9f - step * 0.04f), 0))
            }
            // Gives the fling that follows the UP time to run before canScrollVertically is
            // checked again.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The first row of [list] that shows [text], once one shows it. */
    fun row(list: RecyclerView, text: String): View =
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } } ?: throw AssertionError("No row shows \"$text\"")

    /** The Compose nodes of the screen's shown Compose views. */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView).filter { it is RootForTest && it.isShown }
            .flatMap { nodes((it as RootForTest).semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Depth first, parent before children, so "first" in callers means the first node in that
     * order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Only an exact match against one of the node's Text values counts; == true turns a missing
     * property into false.
     */
    private fun shows(node: SemanticsNode, text: String) = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** The first Compose node of the screen that shows [text], once one shows it. */
    fun node(activity: Activity, text: String): SemanticsNode =
        waitFor { nodes(activity).firstOrNull { shows(it, text) } }
            ?: throw AssertionError("No \"$text\" on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")

    /** How the Compose text showing [text] is laid out (its lines, width, style), once it shows. */
    fun textLayout(activity: Activity, text: String): TextLayoutResult =
        mutableListOf<TextLayoutResult>().also { node(activity, text).config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

    /**
     * Clicks the Compose node that shows [text] (its nearest clickable node): running the app until the screen shows
     * it (at most a minute, for what loads late), scrolling the screen's lists (down, and carousels sideways) a step
     * each second in which it is not composed.
     */
    fun tapNode(activity: Activity, text: String) {
        // One minute in total, covering both the waiting and the scrolling.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Each round polls for at most a second. When a clickable node is found, its OnClick
            // action is run and the method returns at once.
            waitFor(1) { clickable(activity, text) }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                return
            }
            // Every node that offers ScrollBy is moved, because it isn't known which list holds
            // the text.
            nodes(activity).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach {
                // A node with a horizontal scroll range, such as a carousel, moves 400 px
                // sideways; any other moves 400 px down.
                val sideways = it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
                it.config[SemanticsActions.ScrollBy].action?.invoke(if (sideways) 400f else 0f, if (sideways) 0f else 400f)
            }
            // Twenty rounds of 25 ms idling give 500 ms of looper time, enough for the scrolled
            // lists to compose new items before the next poll.
            repeat(20) { ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        }
        // Reached only after the minute runs out; the screen's texts are listed so a failure shows
        // what was there.
        throw AssertionError("No \"$text\" on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")
    }

    /** The nearest clickable node around the first Compose node that shows [text] and has one, once it is enabled. */
    private fun clickable(activity: Activity, text: String): SemanticsNode? =
        nodes(activity).filter { shows(it, text) }
            .firstNotNullOfOrNull { n ->
                var node: SemanticsNode? = n
                // Climbs from the matching node to the nearest ancestor, or the node itself, that
                // carries OnClick. A match without one gives null, so the next match is tried.
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                // takeIf only applies to the first match that has a clickable ancestor. If that
                // ancestor is Disabled the answer is null and waitFor keeps polling; a later match
                // is not tried instead.
                node
            }?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** Ticks the screen's (first) Compose checkbox. */
    fun tick(activity: Activity) {
        // first throws if no node carries a toggleable state. The node's own OnClick action flips
        // it.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Types [keys] into the screen's Compose text field one key at a time, each after the field shows the one before,
     * once the field has the focus (as a keyboard types only into a focused field).
     */
    fun type(activity: Activity, keys: String) = keys.forEach { key ->
        val field = waitFor { nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Focused) == true } }
            ?: throw AssertionError("No focused field to type in on ${activity.javaClass.simpleName}: ${StartApp.screenTexts(activity)}")
        // The current text is read again for every key, so each SetText adds exactly one
        // character; typing "ab" into an empty field sends "a", then "ab".
        val shown = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        // The field is found again for each key because the previous SetText may have recomposed
        // it into a new node.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(shown + key))
        // Lets the field recompose with the new text before the next key reads it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /** Taps the positive (or negative) button of the dialog shown last. */
    fun dialog(positive: Boolean = true) {
        // The same constants serve both dialog classes below.
        val which = if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
        // The AppCompat and framework AlertDialog classes are unrelated types, so each needs its
        // own branch to reach getButton. A null latest dialog ends in the else branch.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> press(dialog.getButton(which))
            is android.app.AlertDialog -> press(dialog.getButton(which))
            else -> throw AssertionError("No dialog: $dialog")
        }
    }

    /** Pulls [list] down to refresh it, as a user's swipe does, and answers [screen] settled. */
    fun pullToRefresh(screen: Activity, list: SwipeRefreshLayout): Activity {
        // The listener is held in a private field and read by reflection, then called directly, so
        // no drag gesture or spinner animation is involved.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Whatever the refresh starts or loads is settled by StartApp.follow before the screen is
        // handed back.
        return StartApp.follow(screen)
    }

    /** Runs the app until [from] asks to start something (a chooser has no screen to follow) and answers that intent. */
    fun nextIntent(from: Activity, seconds: Int = 20): Intent? {
        // Defaults to a 20 second wall-clock deadline.
        val end = System.currentTimeMillis() + seconds * 1000L
        // peekNextStartedActivity only looks and does not consume, so the loop can check
        // repeatedly.
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        // nextStartedActivity takes the intent off the queue, or answers null if nothing started
        // before the deadline.
        return shadowOf(from).nextStartedActivity
    }

    /** Starts the screen [from] asked for, without following further, and answers its intent and the screen. */
    fun started(from: Activity): Pair<Intent, Activity> {
        // !! fails the test when nothing was started within nextIntent's 20 seconds.
        val intent = nextIntent(from)!!
        // The class is found by name from the intent's component, so the result can only be cast
        // without a type check.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // setup() takes the new activity through create, start, resume and visible, and follow
        // then settles whatever it starts.
        return intent to StartApp.follow(screen)
    }

    /**
     * Hands the result [child] finished with back to [parent], as Android does for a screen started for a result, and
     * answers the screen reached from there.
     */
    fun returnResult(parent: Activity, request: Intent, child: Activity): Activity {
        // The parent's onActivityResult gets the child's stored result code and intent, matched to
        // the request intent that nextIntent returned.
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // The parent may start another screen in response to the result, so follow decides which
        // screen to answer.
        return StartApp.follow(parent)
    }

    /** The fragments the activity shows. */
    fun fragments(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }

    /**
     * The host plays media as a device would: every data source (the instruction sounds, the stand-in's exercise
     * audio) is a one-second sound.
     */
    fun mediaPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
}

/**
 * Closing an asset file descriptor makes Robolectric move java.io.FileDescriptor's private field, which JDK 17 refuses
 * without --add-opens java.base/java.io; the session's instruction sounds (raw resources) are opened that way, so in
 * these tests the descriptor is left to the garbage collector.
 */
@Implements(AssetFileDescriptor::class)
class ShadowAssetFileDescriptorKeptOpen {
    /**
     * Robolectric calls this in place of AssetFileDescriptor.close in tests whose config lists
     * this shadow class; the empty body returns at once.
     */
    @Implementation
    fun close() {}
}
