package de.rennetra.dalnevia.rewards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Taps on what a screen shows, by its text, as a user does: the view (or Compose node) that takes the click. */
object Taps {
    /** The text view showing [text] on [activity]'s screen. */
    fun view(activity: Activity, text: String): View = find(activity.window.decorView, text) ?: error("No view shows \"$text\"")

    /** Taps the view showing [text], or the nearest parent with a click listener (a list row, a card). */
    fun tap(activity: Activity, text: String) {
        var v: View? = view(activity, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("Nothing takes a tap on \"$text\"")).performClick()
    }

    /** Taps the Compose node showing [text] (or the nearest parent node with a click action). */
    fun tapNode(activity: Activity, text: String) {
        val roots = mutableListOf<RootForTest>().also { roots(activity.window.decorView, it) }
        for (root in roots) {
            var node = node(root.semanticsOwner.unmergedRootSemanticsNode, text)
            while (node != null) {
                node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
                node = node.parent
            }
        }
        error("No node shows \"$text\"")
    }

    private fun find(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun roots(v: View, out: MutableList<RootForTest>) {
        if (v is RootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    private fun node(n: SemanticsNode, text: String): SemanticsNode? {
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return n
        n.children.forEach { c -> node(c, text)?.let { return it } }
        return null
    }
}
