/*
 * Binds a TeamMember into the same leaderboard row layout that LeaderboardAdapter uses. It applies
 * the same alternating backgrounds, a rounded avatar with a profile icon on error, and the
 * indicator for the current user. Unlike the adapter's inner holder, it shows no daily value and
 * has no fallback for an empty name.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.TeamMember
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.setTextAppearanceCompat
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.challenge_leaderboard_item.view.*

class LeaderboardViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(member: TeamMember, position: Int) {
        // Even positions (0, 2, …) get light grey and odd positions get white, so the stripes
        // match LeaderboardAdapter.
        if ((position + 1) % 2 == 0) {
            itemView.cl_leaderboard_item.background = AppCompatResources.getDrawable(itemView.context, R.color.white)
        } else {
            itemView.cl_leaderboard_item.background = AppCompatResources.getDrawable(itemView.context, R.color.light_grey)
        }
        itemView.tv_rank.text = member.rank.toString()
        itemView.tv_total_value.text = member.totalValue
        // If the image fails to load, the profile icon is shown instead.
        itemView.iv_avatar.loadImage(itemView.context, member.imageURl,
                RoundedEdgesTransformation(RoundedEdges(true,
                        itemView.context.resources.getDimension(R.dimen.card_radius_normal))),
                errorRes = R.drawable.icon_profile)
        itemView.tv_name.text = member.name
        if (member.me) {
            itemView.v_me_indicator.visibility = View.VISIBLE
            itemView.tv_name.setTextAppearanceCompat(R.style.Body)
        } else {
            itemView.v_me_indicator.visibility = View.GONE
            itemView.tv_name.setTextAppearanceCompat(R.style.Body)
        }
        itemView.tv_rank.setTextAppearanceCompat(R.style.Body)
    }
}
