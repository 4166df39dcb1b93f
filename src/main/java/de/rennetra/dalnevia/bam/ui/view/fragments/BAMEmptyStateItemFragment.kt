/*
 * Shows a compact empty-state card with a title, a next-update text and a short message, all
 * filled from the activity-shared BAMInfoViewModel. Tapping the fragment's root view sets
 * currentStatus to "calculating" and opens BAMDetailsActivity with a left transition. A click lock
 * that lasts 300 ms prevents repeated taps from starting the activity more than once.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMDetailsActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.sharedViewModel

class BAMEmptyStateItemFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = BAMEmptyStateItemFragment()
    }

    /**
     * Shared with the host activity, so the status set on tap is visible to other fragments using
     * the same model.
     */
    private val viewModel by sharedViewModel<BAMInfoViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ch.css.active365.R.layout.bam_empty_state_item_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {
        // Captured once here; the click listener checks this saved value rather than the context
        // at tap time.
        val fragmentContext = context
        with (requireView()) {
            findViewById<TextView>(R.id.B0)?.text = phrase(findViewById<TextView>(R.id.B0), ch.css.active365.R.string.bam_title)
            findViewById<TextView>(R.id.t0)?.text = phrase(findViewById<TextView>(R.id.t0), ch.css.active365.R.string.bam_nextupdate_android, viewModel.bamLabel)
            findViewById<TextView>(R.id.s0)?.text = phrase(findViewById<TextView>(R.id.s0), ch.css.active365.R.string.bam_msg0_short)
            // with returns the root view, so the following apply attaches the listener to the
            // whole card.
            this
        }.apply {
            setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Ignore repeated taps until the view is clickable again.
                        if (!this@apply.isClickable) {
                            return
                        }
                        // The lock is taken before navigating, so taps during the transition are
                        // ignored.
                        this@apply.isClickable = false
                        // Without a context, nothing is started, but the lock is still released
                        // below.
                        if (fragmentContext != null) {
                            // The status is set before the activity starts.
                            viewModel.currentStatus = "calculating"
                            (activity as? BaseActivity)?.startActivityWithDirection(BAMDetailsActivity.createIntent(fragmentContext), Direction.LEFT)
                        }

                        // Runs on the view's handler whether or not navigation happened, making
                        // the card tappable again after 300 ms.
                        this@apply.postDelayed({
                            this@apply.isClickable = true
                        },300)
                    }

                }
            )
        }
    }

}
