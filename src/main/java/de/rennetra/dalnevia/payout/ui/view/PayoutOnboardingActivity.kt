/*
 * A carousel of onboarding pages for payouts, with this activity as the adapter's listener. onNext
 * and onPrevious receive a target page index. A next step one past the last page finishes
 * onboarding and opens PayoutActivity, sliding left. Every other index smooth-scrolls the carousel
 * to that page.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.payout.ui.adapters.PayoutOnboardingAdapter
import kotlinx.android.synthetic.main.payout_onboarding_activity.*

class PayoutOnboardingActivity : BaseActivity(), PayoutOnboardingAdapter.PayoutListener {

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        onboarding_CarouselRecyclerView.adapter = PayoutOnboardingAdapter(this, this)

    }

    override fun onNext(position: Int) {
        // An index equal to itemCount is one past the last page. With 3 pages, 3 ends onboarding
        // and 2 scrolls. With no adapter the count is 0, so index 0 ends onboarding.
        if (position == onboarding_CarouselRecyclerView?.adapter?.itemCount ?: 0) {
            finish()
            startActivityWithDirection(Intent(this, PayoutActivity::class.java), Direction.LEFT)
        } else {
            scrollToPage(position)
        }
    }

    override fun onPrevious(position: Int) {
        scrollToPage(position)
    }

    private fun scrollToPage(position: Int) {
        onboarding_CarouselRecyclerView?.smoothScrollToPosition(position)
    }

    override fun createSnackbarContainer(): ViewGroup = rootView

    override fun getLayoutResId(): Int = R.layout.payout_onboarding_activity
}
