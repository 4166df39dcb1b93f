/*
 * Supplies a two-page ViewPager flow that collects a name first and an email second. Only the page
 * on screen is resumed.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCollectUnitEmailFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCollectUnitNameFragment

class MarketPlaceUnitPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are created once with the adapter and reused, and the list order places the
     * name page before the email page.
     */
    private val fragments = listOf(
        MarketPlaceCollectUnitNameFragment(),
        MarketPlaceCollectUnitEmailFragment()
    )

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Only positions 0 and 1 exist, and any other index throws IndexOutOfBoundsException.
        return fragments[position]
    }
}
