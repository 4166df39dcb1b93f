/*
 * Compound view that switches between three display states: a loading shimmer, a placeholder
 * image, or a carousel of challenges with an indicator. Each public method sets the visibility of
 * all four child views, so the method called last decides what is shown. Clicks travel from the
 * adapter's callback into the pager's dispatchItemClick, and the pager's item listener maps the
 * page position to a GroupChallenge for the caller's listener.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.ui.adapters.AvailableChallengesAdapter
import de.rennetra.dalnevia.challenge.utils.FadeTransition
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.ClickableViewPager
import kotlinx.android.synthetic.main.challenge_available_challenges_view.view.*

/**
 * Compound View showing available challenges.
 */
class AvailableChallengeView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    init {
        // Inflating with this as root attaches the layout's children directly to this view, so
        // pager exists before the transformer is set on it.
        LayoutInflater.from(context).inflate(R.layout.challenge_available_challenges_view, this)
        pager.setPageTransformer(true, FadeTransition())
    }

    /**
     * Sets the list of available challenges.
     * @param groupChallenges the list of challenges.
     * @param listener the listener to be notified when challenges is clicked.
     */
    fun setAvailableChallenges(
        groupChallenges: List<GroupChallenge>, listener: AvailableChallengeListener
    ) {
        // Returns without changing any view if no context is available, since the adapter below
        // needs one.
        val context = context ?: return
        shimmer?.visibility = View.GONE
        placeholder?.visibility = View.GONE
        indicator?.visibility = View.VISIBLE
        pager?.visibility = View.VISIBLE
        pager?.itemClickListener = object : ClickableViewPager.OnItemClickListener {
            // pos indexes into the same list handed to the adapter, so page positions line up with
            // list entries.
            override fun onItemClick(pos: Int) = listener.onChallengeSelected(groupChallenges[pos])
        }

        val adapter = AvailableChallengesAdapter(context, groupChallenges)
        pager.adapter = adapter
        // The adapter's click callback goes back through the pager rather than calling listener
        // directly.
        adapter.setListener {
            pager?.dispatchItemClick()
        }
    }

    /**
     * Shows loading state.
     */
    fun showLoading() {
        placeholder?.visibility = View.GONE
        indicator?.visibility = View.GONE
        pager?.visibility = View.GONE
        shimmer?.visibility = View.VISIBLE
    }

    /**
     * Sets the placeholder when not challenges is available.
     * @param url used as placeholder.
     */
    fun setEmpty(url: String?) {
        placeholder?.visibility = View.VISIBLE
        indicator?.visibility = View.GONE
        pager?.visibility = View.GONE
        shimmer?.visibility = View.GONE

        // A null url falls back to the bundled placeholder drawable; otherwise the image is loaded
        // from url.
        if (url == null) {
            placeholder?.setImageResource(R.drawable.challenge_placeholder)
        } else {
            placeholder?.loadImage(context, url)
        }
    }

    /**
     * Callback based listener.
     */
    interface AvailableChallengeListener {
        /**
         * Notify the selected [groupChallenge].
         */
        fun onChallengeSelected(groupChallenge: GroupChallenge)
    }
}
