/*
 * Drives the payout flow with the V2 detail page first, then the cash-back receiving page, then
 * checkout, all in a ViewPager. Only the current page is resumed.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCheckoutFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceDetailV2Fragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceReceiveCashBackFragment

class MarketPlacePayoutPagerAdapterV2(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * These three instances are created with the adapter and reused for each getItem call, in list
     * order.
     */
    private val fragments = listOf(
        MarketPlaceDetailV2Fragment(),
        MarketPlaceReceiveCashBackFragment(),
        MarketPlaceCheckoutFragment())

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions outside 0..2 throw IndexOutOfBoundsException.
        return fragments[position]
    }
}
