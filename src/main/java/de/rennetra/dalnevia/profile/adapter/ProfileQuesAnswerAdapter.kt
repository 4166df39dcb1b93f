/*
 * Lists QueAnswer items, inflating a ViewQuesAnswerBinding per row and handing each item to
 * ProfileQuesAnswerViewHolder.
 */
package de.rennetra.dalnevia.profile.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.ViewQuesAnswerBinding
import de.rennetra.dalnevia.profile.model.QueAnswer
import de.rennetra.dalnevia.utils.inflateBinding

@StabilityInferred(parameters = 1)
class ProfileQuesAnswerAdapter : RecyclerView.Adapter<ProfileQuesAnswerViewHolder>() {

    var items: List<QueAnswer> = mutableListOf()

    fun updateItems(indicatorItems: List<QueAnswer>?) {
        // Null input keeps the current list; otherwise only the reference is replaced, and no
        // notify call is made here, unlike ProfileDataAdapter.updateItems.
        if (indicatorItems != null) {
            this.items = indicatorItems
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProfileQuesAnswerViewHolder, position: Int) {
        // position indexes items directly, so it must stay below the size that getItemCount
        // reports.
        val item = this.items[position]
        holder.bind(item)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileQuesAnswerViewHolder {

        val binding = this.inflateBinding<ViewQuesAnswerBinding>(parent, R.layout.view_ques_answer)
        return ProfileQuesAnswerViewHolder(binding)
    }


}
