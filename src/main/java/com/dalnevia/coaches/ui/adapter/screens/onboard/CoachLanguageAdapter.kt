/*
 * Builds the onboarding list of a headline, body text and one radio button row per CoachLanguage,
 * all held in BaseAdapter's differ. getItemViewType maps item classes to view types,
 * onCreateViewHolder maps view types to layouts and holders, and onBindViewHolder passes each item
 * to its holder. Taps on a language row go straight to the onLanguageClick lambda, and
 * diffCallback reaches BaseAdapter through itemCallback.
 */
package com.dalnevia.coaches.ui.adapter.screens.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.databinding.ItemListBodyBinding
import com.dalnevia.coaches.databinding.ItemListHeadlineBinding
import com.dalnevia.coaches.databinding.ItemRadioBtnBinding
import com.dalnevia.coaches.ui.adapter.BaseAdapter
import com.dalnevia.coaches.ui.adapter.holders.BodyViewHolder
import com.dalnevia.coaches.ui.adapter.holders.HeadlineViewHolder
import com.dalnevia.coaches.ui.adapter.holders.LanguageViewHolder
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem

class CoachLanguageAdapter(
    private val onLanguageClick: (coachLanguage: CoachLanguage) -> Unit
) : BaseAdapter() {

    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is HeadlineListItem -> oldItem == newItem
                is BodyListItem -> oldItem == newItem
                is CoachLanguage -> oldItem == newItem
                else -> false
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Body items are matched through hasSameTitle rather than an id, and an item of any
            // other class never matches, so it is removed and reinserted instead of updated.
            return when (oldItem) {
                is HeadlineListItem -> oldItem.isSameItem(newItem)
                is BodyListItem -> oldItem.hasSameTitle(newItem)
                is CoachLanguage -> oldItem.isSameItem(newItem)
                else -> false
            }
        }
    }

    override val itemCallback: DiffUtil.ItemCallback<Any> get() = diffCallback

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws here, so the list given to differ may hold only
        // HeadlineListItem, BodyListItem and CoachLanguage values.
        return when (differ.currentList[position]) {
            is HeadlineListItem -> HEADLINE
            is BodyListItem -> BODY
            is CoachLanguage -> RADIO_BUTTON_LANGUAGE
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            HEADLINE -> {
                val binding = ItemListHeadlineBinding.inflate(inflater, parent, false)
                HeadlineViewHolder(binding)
            }
            BODY -> {
                val binding = ItemListBodyBinding.inflate(inflater, parent, false)
                // In this list, body rows take their top margin from R.dimen.body_margin_top.
                BodyViewHolder(binding, topMarginRes = R.dimen.body_margin_top)
            }
            RADIO_BUTTON_LANGUAGE -> {
                val binding = ItemRadioBtnBinding.inflate(inflater, parent, false)
                LanguageViewHolder(binding, onLanguageClick = onLanguageClick)
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Each holder binds only when the item has the matching class; a mismatch leaves the row
        // showing its old contents.
        when (holder) {
            is LanguageViewHolder -> if (item is CoachLanguage) holder.bind(item)
            is HeadlineViewHolder -> if (item is HeadlineListItem) holder.bind(item)
            is BodyViewHolder -> if (item is BodyListItem) holder.bind(item)
        }

    }

    /**
     * These are the same values as HomeAdapter's constants, which is harmless because view types
     * only have to be distinct within one adapter.
     */
    companion object {
        // view types
        private const val HEADLINE = 100101
        private const val BODY = 100102
        private const val RADIO_BUTTON_LANGUAGE = 100103
    }

}
