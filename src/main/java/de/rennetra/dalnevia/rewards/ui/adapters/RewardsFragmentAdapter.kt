/*
 * Shows each visible reward section as a large or medium row in a RecyclerView, using the row's
 * layout resource id as its view type. The visible list is recomputed from rewards on every count,
 * type and bind call. setScale and setTracker store new values and rebind every row, but only
 * medium rows receive the scale and tracker data. View holders get the listener, and click events
 * reach the caller through it.
 */
package de.rennetra.dalnevia.rewards.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.databinding.RewardsItemListLargeBinding
import de.rennetra.dalnevia.databinding.RewardsItemListMediumBinding
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.Rewards
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.rewards.model.RewardsStyle

class RewardsFragmentAdapter(
    private val listener: OnClickListener, private var rewards: Rewards,
    private val unitDetails: HUnitDetails?, private var scale: Float?,
    private val defaultTrackerFlag: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as defaultTrackerFlag and changes only through setTracker; only medium rows receive
     * it.
     */
    private var trackerFlag: Boolean? = defaultTrackerFlag
    private var trackerInfo: TrackerInfo? = null

    interface OnClickListener {
        fun onSectionClicked(rewardsSection: RewardsSection, rewardsModule: RewardsModule)
        fun onComponentClicked(componentType: ComponentType, rewardsModule: RewardsModule)
        fun onTrackerClicked(trackerInfo: TrackerInfo?)
    }

    /**
     * viewType is the layout id from getItemViewType, so any unexpected id falls back to a medium
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.rewards_item_list_large -> {
                val binding = RewardsItemListLargeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LargeRewardsViewHolder(listener, binding)
            }
            R.layout.rewards_item_list_medium -> {
                val binding = RewardsItemListMediumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MediumRewardsViewHolder(listener, binding)
            }
            else -> {
                val binding = RewardsItemListMediumBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MediumRewardsViewHolder(listener, binding)
            }
        }
    }

    // Sections explicitly marked as not hidden; null when there are no components
    fun visibleSections(rewards: Rewards): List<RewardsSection>? {
        return rewards.rewardComponent?.filter { it.hidden == false }
    }

    /**
     * A null scale is ignored, so the previous value stays and no rebind happens.
     */
    fun setScale(scale: Float?) {
        if (scale != null) {
            this.scale = scale
            notifyDataSetChanged()
        }
    }

    /**
     * A null trackerInfo is ignored entirely, so the flag stays unchanged as well.
     */
    fun setTracker(trackerInfo: TrackerInfo?, flag: Boolean) {
        if (trackerInfo != null) {
            this.trackerInfo = trackerInfo
            this.trackerFlag = flag
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Requires rewardComponent to be non-null. Only sections whose hidden is exactly false
        // count: hidden values false, true and null give a count of 1.
        return visibleSections(rewards)!!.size
    }

    override fun getItemViewType(position: Int): Int {
        val list = visibleSections(rewards)
        // Sections with a null style also get the medium layout.
        return when (list?.get(position)?.style) {
            RewardsStyle.LARGE -> R.layout.rewards_item_list_large
            RewardsStyle.MEDIUM -> R.layout.rewards_item_list_medium
            else -> R.layout.rewards_item_list_medium
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val list = visibleSections(rewards)
        val section = list?.get(position)

        // Both cases cast safely because onCreateViewHolder built the holder from the same type.
        // Large rows receive only the section and unitDetails.
        when (viewType) {
            R.layout.rewards_item_list_large -> {
                val viewHolder = holder as LargeRewardsViewHolder
                viewHolder.bind(section, unitDetails)
            }
            R.layout.rewards_item_list_medium -> {
                val viewHolder = holder as MediumRewardsViewHolder
                viewHolder.bindSection(section, unitDetails, scale, trackerInfo, trackerFlag)
            }
        }
    }
}
