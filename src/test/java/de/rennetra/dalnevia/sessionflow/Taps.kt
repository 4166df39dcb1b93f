package de.rennetra.dalnevia.sessionflow

import android.app.Activity
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** What a user does on the session, course and programme screens: taps on Compose cards and buttons, dialogs, rows. */
object Taps {
    /**
     * Taps the Compose node showing [text] (the innermost clickable node around it), scrolling the screen's lists
     * (down, and carousels sideways) until it is composed. Answers whether it was found.
     */
    fun text(activity: Activity, text: String): Boolean {
        repeat(12) {
            val roots = mutableListOf<RootForTest>().also { roots(activity.window.decorView, it) }
            for (root in roots) clickable(root.semanticsOwner.unmergedRootSemanticsNode, text)?.let {
                it.config[SemanticsActions.OnClick].action?.invoke()
                return true
            }
            for (root in roots) scrollables(root.semanticsOwner.unmergedRootSemanticsNode).forEach {
                val sideways = it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
                it.config[SemanticsActions.ScrollBy].action?.invoke(if (sideways) 400f else 0f, if (sideways) 0f else 400f)
            }
            repeat(20) { ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        }
        return false
    }

    /** Taps the positive (or negative) button of the dialog shown last. */
    fun dialog(positive: Boolean = true) {
        val which = if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> throw AssertionError("No dialog: $dialog")
        }
    }

    /** Taps the first row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
    }

    /** The view inside [view] that shows [text]. */
    fun view(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return view(view.getChildAt(i), text) }
        throw AssertionError("No view shows $text")
    }

    /** The texts a view and its children show. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }

    /** The fragments the activity shows. */
    fun fragments(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }

    /**
     * The host plays media as a device would: every data source (the instruction sounds, the stand-in's exercise
     * audio) is a one-second sound.
     */
    fun mediaPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    private fun roots(view: View, out: MutableList<RootForTest>) {
        if (view is RootForTest) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), out)
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.forEach { child -> clickable(child, text)?.let { return it } }
        return node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
    }

    private fun scrollables(node: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (node.config.getOrNull(SemanticsActions.ScrollBy) != null) out += node
        node.children.forEach { scrollables(it, out) }
        return out
    }
}

/**
 * Closing an asset file descriptor makes Robolectric move java.io.FileDescriptor's private field, which JDK 17 refuses
 * without --add-opens java.base/java.io; the session's instruction sounds (raw resources) are opened that way, so in
 * these tests the descriptor is left to the garbage collector.
 */
@Implements(AssetFileDescriptor::class)
class ShadowAssetFileDescriptorKeptOpen {
    @Implementation
    fun close() {}
}
