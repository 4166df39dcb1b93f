/*
 * Info fragment that shows the points passed in its "points" argument. A weekly progress label and
 * a detail link are shown only when the weekly-progress-rewards feature flag is on, and only then
 * does the link get a debounced click listener. Otherwise both views are hidden.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setGone
import kotlinx.android.synthetic.main.fragment_mindfull_info.*

class MindFulInfoFragment : BaseStreakFragment() {
    override fun createInstance(): MindFulInfoFragment {
        return MindFulInfoFragment()
    }

    // Stays null until onViewCreated reads the argument.
    private var points: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        points = arguments?.getString("points")
        // The flag is checked on every view creation, so the views follow its current value each
        // time the view is rebuilt.
        if (AppConfig.isFeatureEnabled("weekly-progress-rewards")) {
            weekly_progress_info?.visibility = View.VISIBLE
            weekly_progress_info_detail?.visibility = View.VISIBLE
            // Ignores further taps for 300 ms after a click
            weekly_progress_info_detail?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!v.isClickable) return
                    v.isClickable = false
                    openWeeklyProgressDetail()
                    v.postDelayed({ v.isClickable = true }, 300L)
                }
            })
        } else {
            weekly_progress_info?.setGone()
            weekly_progress_info_detail?.setGone()
        }

        // Runs after visibility is decided; the weekly label text is set even when the label is
        // hidden.
        updatePoints()
    }

    private fun updatePoints() {
        // For example, a points argument of "120" fills the progress_points_android phrase with
        // 120, and a missing argument fills it with an empty string.
        points_text?.text = phrase(R.string.progress_points_android, points ?: "")
        weekly_progress_info?.text = phrase(R.string.weekly_progress_currency)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing attachToRoot false leaves adding the view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_mindfull_info, container, false)
    }
}
