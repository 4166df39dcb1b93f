/*
 * Shows a bottom sheet about wearable tracking. onCreateView inflates the layout, then
 * onViewCreated fills five text views from string resources through phrase, passing "FitCompanion"
 * as the argument. Views are looked up through findCachedView, which keeps each view it finds in
 * viewCache so later lookups of the same id skip findViewById.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BottomSheetInfoFragment
import de.rennetra.dalnevia.utils.phrase

class WearableTrackerInfoFragment : BottomSheetInfoFragment() {
    /**
     * Maps view ids to views already found; only findCachedView writes to it, and only non-null
     * results.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Runs after onCreateView, so getView() returns the inflated layout here; an id that is not
     * found gives null and that text is left unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.textViewTitleTracker) as TextView?)?.apply {
            text = phrase(ch.css.active365.R.string.tracker_drawer_wearable_title_android, "FitCompanion")
        }

        (findCachedView(R.id.textViewBodyTracker) as TextView?)?.apply {
            // The body resource, like the data body one below, is given the name twice.
            text = phrase(ch.css.active365.R.string.tracker_drawer_wearable_body_android,
                "FitCompanion", "FitCompanion")
        }
        (findCachedView(R.id.textViewDataTitle) as TextView?)?.apply {
            text = phrase(ch.css.active365.R.string.tracker_drawer_data_title)
        }
        (findCachedView(R.id.textViewDataBody) as TextView?)?.apply {
            text = phrase(ch.css.active365.R.string.tracker_drawer_data_body_android,
                "FitCompanion", "FitCompanion")
        }
        (findCachedView(R.id.textViewDisclaimer) as TextView?)?.apply {
            text = phrase(ch.css.active365.R.string.tracker_drawer_disclaimer_title_android, "FitCompanion")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        return inflater.inflate(ch.css.active365.R.layout.wearable_tracker_info_fragment, container, false)
    }

    fun findCachedView(id: Int): View? {
        // On a miss, or when getView() is still null, this returns null and stores nothing, so the
        // next call tries findViewById again.
        return viewCache[id] ?: getView()?.findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    companion object {
        fun create(): BottomSheetDialogFragment {
            return WearableTrackerInfoFragment()
        }
    }
}
