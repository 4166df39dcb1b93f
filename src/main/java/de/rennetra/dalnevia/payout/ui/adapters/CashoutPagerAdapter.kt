/*
 * Supplies the two cashout pages to the view pager: position 0 gets CashoutFirstFragment and every
 * other position gets CashoutSecondFragment, with only the visible page resumed.
 */
package de.rennetra.dalnevia.payout.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.rennetra.dalnevia.payout.ui.view.CashoutFirstFragment
import de.rennetra.dalnevia.payout.ui.view.CashoutSecondFragment

class CashoutPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(index: Int): Fragment {
        // Any index other than 0 falls through to the second page, so the getCount value of 2 is
        // what keeps positions limited to 0 and 1.
        return if (index == 0) {
            CashoutFirstFragment()
        } else {
            CashoutSecondFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
