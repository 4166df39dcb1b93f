/*
 * Bottom sheet that inflates smartphone_tracker_info_fragment and, once the view exists, fills
 * four text views with strings built by phrase. Views are looked up through getViewById, which
 * keeps each view it finds in viewCache.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BottomSheetInfoFragment
import de.rennetra.dalnevia.utils.phrase

class SmartphoneTrackerInfoFragment : BottomSheetInfoFragment() {

    /**
     * Keyed by view id. Only non-null lookups are stored, so a view that is not found is searched
     * for again on the next call.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view is cast to TextView and filled only if it is found; a view that is not found
        // keeps its text.
        getViewById(de.rennetra.dalnevia.R.id.oj)?.let {
            (it as TextView).text = it.phrase(R.string.tracker_drawer_smartphone_title)
        }

        // The two body strings get the literal "active365" as an extra phrase argument; the titles
        // get none.
        getViewById(de.rennetra.dalnevia.R.id.nj)?.let {
            (it as TextView).text = it.phrase(
                R.string.tracker_drawer_smartphone_text_android,
                "active365"
            )
        }

        getViewById(de.rennetra.dalnevia.R.id.mj)?.let {
            (it as TextView).text = it.phrase(R.string.tracker_drawer_applehealth_title_android)
        }

        getViewById(de.rennetra.dalnevia.R.id.lj)?.let {
            (it as TextView).text = it.phrase(
                R.string.tracker_drawer_applehealth_text_android,
                "active365"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.smartphone_tracker_info_fragment, container, false)
    }

    private fun getViewById(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    companion object {
        /**
         * Returns the base type, so callers handle it like other BottomSheetInfoFragment
         * instances.
         */
        fun createInstance(): BottomSheetInfoFragment {
            return SmartphoneTrackerInfoFragment()
        }
    }
}
