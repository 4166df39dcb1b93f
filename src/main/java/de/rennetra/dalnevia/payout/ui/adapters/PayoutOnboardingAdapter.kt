/*
 * Drives a four-page payout onboarding carousel. The init block builds each page's texts and image
 * from resources, onCreateViewHolder inflates one shared layout, and onBindViewHolder passes the
 * position to PayoutViewHolder.bind, which fills the views and wires the buttons. The adapter
 * never moves the carousel itself. The back and next buttons only report a target index to the
 * PayoutListener supplied by the host, which must do the paging.
 */
package de.rennetra.dalnevia.payout.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.dalnevia.utils.phraseForView
import de.rennetra.dalnevia.views.carousel.CarouselAdapter
import kotlinx.android.synthetic.main.payout_onboarding_list_item.view.*

class PayoutOnboardingAdapter(
    context: Context,
    val listener: PayoutListener
) : CarouselAdapter<PayoutOnboardingAdapter.AdapterItem>(context) {

    init {
        // The list order is the page order, and bind reads this list by adapter position. Each
        // bound position therefore needs an entry, and the last entry is the page whose next
        // button is labelled as start.
        items = arrayListOf(
            AdapterItem(
                phraseFor(context, R.string.dalnevia_wallet),
                phraseFor(context, R.string.payout_75_twice),
                R.drawable.payout_onboarding_1,
                phraseFor(context, R.string.payout_course_insurance)
            ),
            AdapterItem(
                phraseFor(context, R.string.payout_reach_points),
                phraseFor(context, R.string.payout_points_least),
                R.drawable.payout_onboarding_2,
                phraseFor(context, R.string.payout_collect_points)
            ),
            AdapterItem(
                phraseFor(context, R.string.take_course_dalnevia),
                phraseFor(context, R.string.payout_pick_course),
                R.drawable.payout_onboarding_3,
                phraseFor(context, R.string.payout_course_experts)
            ),
            AdapterItem(
                phraseFor(context, R.string.payout_ready_to_earn),
                phraseFor(context, R.string.payout_reimbursed_twice),
                R.drawable.payout_onboarding_4,
                phraseFor(context, R.string.payout_view_info)
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The base carousel binding runs first; the safe cast means a holder of any other type
        // gets only that base binding.
        super.onBindViewHolder(holder, position)
        (holder as? PayoutViewHolder)?.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only to supply layout params.
        return PayoutViewHolder(
            LayoutInflater
                .from(context)
                .inflate(R.layout.payout_onboarding_list_item, parent, false)
        )
    }

    inner class AdapterItem(
        val title: String,
        val caption: String,
        val imageRes: Int,
        val description: String
    )

    inner class PayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are replaced on every bind, so a recycled holder reports indices for its
         * current position rather than the one it was first bound to.
         */
        fun bind(index: Int) {
            itemView.backButton?.let { it.text = phraseForView(it, R.string.back_generic) }
            // INVISIBLE rather than GONE keeps the button's space, so the layout of page 0 matches
            // the other pages.
            itemView.backButton.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            // Each button is disabled for 300 ms after a click to ignore repeated taps
            itemView.nextButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(button: View) {
                    // A tap while the flag is cleared returns early. For example, a second tap 100
                    // ms after the first is dropped, and one at 350 ms goes through.
                    if (!button.isClickable) return
                    button.isClickable = false
                    // On the last page (index 3) this reports 4, one past the final page, so the
                    // listener must handle that value as the finishing step.
                    listener.onNext(index + 1)
                    button.postDelayed({ button.isClickable = true }, 300)
                }
            })
            itemView.backButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(button: View) {
                    if (!button.isClickable) return
                    button.isClickable = false
                    // On page 0 the back button is invisible, so -1 is not normally sent.
                    listener.onPrevious(index - 1)
                    button.postDelayed({ button.isClickable = true }, 300)
                }
            })
            itemView.onboardingImage.setImageResource(items.get(index).imageRes)
            itemView.onboardingTitle.text = items.get(index).title
            itemView.onboardingCaption.text = items.get(index).caption
            itemView.onboardingDescription.text = items.get(index).description
            // The label depends only on whether this is the last position in items.
            itemView.nextButton.text = if (index == items.size - 1) {
                phraseFor(context, R.string.start_generic)
            } else {
                phraseFor(context, R.string.next_generic)
            }
        }
    }

    // Both callbacks receive the target page index, not the page the button was on.
    interface PayoutListener {
        fun onPrevious(prev: Int)
        fun onNext(next: Int)
    }
}
