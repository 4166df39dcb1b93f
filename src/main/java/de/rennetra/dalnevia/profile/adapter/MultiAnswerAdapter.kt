/*
 * Lists the answer texts of a multi-answer item, one ViewBulletedLayoutBinding row per Answer,
 * with each row showing the answer field of its entry.
 */
package de.rennetra.dalnevia.profile.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.ViewBulletedLayoutBinding
import de.rennetra.dalnevia.profile.model.Answer
import de.rennetra.dalnevia.utils.inflateBinding

@StabilityInferred(parameters = 1)
class MultiAnswerAdapter : RecyclerView.Adapter<ProfileBulletedViewHolder>() {

    var answers: List<Answer?> = mutableListOf()

    fun updateAnswers(updatedAnswers : List<Answer?>?){
       // A null list is ignored and the previous answers stay; otherwise the given list reference
       // is kept and every row is redrawn.
       updatedAnswers?.let{
           this.answers = updatedAnswers
           notifyDataSetChanged()
       }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileBulletedViewHolder {
        val binding = this.inflateBinding<ViewBulletedLayoutBinding>(parent,R.layout.view_bulleted_layout)
        return  ProfileBulletedViewHolder(binding)
    }

    override fun getItemCount(): Int {
      return answers.size
    }

    override fun onBindViewHolder(holder: ProfileBulletedViewHolder, position: Int) {
        val answer = answers.get(position)
        // A null Answer entry still takes a row, bound with null text.
        holder.bindText(answer?.answer)

    }
}
