/*
 * Feeds a ViewPager a fixed three-page flow that starts with the V2 detail page, followed by
 * checkout and then email entry. Only the visible page is resumed.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCheckoutFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceDetailV2Fragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceEmailEntryFragment

class MarketPlacePagerAdapterV2(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The fragments are created together with the adapter and reused for every getItem, with their
     * order fixed by this list.
     */
    private val fragments = listOf<Fragment>(
        MarketPlaceDetailV2Fragment(),
        MarketPlaceCheckoutFragment(),
        MarketPlaceEmailEntryFragment()
    )

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance, and any position other than 0, 1 or 2 throws
        // IndexOutOfBoundsException.
        return fragments[position]
    }
}
