/*
 * Displays a points line. When the weekly-progress-rewards feature flag is on, it also shows a
 * currency label and a tappable view that opens the weekly progress detail. The points string is
 * read from arguments in onViewCreated, after the layout is inflated, and updatePointsText then
 * fills the texts. Calling updatePointsText before onViewCreated finds no view and sets nothing.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.views.setGone
import de.rennetra.dalnevia.views.setVisible

class EducationalInfoFragment : BaseStreakFragment() {

    /**
     * newInstanceWithPoints calls this and attaches the points argument to the fragment it
     * returns.
     */
    override fun createInstance(): BaseStreakFragment {
        return EducationalInfoFragment()
    }

    var points: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.fragment_educational_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves points null, which updatePointsText shows as an empty string.
        points = arguments?.getString("points")

        // Check feature flag and adjust visibility of views based on that
        if (AppConfig.isFeatureEnabled("weekly-progress-rewards")) {
            this.view?.findViewById<TextView?>(R.id.si)?.let { it.setVisible() }
            this.view?.findViewById<TextView?>(R.id.C4)?.let { it.setVisible() }
            // Taps are debounced: the view stays unclickable for 300 ms after a click
            this.view?.findViewById<TextView?>(R.id.C4)?.setOnClickListener { clickedView ->
                if (!clickedView.isClickable) return@setOnClickListener
                clickedView.isClickable = false
                openWeeklyProgressDetail()
                clickedView.postDelayed({ clickedView.isClickable = true }, 300L)
            }
        } else {
            // With the flag off, both views are gone and no click listener is attached, so the
            // currency text set later is not seen.
            this.view?.findViewById<TextView?>(R.id.si)?.let { it.setGone() }
            this.view?.findViewById<TextView?>(R.id.C4)?.let { it.setGone() }
        }

        updatePointsText()
    }

    fun updatePointsText() {
        view?.findViewById<TextView?>(R.id.rd)?.text =
            phraseString(ch.css.active365.R.string.progress_points_android, points ?: "")

        view?.findViewById<TextView?>(R.id.si)?.text =
            phraseString(ch.css.active365.R.string.weekly_progress_currency)
    }
}
