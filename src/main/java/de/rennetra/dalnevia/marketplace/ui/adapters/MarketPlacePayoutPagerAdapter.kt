/*
 * Drives a three-page payout flow in a ViewPager: detail first, then the cash-back receiving page,
 * then checkout. Only the current page reaches the resumed state.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceCheckoutFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceDetailFragment
import de.rennetra.dalnevia.marketplace.ui.view.fragments.MarketPlaceReceiveCashBackFragment

class MarketPlacePayoutPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built once per adapter, so getItem hands back these same instances; reordering the list
     * reorders the pages.
     */
    private val fragments = listOf(
        MarketPlaceDetailFragment(),
        MarketPlaceReceiveCashBackFragment(),
        MarketPlaceCheckoutFragment())

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Indexes the fixed list directly, so positions beyond 2 throw IndexOutOfBoundsException.
        return fragments[position]
    }
}
