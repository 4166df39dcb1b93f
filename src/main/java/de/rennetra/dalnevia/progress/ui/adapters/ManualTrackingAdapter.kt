/*
 * Feeds a FragmentPagerAdapter from a list of ManualTrackingInfo, giving the page count, each
 * tab's title and a fragment built by each info's factory. The list starts empty; setInfos
 * replaces it and asks the pager to refresh.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class ManualTrackingAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private var infos: MutableList<ManualTrackingInfo> = ArrayList()

    override fun getCount(): Int = infos.size

    override fun getPageTitle(position: Int): CharSequence {
        return infos[position].title
    }

    override fun getItem(position: Int): Fragment {
        return infos[position].fragment()
    }

    fun setInfos(data: List<ManualTrackingInfo>) {
        infos = data as MutableList<ManualTrackingInfo>
        notifyDataSetChanged()
    }
}
