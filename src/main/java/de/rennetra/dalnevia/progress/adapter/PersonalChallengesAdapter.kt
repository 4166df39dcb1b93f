/*
 * Shows a list of personal activities in rows bound to a shared ProgressViewModel.
 * setPersonalChallenges replaces the data and refreshes every row, while getItemCount limits the
 * positions the RecyclerView asks to bind.
 */
package de.rennetra.dalnevia.progress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.databinding.ProgressPersonalListItemBinding
import de.rennetra.dalnevia.progress.model.PersonalChallenges
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel

class PersonalChallengesAdapter(private val progressViewModel: ProgressViewModel) :
     RecyclerView.Adapter<PersonalChallengeViewHolder>() {

    private var personalChallenges: PersonalChallenges? = null

    override fun onBindViewHolder(holder: PersonalChallengeViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount being 0 when the data is missing, so no
        // position is bound in that case.
        holder.bind(personalChallenges?.personalActivities!![position],progressViewModel)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalChallengeViewHolder {
        return PersonalChallengeViewHolder(
            ProgressPersonalListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setPersonalChallenges(personalChallenges: PersonalChallenges?) {
        // A null argument is ignored, and the rows shown before stay in place.
        if (personalChallenges != null) {
            this.personalChallenges = personalChallenges
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = personalChallenges?.personalActivities?.size ?: 0
}
