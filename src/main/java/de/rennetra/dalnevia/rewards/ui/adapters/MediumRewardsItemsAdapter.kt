/*
 * Turns one rewards section's modules into RecyclerView rows, using a single row layout for the
 * whole section based on its component type: recurring-activity teaser, document-upload item, or
 * one-time teaser for every other type. Each view holder's bind fills its data binding from the
 * module and the adapter's unit details. It sizes the main image, and any shown overlay, through
 * adjustLayoutParams from the section style's share of the screen width, then loads images by URL.
 * Monthly or weekly modules with completed status are dimmed, get the flavor-specific finish
 * overlay from whiteLabelsImg, and only start a 300 ms click lockout. Every other row passes a
 * non-null module to the shared listener together with the section type.
 */
package de.rennetra.dalnevia.rewards.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.DocUploadItemBinding
import de.rennetra.dalnevia.databinding.OneTimeTeaserItemBinding
import de.rennetra.dalnevia.databinding.RecurringTeaserItemBinding
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.OccurrenceType
import de.rennetra.dalnevia.rewards.model.RewardModuleStatus
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.utils.flavorValue
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.loadImage
import kotlin.math.roundToInt

/**
 * The section and module list are kept in private fields. The nullable unit details are copied
 * into every row's binding. The listener is handed to each view holder it creates.
 */
class MediumRewardsItemsAdapter(
    rewardsSectionItem: RewardsSection,
    items: List<RewardsModule>,
    private val unitDetails: HUnitDetails?,
    private val listener: RewardsFragmentAdapter.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read-only accessors that return the section and unit details given at construction.
     */
    fun getUnitDetails() = unitDetails
    fun getRewardsSection() = rewardsSection

    private val rewardsSection: RewardsSection = rewardsSectionItem
    private val modules: List<RewardsModule> = items
    /**
     * Read once at construction, in pixels, from the system resources' display metrics. Every
     * adjustLayoutParams call reuses this value.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * viewType is the layout resource id returned by getItemViewType. Any id other than the two
     * listed, including one_time_teaser_item, gets the one-time holder. Rows are inflated with
     * attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.recurring_teaser_item -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecurringTeaserItemBinding.inflate(layoutInflater, parent, false)
                RecurringItemViewHolder(listener, binding)
            }
            R.layout.doc_upload_item -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DocUploadItemBinding.inflate(layoutInflater, parent, false)
                DocUploadItemViewHolder(listener, binding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = OneTimeTeaserItemBinding.inflate(layoutInflater, parent, false)
                OneTimeItemViewHolder(listener, binding)
            }
        }
    }

    // Item width is the section's percentage of the screen width; the given params get the height from the width ratio.
    fun adjustLayoutParams(
        itemView: View,
        layoutParams: ViewGroup.LayoutParams
    ): ViewGroup.LayoutParams {
        // The item view's own params object is handed back to it unchanged. The width below is
        // then written into that same object in place.
        val params = itemView.layoutParams
        itemView.layoutParams = params
        // Example: a 1080 px screen at 40 percent gives 1080 / 100.0 * 40 = 432.0, rounded to 432.
        // With a widthRatio of 2, the integer division gives a height of 216. A widthRatio of 0
        // throws ArithmeticException.
        val percentage = (screenWidth / 100.0 * rewardsSection.style.percentage).roundToInt()
        val widthRatio = percentage / rewardsSection.style.widthRatio
        // If the item view has no params yet, the ?. call skips the width and only the height is
        // set.
        params?.width = percentage
        // The height is set on the child's params, and callers assign the returned object back to
        // that child view.
        layoutParams.height = widthRatio
        return layoutParams
    }

    /**
     * Passes flavorValue one lambda per flavor key, each giving a finish-overlay drawable. If
     * flavorValue returns null, the last overlay drawable is used as the default.
     */
    fun whiteLabelsImg(): Int {
        return flavorValue(
            mapOf(
                "css" to { R.drawable.finish_overlay_css },
                "nbg" to { R.drawable.finish_overlay_nbg },
                "bayfit" to { R.drawable.finish_overlay_bay },
                "dalnevia" to { R.drawable.finish_overlay_hum }
            )
        ) ?: R.drawable.finish_overlay_hum
    }

    /**
     * One row per module; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return modules.size
    }

    /**
     * Every position gets the same type, because it comes from the section type and not from the
     * module. Returning layout ids keeps the three types distinct.
     */
    override fun getItemViewType(position: Int): Int {
        return when (rewardsSection.type) {
            ComponentType.RECURRING_ACTIVITIES -> R.layout.recurring_teaser_item
            ComponentType.DOCUMENT_UPLOAD -> R.layout.doc_upload_item
            else -> R.layout.one_time_teaser_item
        }
    }

    /**
     * The type is computed again here and the holder is cast to match. The cast holds because
     * onCreateViewHolder built that holder for the same id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.recurring_teaser_item -> (holder as RecurringItemViewHolder).bind(modules[position])
            R.layout.one_time_teaser_item -> (holder as OneTimeItemViewHolder).bind(modules[position])
            R.layout.doc_upload_item -> (holder as DocUploadItemViewHolder).bind(modules[position])
        }
    }

    /**
     * Declared inner so that bind can read the adapter's unitDetails and rewardsSection and call
     * adjustLayoutParams and whiteLabelsImg.
     */
    inner class OneTimeItemViewHolder(
        private val listener: RewardsFragmentAdapter.OnClickListener,
        private val binding: OneTimeTeaserItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: RewardsModule?) {
            binding.rewardsModule = module
            binding.hUnitDetails = unitDetails
            // The action button shows only when the module's tag is neither null nor empty; a null
            // module also hides it.
            if (binding.rewardsModule?.tag.isNullOrEmpty()) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
            }
            // The right icon is sized from the screen width. The item is then invalidated so it
            // redraws with the new params.
            binding.rightIcon.layoutParams = adjustLayoutParams(itemView, binding.rightIcon.layoutParams)
            itemView.invalidate()
            binding.subtitle.text = binding.rewardsModule?.title
            binding.title.text = "+" + binding.rewardsModule?.hunit
            // The module image goes to the right icon and the unit-details image to the left icon.
            // Each load runs only when its URL is non-null.
            binding.rewardsModule?.imageUrl?.let { url ->
                binding.rightIcon.loadImage(
                    binding.root.context,
                    url
                )
            }
            binding.hUnitDetails?.imageUrl?.let { url ->
                binding.leftIcon.loadImage(
                    binding.root.context,
                    url
                )
            }

            // If the first part is true, module is non-null, which lets module.status skip the ?.
            // call. Example: WEEKLY with COMPLETED takes this branch, while WEEKLY with any other
            // status, or any other occurrence, takes the else branch.
            if ((module?.occurrence == OccurrenceType.MONTHLY || module?.occurrence == OccurrenceType.WEEKLY) && module.status == RewardModuleStatus.COMPLETED) {
                binding.rightIcon.alpha = 0.5f
                binding.badgeImage.visibility = View.VISIBLE
                // The badge is sized the same way as the icon, which also writes the item's width
                // again.
                binding.badgeImage.layoutParams = adjustLayoutParams(itemView, binding.badgeImage.layoutParams)
                itemView.invalidate()
                binding.badgeImage.loadImageRes(
                    binding.root.context,
                    whiteLabelsImg()
                )
                // Completed items only swallow the click, re-enabling it after 300 ms.
                binding.container?.let { container ->
                    container.setOnClickListener {
                        if (!container.isClickable) {
                            return@setOnClickListener
                        }
                        container.isClickable = false
                        container.postDelayed({
                            container.isClickable = true
                        }, 300)
                    }
                }
            } else {
                // Alpha and badge are reset here because a recycled holder may last have shown a
                // completed module.
                binding.rightIcon.alpha = 1f
                binding.badgeImage.visibility = View.GONE
                binding.container?.let { container ->
                    container.setOnClickListener {
                        // The first tap sets isClickable to false, so any tap within the next 300
                        // ms returns here. The postDelayed call sets it back.
                        if (!container.isClickable) {
                            return@setOnClickListener
                        }
                        container.isClickable = false
                        // The listener runs before the delayed restore. A null module sends
                        // nothing but still starts the lockout.
                        module?.let {
                            listener.onComponentClicked(rewardsSection.type, it)
                        }
                        container.postDelayed({
                            container.isClickable = true
                        }, 300)
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as the one-time holder. Here the main image is image, the overlay is
     * overlayImage, the unit icon is coinImage, and clicks go to rootLayout.
     */
    inner class RecurringItemViewHolder(
        private val listener: RewardsFragmentAdapter.OnClickListener,
        private val binding: RecurringTeaserItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(module: RewardsModule?) {
            binding.rewardsModule = module
            binding.hUnitDetails = unitDetails
            // As in the one-time row, an empty or null tag hides the button.
            if (binding.rewardsModule?.tag.isNullOrEmpty())
                binding.button.visibility = View.GONE
            else
                binding.button.visibility = View.VISIBLE
            binding.image.layoutParams = adjustLayoutParams(itemView, binding.image.layoutParams)
            itemView.invalidate()
            binding.titleText.text = binding.rewardsModule?.title
            binding.hUnitText.text = "+" + binding.rewardsModule?.hunit
            binding.rewardsModule?.imageUrl?.let { url ->
                binding.image.loadImage(
                    binding.root.context,
                    url
                )
            }
            binding.hUnitDetails?.imageUrl?.let { url ->
                binding.coinImage.loadImage(
                    binding.root.context,
                    url
                )
            }


            // Only monthly or weekly modules that are completed get the dimmed image, the sized
            // flavor overlay and a click that only sets the 300 ms lockout.
            if ((module?.occurrence == OccurrenceType.MONTHLY || module?.occurrence == OccurrenceType.WEEKLY) && module.status == RewardModuleStatus.COMPLETED) {
                binding.image.alpha = 0.5f
                binding.overlayImage.visibility = View.VISIBLE
                binding.overlayImage.layoutParams = adjustLayoutParams(itemView, binding.overlayImage.layoutParams)
                itemView.invalidate()
                binding.overlayImage.loadImageRes(
                    binding.root.context,
                    whiteLabelsImg()
                )
                binding.rootLayout?.let { rootLayout ->
                    rootLayout.setOnClickListener {
                        if (!rootLayout.isClickable) {
                            return@setOnClickListener
                        }
                        rootLayout.isClickable = false
                        rootLayout.postDelayed({
                            rootLayout.isClickable = true
                        }, 300)
                    }
                }
            } else {
                // These reset values undo a completed state left over from an earlier bind of this
                // recycled holder.
                binding.image.alpha = 1f
                binding.overlayImage.visibility = View.GONE
                binding.rootLayout?.let { rootLayout ->
                    rootLayout.setOnClickListener {
                        if (!rootLayout.isClickable) {
                            return@setOnClickListener
                        }
                        rootLayout.isClickable = false
                        // The section type, not the module's own fields, tells the listener which
                        // component kind was tapped.
                        module?.let {
                            listener.onComponentClicked(rewardsSection.type, it)
                        }
                        rootLayout.postDelayed({
                            rootLayout.isClickable = true
                        }, 300)
                    }
                }
            }        }
    }

    /**
     * Follows the same flow as the recurring holder, but its binding holds the unit details in
     * unitDetails and shows the amount in hUint.
     */
    inner class DocUploadItemViewHolder(
        private val listener: RewardsFragmentAdapter.OnClickListener,
        private val binding: DocUploadItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: RewardsModule?) {
            binding.rewardsModule = module
            binding.unitDetails = unitDetails
            if (binding.rewardsModule?.tag.isNullOrEmpty())
                binding.actionButton.visibility = View.GONE
            else
                binding.actionButton.visibility = View.VISIBLE
            binding.image.layoutParams = adjustLayoutParams(itemView, binding.image.layoutParams)
            itemView.invalidate()
            binding.titleText.text = binding.rewardsModule?.title
            binding.hUint.text = "+" + binding.rewardsModule?.hunit
            binding.rewardsModule?.imageUrl?.let { url ->
                binding.image.loadImage(
                    binding.root.context,
                    url
                )
            }
            binding.unitDetails?.imageUrl?.let { url ->
                binding.coinImage.loadImage(
                    binding.root.context,
                    url
                )
            }
            // Like the other holders, only completed monthly or weekly modules are dimmed and
            // excluded from the listener.
            if ((module?.occurrence == OccurrenceType.MONTHLY || module?.occurrence == OccurrenceType.WEEKLY) && module.status == RewardModuleStatus.COMPLETED) {
                binding.image.alpha = 0.5f
                binding.overlayImage.visibility = View.VISIBLE
                binding.overlayImage.layoutParams = adjustLayoutParams(itemView, binding.overlayImage.layoutParams)
                itemView.invalidate()
                binding.overlayImage.loadImageRes(
                    binding.root.context,
                    whiteLabelsImg()
                )
                binding.rootLayout?.let { rootLayout ->
                    rootLayout.setOnClickListener {
                        if (!rootLayout.isClickable) {
                            return@setOnClickListener
                        }
                        rootLayout.isClickable = false
                        // Completed rows still toggle isClickable, so taps within 300 ms are
                        // ignored, but no callback fires.
                        rootLayout.postDelayed({
                            rootLayout.isClickable = true
                        }, 300)
                    }
                }
            } else {
                binding.image.alpha = 1f
                binding.overlayImage.visibility = View.GONE
                binding.rootLayout?.let { rootLayout ->
                    rootLayout.setOnClickListener {
                        if (!rootLayout.isClickable) {
                            return@setOnClickListener
                        }
                        rootLayout.isClickable = false
                        // The listener receives the section type together with the bound module; a
                        // null module only triggers the lockout.
                        module?.let {
                            listener.onComponentClicked(rewardsSection.type, it)
                        }
                        rootLayout.postDelayed({
                            rootLayout.isClickable = true
                        }, 300)
                    }
                }
            }
        }
    }
}
