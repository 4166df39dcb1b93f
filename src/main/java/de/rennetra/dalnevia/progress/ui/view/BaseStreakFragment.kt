/*
 * Gives streak fragments a shared factory and a shared way to open the weekly progress detail
 * screen. Subclasses supply createInstance. newInstanceWithPoints calls it and attaches a Bundle
 * whose "points" key is left out when points is null.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.rewards.ui.activity.WeeklyProgressModuleDetailActivity

abstract class BaseStreakFragment : BaseFragment() {
    abstract fun createInstance(): BaseStreakFragment

    fun newInstanceWithPoints(points: String?): BaseStreakFragment {
        return createInstance().apply {
            val bundle = Bundle()
            points?.let { bundle.putString("points", it) }
            arguments = bundle
        }
    }

    companion object {}

    fun openWeeklyProgressDetail() {
        // Returns silently when the fragment is not attached to an activity, so no intent is
        // built.
        val activity: FragmentActivity = this.activity ?: return
        val intent = WeeklyProgressModuleDetailActivity.createIntent(activity, null)
        startActivityWithDirection(intent, Direction.LEFT)
    }
}
