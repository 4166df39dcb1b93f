package de.rennetra.dalnevia.content

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.StartApp
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Taps on what a screen shows: a view by its text, or a Compose node by its text, scrolling the lists to it. */
object Taps {
    /** Clicks the shown view whose text is [text], or its nearest clickable ancestor (a list row, a card). */
    fun tap(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text) ?: throw AssertionError("no view shows $text: ${StartApp.screenTexts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The list row (a RecyclerView's child) that shows [text]. */
    fun row(activity: Activity, text: String): View {
        var view: View = find(activity.window.decorView, text) ?: throw AssertionError("no row shows $text: ${StartApp.screenTexts(activity)}")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the Compose node that shows [text] (its nearest clickable ancestor), scrolling the lazy lists until it is composed. */
    fun tapNode(activity: Activity, text: String) {
        var node = node(activity, text)
        var row = 0
        while (node == null && lists(activity, vertical = true).firstOrNull()?.let { scrollTo(it, row++) } == true) {
            node = node(activity, text)
            for (list in lists(activity, vertical = false)) {
                var i = 0
                while (node == null && scrollTo(list, i++)) node = node(activity, text)
            }
        }
        var clickable: SemanticsNode? = node ?: throw AssertionError("no node shows $text")
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        mutableListOf<RootForTest>().also { roots(activity.window.decorView, it) }
            .flatMap { mutableListOf<SemanticsNode>().also { all -> collect(it.semanticsOwner.unmergedRootSemanticsNode, all) } }

    private fun roots(view: View, out: MutableList<RootForTest>) {
        if (view is RootForTest && view.isShown) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { collect(it, out) }
    }

    private fun node(activity: Activity, text: String) =
        nodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun lists(activity: Activity, vertical: Boolean) = nodes(activity).filter {
        it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && (it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) == vertical
    }

    /** Scrolls a lazy list to [index]; false once the index is past its end. */
    private fun scrollTo(list: SemanticsNode, index: Int): Boolean =
        runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.getOrDefault(false)
            .also { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
}
