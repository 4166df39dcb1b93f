/*
 * Shows the same points line and flag-gated weekly progress controls as EducationalInfoFragment.
 * It differs in the exercise layout it inflates and in looking views up as non-null TextView
 * types. Arguments are read in onViewCreated. The weekly-progress-rewards flag then decides
 * visibility and the click listener, and updatePointsText fills the points and currency texts
 * last.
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

class ExerciseInfoFragment : BaseStreakFragment() {

    /**
     * Called by the inherited newInstanceWithPoints, which puts the optional points string into
     * this new fragment's arguments.
     */
    override fun createInstance(): BaseStreakFragment {
        return ExerciseInfoFragment()
    }

    var points: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.fragment_exercise_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same "points" key that newInstanceWithPoints writes; the value is null when no
        // points were given.
        points = arguments?.getString("points")

        // Check feature flag and adjust visibility of views based on that
        if (AppConfig.isFeatureEnabled("weekly-progress-rewards")) {
            this.view?.findViewById<TextView>(R.id.si)?.let { it.setVisible() }
            this.view?.findViewById<TextView>(R.id.C4)?.let { it.setVisible() }
            // Taps are debounced: the view stays unclickable for 300 ms after a click
            this.view?.findViewById<TextView>(R.id.C4)?.setOnClickListener { clickedView ->
                if (!clickedView.isClickable) return@setOnClickListener
                clickedView.isClickable = false
                openWeeklyProgressDetail()
                clickedView.postDelayed({ clickedView.isClickable = true }, 300L)
            }
        } else {
            this.view?.findViewById<TextView>(R.id.si)?.let { it.setGone() }
            this.view?.findViewById<TextView>(R.id.C4)?.let { it.setGone() }
        }

        updatePointsText()
    }

    fun updatePointsText() {
        // Null points become an empty string, so the format argument is never null.
        view?.findViewById<TextView>(R.id.rd)?.text =
            phraseString(ch.css.active365.R.string.progress_points_android, points ?: "")

        view?.findViewById<TextView>(R.id.si)?.text =
            phraseString(ch.css.active365.R.string.weekly_progress_currency)
    }
}
