package de.rennetra.dalnevia.wearable.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.databinding.WearableSetupTutorialItemBinding
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.views.carousel.CarouselAdapter
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.ui.view.screens.ButtonType

/**
 * This [RecyclerView.Adapter] shows a list of [WearableSetupTutorialItem]s.
 * @param context App context
 * @param items The tutorial item list
 * @param listener TutorialListener
 */
class WearableSetupTutorialAdapter(context: Context, items: ArrayList<WearableSetupTutorialItem>, val listener: WearableSetupTutorialListener, private val cancelable:Boolean)
    : CarouselAdapter<WearableSetupTutorialItem>(context, items) {

    val isCancelable: Boolean
        get() = cancelable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = WearableSetupTutorialItemBinding.inflate(layoutInflater, parent, false)
        return TutorialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is TutorialViewHolder) {
            holder.bind(items[position])
        }
    }

    /**
     * View holder for a single tutorial item.
     */
    inner class TutorialViewHolder(val binding: WearableSetupTutorialItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WearableSetupTutorialItem) {
            // The image is loaded into the view with id tj, found by lookup instead of through the
            // binding.
            item.image?.let { itemView.findViewById<ImageView>(R.id.tj).loadImage(context, it) }
            binding.item = item
            binding.largeButtons = this@WearableSetupTutorialAdapter.isCancelable
            binding.listener = listener

            // Uses the holder's current adapter position, so the last-page check follows the
            // item's actual place in the list.
            val isLast = adapterPosition == items.size - 1

            // Both buttons are hidden first so a recycled holder shows only the button for this
            // item's type.
            binding.nextButton.visibility = View.GONE
            binding.googleFitConnectButton.visibility = View.GONE

            when (item.buttonType) {
                ButtonType.OK -> {
                    binding.nextButton.visibility = View.VISIBLE

                    binding.nextButton.setOnReactClickListener(300) {
                        if (isLast) {
                            // The last page's button stays disabled after one click so onFinish
                            // fires once; a rebinding of this holder does not re-enable it.
                            binding.nextButton.isEnabled = false
                            // On the last page the progress bar shows while onFinish runs, as
                            // there is no next page to move to.
                            binding.progressBar.visibility = View.VISIBLE
                            listener.onFinish()
                        } else {
                            listener.onNext()
                        }
                    }
                }
                ButtonType.CONNECT -> {
                    binding.googleFitConnectButton.visibility = View.VISIBLE

                    binding.googleFitConnectButton.setOnReactClickListener(300) {
                        // The connect button always finishes the tutorial, whatever its position
                        // in the list.
                        listener.onFinish()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Callback interface notified when an action has been performed in the tutorial.
     */
    interface WearableSetupTutorialListener {
        /**
         * Triggered when the last page is confirmed or the connect button is clicked
         */
        fun onFinish()
        fun onCancel()
        fun onNext()
    }
}
