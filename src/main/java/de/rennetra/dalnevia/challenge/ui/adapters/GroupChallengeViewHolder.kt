/*
 * Shows one group challenge as a list row: its image with rounded corners, its title, its
 * countdown and a status line whose content depends on the challenge state. bind handles one
 * ChallengeState per branch. Each branch first calls setDisabledCell, which sets the row's opacity
 * and click handling, so a recycled row never keeps the previous challenge's listener. Ended
 * challenges are faded and cannot be clicked. Other rows pass a click to the listener, with a
 * short lock against repeated taps. create is the factory that inflates the row layout for a
 * parent.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.setTextAppearanceCompat
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.challenge_group_list_item.view.*

class GroupChallengeViewHolder
/**
 * listener receives the challenge when an enabled row is clicked.
 */
constructor(private val listener: GroupChallengeListener, context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    // When disabled, fades the title and images to 40% and removes the click handler. When
    // enabled, restores full opacity and installs a handler that captures this challenge,
    // replacing any handler left from a previous bind.
    fun setDisabledCell(disabled: Boolean, challenge: GroupChallenge) {
        if (disabled) {
            itemView.tv_title?.alpha = 0.4f
            itemView.iv_images?.alpha = 0.4f
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        } else {
            itemView.tv_title?.alpha = 1.0f
            itemView.iv_images?.alpha = 1.0f
            // Ignore further clicks for 300 ms after a click
            itemView.setOnClickListener {
                // isClickable serves as a lock: the first click clears it and forwards the
                // challenge, and postDelayed sets it again after 300 ms. A second tap inside that
                // window fails this check and is dropped.
                if (itemView.isClickable) {
                    itemView.isClickable = false
                    listener.onGroupChallengeClick(challenge)
                    itemView.postDelayed({ itemView.isClickable = true }, 300L)
                }
            }
        }
    }

    // A null challenge changes nothing, so the row keeps whatever it last showed.
    fun bind(challenge: GroupChallenge?) {
        val ctx = itemView.context
        if (challenge != null) {
            itemView.iv_images?.loadImage(ctx, challenge.image,
                    RoundedEdgesTransformation(RoundedEdges(true,
                            itemView.context.resources.getDimension(R.dimen.card_radius_normal))))
            itemView.tv_title.text = challenge.title
            itemView.tv_countdown.text = challenge.getCountDownString(ctx)
            // Built fresh on each bind; the ENDED branch appends nothing, which leaves the status
            // text empty.
            val statusDescription = SpannableStringBuilder()
            when (challenge.state) {
                ChallengeState.NOT_STARTED -> {
                    setDisabledCell(false, challenge)
                    itemView.tv_countdown.setTextAppearanceCompat(R.style.Caption)
                    // Before the start only the participant count is shown, e.g. "12".
                    statusDescription.append(String.format("%d", challenge.participantCount))
                    itemView.iv_position_change?.visibility = View.GONE

                }
                ChallengeState.STARTED -> {
                    setDisabledCell(false, challenge)
                    itemView.tv_countdown.setTextAppearanceCompat(R.style.Caption)
                    // Shows the rank in bold followed by "/count", e.g. position 3 of 12
                    // participants gives "3/12" with only "3" bold. The exclusive span keeps the
                    // bold from extending over the text appended after it.
                    statusDescription.append(
                            challenge.position.toString(),
                            StyleSpan(Typeface.BOLD),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    statusDescription.append(String.format("/%d", challenge.participantCount))
                    // A change with no icon hides the arrow; otherwise the icon resource is shown,
                    // and the null check above guards the !!.
                    if (challenge.positionChange.icon == null) {
                        itemView.iv_position_change?.visibility = View.GONE
                    } else {
                        itemView.iv_position_change?.visibility = View.VISIBLE
                        itemView.iv_position_change?.setImageResource(challenge.positionChange.icon!!)
                    }
                }
                ChallengeState.ENDED -> {
                    setDisabledCell(true, challenge)
                    // Ended rows get a fixed hex colour instead of the Caption appearance used by
                    // the other states.
                    itemView.tv_countdown.setTextColor(Color.parseColor("#EE720F"))
                    itemView.iv_position_change?.visibility = View.GONE
                }
                ChallengeState.REVEALED -> {
                    setDisabledCell(false, challenge)
                    itemView.tv_countdown.setTextAppearanceCompat(R.style.Caption)
                    statusDescription.append(
                            challenge.position.toString(),
                            StyleSpan(Typeface.BOLD),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    statusDescription.append(String.format("/%d", challenge.participantCount))
                    itemView.iv_position_change?.visibility = View.GONE
                }
            }
            // Assigned in every state, so the text from a recycled row is always replaced.
            itemView.tv_status_description.text = statusDescription
            itemView.iv_state_icon?.setImageResource(challenge.state.icon)
        }

    }

    companion object {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row itself.
         */
        fun create(listener: GroupChallengeListener, parent: ViewGroup) = GroupChallengeViewHolder(listener,
                parent.context,
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.challenge_group_list_item, parent, false))
    }
}
