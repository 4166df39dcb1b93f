/*
 * Lists teams as rows with a title, score text and image, and opens the team detail screen when a
 * row is tapped. Teams live in an insertion-ordered set, so duplicates by Team equality are
 * dropped, and onBindViewHolder reads each row with elementAt. addTeams merges into the set and
 * replaceTeams swaps it, and both redraw every row. setClickCallback supplies an optional action
 * that runs on each tap before navigating.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.Team
import de.rennetra.dalnevia.utils.loadImage

class ExistingTeamAdapter :
    RecyclerView.Adapter<ExistingTeamAdapter.ExistingTeamAdapterViewHolder>() {
    class ExistingTeamAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(team: Team, function: (() -> Unit)?) {
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.team_title)?.text = team.teamTitle
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.score_title)?.text = team.scoreTitle

            val image = itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.team_image)
            image.loadImage(itemView.context, team.teamImage ?: "")

            // Each bind replaces the row's listener, so a recycled row navigates to the team it
            // now shows.
            itemView.setOnClickListener {
                // Ignore repeated taps until the view is re-enabled
                if (!itemView.isClickable) {
                    return@setOnClickListener
                }

                // The row is re-enabled 300 ms later below, so a double tap navigates only once.
                itemView.isClickable = false

                // The optional callback runs before navigation starts.
                function?.invoke()

                val bundle = Bundle()
                // The detail screen receives the team id as a string under the key "teamID".
                bundle.putString("teamID", team.teamId.toString())

                Navigation.findNavController(itemView)
                    .navigate(R.id.action_team_created_to_team_detaild, bundle)

                itemView.postDelayed({
                    itemView.isClickable = true
                }, 300)
            }
        }
    }

    /**
     * mutableSetOf keeps insertion order, so row positions follow the order in which teams were
     * added. elementAt walks the set, which costs time linear in the position.
     */
    var teams: MutableSet<Team> = mutableSetOf<Team>()

    private var clickCallback: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addTeams(items: List<Team>){
        // Teams already present keep their first position, and only new ones are appended.
        teams.addAll(items.toMutableSet())
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceTeams(items: List<Team>){
        teams = items.toMutableSet()
        // The whole set is swapped, so every row and the count are refreshed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ExistingTeamAdapterViewHolder, position: Int) =
        holder.bind(teams.elementAt(position), clickCallback)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExistingTeamAdapterViewHolder =
        ExistingTeamAdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.self_service_existing_team_adapter, parent, false)
        )

    override fun getItemCount(): Int = teams.size

    fun setClickCallback(callback: () -> Unit) {
        clickCallback = callback
    }
}
