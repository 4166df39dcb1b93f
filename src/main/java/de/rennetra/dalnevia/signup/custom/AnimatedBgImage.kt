/*
 * Inflates a given layout into this view and keeps a TextSwitcher caption in step with a
 * ViewFlipper, using the tag of the flipper's shown child as the text. Views are found by id
 * through one shared cache. setLayout must run first, since it both inflates the children and
 * installs the listener.
 */
package de.rennetra.dalnevia.signup.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.FitBottomImageView

class AnimatedBgImage(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Keyed only by id, so the first view resolved for an id fixes the entry; a null result is
     * looked up again later, because getOrPut treats a stored null as absent.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    fun setLayout(layoutID: Int) {
        val rootView = LayoutInflater.from(context).inflate(layoutID, this)
        rootView.setTextViews()
        // Fires on every layout change of the flipper, such as after it flips, so the caption
        // follows the displayed child.
        rootView.findCachedView<ViewFlipper>(R.id.S7)?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            findCachedView<TextSwitcher>(R.id.ji)?.apply {
                // A missing view or tag gives blank text rather than null.
                setText((findCachedView<ViewFlipper>(R.id.S7)?.currentView?.tag ?: "").toString())
            }
        }
    }

    private fun <T : View> View.findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) { findViewById<View>(id) } as? T
    }

    private fun View.setTextViews() {
        listOf("nbg", "bayfit", "dalnevia", "wlp", "fairfamily").apply {
            if ("css" in this) {
                findViewById<FitBottomImageView>(R.id.image_one)?.apply { tag = this@AnimatedBgImage.getPhrase(ch.css.active365.R.string.registration_carousel_one) }
                findViewById<FitBottomImageView>(R.id.image_two)?.apply { tag = this@AnimatedBgImage.getPhrase(ch.css.active365.R.string.registration_carousel_two) }
                findViewById<FitBottomImageView>(R.id.image_three)?.apply { tag = this@AnimatedBgImage.getPhrase(ch.css.active365.R.string.registration_carousel_three) }
                findViewById<FitBottomImageView>(R.id.image_four)?.apply {tag = this@AnimatedBgImage.getPhrase(ch.css.active365.R.string.registration_carousel_four) }
                findViewById<FitBottomImageView>(R.id.image_five)?.apply { tag = this@AnimatedBgImage.getPhrase(ch.css.active365.R.string.registration_carousel_five) }
            }
        }
    }
}
