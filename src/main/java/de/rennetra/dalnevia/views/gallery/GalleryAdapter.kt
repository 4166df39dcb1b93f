/*
 * Feeds a RecyclerView grid of gallery images and tracks one selected item, with an optional
 * upload cell at adapter position 0 when hasUploadFeature is set. Gallery cells compare their item
 * with selectedItem to show or hide the selection markers. Taps and selectImage change
 * selectedItem and then notify the old and new positions so both cells rebind. Taps on either kind
 * of cell are passed on to GalleryAdapterListener.
 */
package de.rennetra.dalnevia.views.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.view_gallery_list_item.view.*

class GalleryAdapter(private val items: ArrayList<GalleryItem>, private val listener: GalleryAdapterListener, private val hasUploadFeature: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts as the first list item; with an empty list it is a placeholder CUSTOM item that is
    // never added to items.
    var selectedItem: GalleryItem = items.firstOrNull() ?: GalleryItem("", "", ImageType.CUSTOM)
        private set

    interface GalleryAdapterListener {
        fun onUploadClick()
        fun onItemClick()
    }

    // The view type is the layout resource id itself, so it can be inflated directly and also used
    // to choose the holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
            if (viewType == R.layout.view_gallery_upload_list_item) {
                UploadViewHolder(it)
            } else {
                GalleryViewHolder(parent.context, it)
            }
        }

    fun selectImage(image: GalleryItem) {
        // The previous selection is rebound before it is replaced, so its markers can be cleared.
        refreshItem(selectedItem)

        // Matches on the image string only, so with duplicates the first match becomes selected.
        var foundInDb = items.filter { it.image == image.image }
        if (foundInDb.isEmpty()) {
            // An unknown image is prepended to items as a new CUSTOM entry with a null id and
            // becomes the selection.
            selectedItem = GalleryItem(null, image.image, ImageType.CUSTOM).apply { items.add(0, this) }
            notifyItemInserted(1)
        } else {
            selectedItem = foundInDb.first()
            notifyItemChanged(items.indexOf(selectedItem) + 1)
        }
    }

    // Maps a list index to an adapter position by skipping the upload cell; for example, index 2
    // becomes position 3 when the feature is on. Null items and items not in the list are ignored.
    fun refreshItem(item: GalleryItem?) {
        item?.let {
            val index = items.indexOf(it)
            if (index != -1) {
                notifyItemChanged(index + if (hasUploadFeature) 1 else 0)
            }
        }
    }

    override fun getItemCount(): Int = items.size + if (hasUploadFeature) 1 else 0

    // Returns a layout id as the view type, which onCreateViewHolder relies on.
    override fun getItemViewType(position: Int): Int = if (position == 0 && hasUploadFeature) R.layout.view_gallery_upload_list_item else R.layout.view_gallery_list_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GalleryViewHolder) {
            // The upload cell occupies position 0 when the feature is enabled
            var realPosition = position
            if (hasUploadFeature)
                realPosition--
            val item = items[realPosition]
            holder.run {
                bind(item)
            }
        } else if (holder is UploadViewHolder) {
            holder.run {
                bind()
            }


        }
    }

    inner class GalleryViewHolder(context: Context, itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: GalleryItem) {
            itemView.galleryImage?.apply {
                loadImage(context, item.image ?: "", RoundedEdgesTransformation(RoundedEdges(true, resources.getDimension(R.dimen.card_radius_normal))))
            }

            // Uses data-class equality, so any item with the same id, image and type counts as
            // selected.
            itemView.gif?.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
            itemView.selected?.visibility = if (item == selectedItem) View.VISIBLE else View.GONE

            itemView.apply {
                setOnClickListener {
                    // Clicks are turned off and restored after 300 ms by postDelayed, so repeated
                    // taps in that window are ignored.
                    if (!isClickable) return@setOnClickListener
                    isClickable = false

                    listener.onItemClick()

                    // The old selection is kept so that both the old and the new cell are notified
                    // and rebound.
                    val lastSelected = selectedItem

                    selectedItem = item

                    refreshItem(lastSelected)
                    refreshItem(selectedItem)

                    postDelayed({
                        isClickable = true
                    }, 300)
                }
            }
        }
    }

    inner class UploadViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.apply {
                setOnClickListener {
                    if (!isClickable) return@setOnClickListener
                    isClickable = false

                    listener.onUploadClick()

                    postDelayed({
                        isClickable = true
                    }, 300)
                }
            }
        }
    }

}
