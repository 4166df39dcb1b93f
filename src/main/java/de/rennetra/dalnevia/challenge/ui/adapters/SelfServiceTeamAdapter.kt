/*
 * Lists TeamMember entries, one leaderboard row each, bound through LeaderboardViewHolder.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.TeamMember

class SelfServiceTeamAdapter() : RecyclerView.Adapter<LeaderboardViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so a refresh has to be requested
     * separately.
     */
    var members: List<TeamMember> = ArrayList()

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        holder.bind(members[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LeaderboardViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.challenge_leaderboard_item, parent, false))

    override fun getItemCount() = members.size

}
