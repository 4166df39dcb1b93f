/*
 * Shows one card per RewardsModule of a single RewardsSection in a horizontal list, and picks the
 * card layout from the section's type rather than from each item. getItemViewType maps
 * DOCUMENT_UPLOAD and PHOTO_UPLOAD sections to the doc upload layout and every other section to
 * the weekly progress layout. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back and binds the module at that position. Both holders use
 * the adapter's unitDetails for the coin image and dim completed weekly or monthly modules under
 * an overlay. Both debounce taps for 300 ms and report only modules that are not in that state to
 * the listener.
 */
package de.rennetra.dalnevia.rewards.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.css.active365.R

import de.rennetra.dalnevia.databinding.DocUploadItemLargeBinding
import de.rennetra.dalnevia.databinding.WeeklyProgressItemLargeBinding
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.OccurrenceType
import de.rennetra.dalnevia.rewards.model.RewardModuleStatus
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.loadImageRes

import java.util.ArrayList

/**
 * items is read by index on each bind, so it must not change without the adapter being notified.
 * rewardsSectionItems decides the layout of every row and is also handed to the weekly click
 * callback.
 */
class LargeRewardsItemAdapter(
    val type: ComponentType,
    private val listener: RewardsFragmentAdapter.OnClickListener,
    private val items: ArrayList<RewardsModule>,
    val unitDetails: HUnitDetails?,
    private val rewardsSectionItems: RewardsSection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val BRAND = "css"
    }

    /**
     * Because BRAND is the constant "css", this always returns R.drawable.finish_overlay_css.
     */
    fun getFinishOverlayDrawable(): Int {
        return when (BRAND) {
            "css" -> R.drawable.finish_overlay_css
            "nbg" -> R.drawable.finish_overlay_nbg
            "bayfit" -> R.drawable.finish_overlay_bay
            "dalnevia" -> R.drawable.finish_overlay_hum
            else -> R.drawable.finish_overlay_hum
        }
    }

    /**
     * It is an inner class because it reads unitDetails from the enclosing adapter.
     */
    inner class WeeklyProgressViewHolder(private val listener: RewardsFragmentAdapter.OnClickListener, private val binding: WeeklyProgressItemLargeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The module is written into the binding first, so the later checks on
         * binding.rewardsModule see the same value as the parameter. Every branch sets visibility,
         * alpha and the click listener, because a recycled view keeps what the previous module
         * left.
         */
        fun bind(module: RewardsModule?, rewardsSectionItems: RewardsSection) {
            binding.rewardsModule = module
            binding.hUnitDetails = unitDetails

            // Hides the button for an empty tag and shows it otherwise.
            if (binding.rewardsModule?.tag.isNullOrEmpty() == true)
                binding.button.visibility = View.GONE
            else
                binding.button.visibility = View.VISIBLE

            binding.title.text = binding.rewardsModule?.title
            // The label is a plus sign, then the phrase for R.string.up_to, a space and the
            // module's hunit. For an hunit of 20 the text ends in " 20".
            binding.hUnitView.text = "+${binding.root.context.phrase(R.string.up_to)} ${binding.rewardsModule?.hunit}"

            // No image load starts when the module or its imageUrl is null.
            binding.rewardsModule?.let { module ->
                module.imageUrl?.let { imageUrl ->
                    binding.image.loadImage(binding.root.context, imageUrl)
                }
            }

            binding.hUnitDetails?.let { unitDetails ->
                unitDetails.imageUrl?.let { imageUrl ->
                    binding.coinImage.loadImage(binding.root.context, imageUrl)
                }
            }

            // Completed weekly or monthly modules are dimmed and overlaid; other modules are shown
            // at full alpha without the overlay.
            if ((module?.occurrence == OccurrenceType.MONTHLY ||
                    module?.occurrence == OccurrenceType.WEEKLY) &&
                module?.status == RewardModuleStatus.COMPLETED
            ) {
                binding.image.alpha = 0.5f
                binding.overlayImage.loadImageRes(binding.root.context, getFinishOverlayDrawable())
                binding.overlayImage.visibility = View.VISIBLE
                // For a completed module a tap only runs the debounce: clickable is switched off
                // and restored 300 ms later, and no listener method is called.
                binding.rootLayout?.setOnClickListener {
                    if (!binding.rootLayout!!.isClickable) return@setOnClickListener
                    binding.rootLayout!!.isClickable = false
                    binding.rootLayout!!.postDelayed({ binding.rootLayout!!.isClickable = true }, 300)
                }
            } else {
                binding.image.alpha = 1f
                binding.overlayImage.visibility = View.GONE
                // isClickable acts as a 300 ms debounce. A tap that arrives while it is false
                // returns at once, so quick repeated taps give a single onSectionClicked call.
                binding.rootLayout?.setOnClickListener {
                    if (!binding.rootLayout!!.isClickable) return@setOnClickListener
                    binding.rootLayout!!.isClickable = false
                    // The callback fires only for a non-null bound module and passes the whole
                    // section along with the tapped module.
                    binding.rewardsModule?.let { _ ->
                        module?.let { module ->
                            listener.onSectionClicked(rewardsSectionItems, module)
                        }
                    }
                    binding.rootLayout!!.postDelayed({ binding.rootLayout!!.isClickable = true }, 300)
                }
            }

        }
    }


    /**
     * Follows the same display and debounce rules as WeeklyProgressViewHolder but takes no
     * section.
     */
    inner class DocUploadItemViewHolder(private val listener: RewardsFragmentAdapter.OnClickListener,private val binding: DocUploadItemLargeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: RewardsModule?) {
            binding.rewardsModule = module
            binding.unitDetails = unitDetails

            // As in the weekly holder, the action button is hidden for an empty tag and shown
            // otherwise.
            if (binding.rewardsModule?.tag.isNullOrEmpty() == true)
                binding.actionButton.visibility = View.GONE
            else
                binding.actionButton.visibility = View.VISIBLE

            binding.title.text = binding.rewardsModule?.title
            // Unlike the weekly card, this label has no up_to phrase, so an hunit of 20 shows as
            // "+20".
            binding.hUint.text = "+${binding.rewardsModule?.hunit}"

            binding.rewardsModule?.let { 
                module -> module.imageUrl?.let { imageUrl -> binding.image.loadImage(binding.root.context, imageUrl) } 
            }

            binding.unitDetails?.let { 
                unitDetails -> unitDetails.imageUrl?.let { imageUrl -> binding.coinImage.loadImage(binding.root.context, imageUrl) } 
            }

            if ((module?.occurrence == OccurrenceType.MONTHLY ||
                    module?.occurrence == OccurrenceType.WEEKLY) &&
                module?.status == RewardModuleStatus.COMPLETED
            ) {
                binding.image.alpha = 0.5f
                binding.overlayImage.loadImageRes(binding.root.context, getFinishOverlayDrawable())
                binding.overlayImage.visibility = View.VISIBLE
                binding.rootLayout?.setOnClickListener {
                    if (!binding.rootLayout!!.isClickable) return@setOnClickListener
                    binding.rootLayout!!.isClickable = false
                    binding.rootLayout!!.postDelayed({ binding.rootLayout!!.isClickable = true }, 300)
                }
            } else {
                binding.image.alpha = 1f
                binding.overlayImage.visibility = View.GONE
                binding.rootLayout?.setOnClickListener {
                    if (!binding.rootLayout!!.isClickable) return@setOnClickListener
                    binding.rootLayout!!.isClickable = false
                    // The adapter-level type is reported here, not the section's type.
                    module?.let {
                        listener.onComponentClicked(type, it)
                    }
                    binding.rootLayout!!.postDelayed({ binding.rootLayout!!.isClickable = true }, 300)
                }
            }
        }
    }

    /**
     * viewType is one of the two layout ids from getItemViewType, and any other value falls back
     * to the weekly holder. attachToRoot is false because RecyclerView attaches the views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
           R.layout.doc_upload_item_large -> {
               DocUploadItemViewHolder(listener, DocUploadItemLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            R.layout.weekly_progress_item_large -> {
                WeeklyProgressViewHolder(listener, WeeklyProgressItemLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> { WeeklyProgressViewHolder(listener, WeeklyProgressItemLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * position is ignored, so every row in one adapter shares a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (rewardsSectionItems.type) {
            ComponentType.DOCUMENT_UPLOAD -> R.layout.doc_upload_item_large
            ComponentType.PHOTO_UPLOAD-> R.layout.doc_upload_item_large
            else -> R.layout.weekly_progress_item_large
        }
    }

    /**
     * The casts hold because onCreateViewHolder and this method branch on the same layout id,
     * which comes from the same section type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val module = items[position]
        when (getItemViewType(position)) {

            R.layout.doc_upload_item_large -> {
                val docUploadItemViewHolder = holder as DocUploadItemViewHolder
                docUploadItemViewHolder.bind(module)
            }
            R.layout.weekly_progress_item_large -> {
                val weeklyLevelProgressViewHolder = holder as WeeklyProgressViewHolder
                weeklyLevelProgressViewHolder.bind(module, rewardsSectionItems)
            }
        }
    }
}
