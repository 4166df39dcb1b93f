/*
 * Gives a view pager one page per ProgressInfo, with the title and fragment both taken from that
 * entry, and only the shown page is resumed. setProgressInfos replaces the list and asks the pager
 * to refresh.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ProgressInfoAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var progressInfos = mutableListOf<ProgressInfo>()

    override fun getCount(): Int {
        return progressInfos.size
    }

    override fun getPageTitle(position: Int): CharSequence = progressInfos[position].title

    override fun getItem(position: Int): Fragment = progressInfos[position].fragment

    fun setProgressInfos(data: List<ProgressInfo>){
        // The cast keeps the caller's list object itself rather than a copy.
        progressInfos = data as MutableList<ProgressInfo>
        notifyDataSetChanged()
    }
}
