package de.rennetra.dalnevia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Taps and keystrokes on the Compose screens of an activity, through their semantics, as a user's touch and keyboard give them. */
object ComposeTaps {
    private fun nodes(view: View, out: MutableList<SemanticsNode>) {
        if (!view.isShown) return
        if (view is RootForTest) {
            fun walk(node: SemanticsNode) { out += node; node.children.forEach { walk(it) } }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
    }

    private fun nodes(activity: Activity) = mutableListOf<SemanticsNode>().also { nodes(activity.window.decorView, it) }

    /** Taps the clickable element that shows [text]. */
    fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Ticks the screen's (first) checkbox. */
    fun tick(activity: Activity) {
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
    }

    /** Types [keys] into the screen's text field one key at a time, each after the field shows the one before. */
    fun type(activity: Activity, keys: String) = keys.forEach { key ->
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        val shown = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(shown + key))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }
}
