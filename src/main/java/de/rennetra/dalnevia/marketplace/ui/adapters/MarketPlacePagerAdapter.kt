/*
 * Feeds a ViewPager a fixed three-page flow of detail, then checkout, then email entry. Only the
 * visible page is resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCheckoutFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceDetailFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceEmailEntryFragment

class MarketPlacePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The instances are built once with the adapter and handed back on every getItem, and list
     * order sets the page order.
     */
    private val fragments = listOf<Fragment>(
        MarketPlaceDetailFragment(),
        MarketPlaceCheckoutFragment(),
        MarketPlaceEmailEntryFragment()
    )

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions outside 0..2 throw IndexOutOfBoundsException.
        return fragments[position]
    }
}
