/*
 * Shows favourites in a RecyclerView, with one extra progress row after the last item.
 * getItemViewType returns a layout id, and onCreateViewHolder inflates that id and maps it to a
 * holder that onBindViewHolder fills. items and progressPosition are shared state, changed by
 * replaceItems, appendItems and removeItem. The progress bar is hidden only when progressPosition
 * equals the progress row's index. Row and button taps are reported to the listener.
 */
package de.rennetra.dalnevia.favourites.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.favourites.model.FavouriteItem
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.favourites_item_list.view.*

class FavouritesAdapter(
    val listener: FavouritesListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Adapter position i shows items[i], and position items.size is the progress row.
    var items = arrayListOf<FavouriteItem>()

    // Compared with the progress row's position when binding: with 5 items, a value of 5 hides the
    // spinner and any other value shows it.
    var progressPosition = 0

    override fun getItemCount(): Int {
        // Plus progress item
        return items.size + 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view type is itself a layout resource id, so it is inflated directly.
        val containerView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType){
            R.layout.favourites_item_list -> {
                FavouriteViewHolder(containerView)
            }
            else -> {
                // Any layout other than the favourite row gets a progress holder.
                ProgressViewHolder(containerView)
            }
        }




    }

    override fun getItemViewType(position: Int): Int {
        return when (position){
             // The position just past the last item is the progress row.
             items.size -> R.layout.item_list_progress
            else -> R.layout.favourites_item_list
        }
    }

    // Adds after the current last item and redraws every row; progressPosition is not updated
    // here.
    fun appendItems(items: List<FavouriteItem>) {
        val curSize = this.items.size

        this.items.addAll(curSize, items)

        notifyDataSetChanged()


    }

    // Copies the given items into the adapter's own list, and the caller's progressPosition
    // decides whether the spinner shows.
    fun replaceItems(items: ArrayList<FavouriteItem>, progressPosition: Int) {
        this.items.clear()
        this.items.addAll(items)
        this.progressPosition =progressPosition
        notifyDataSetChanged()
    }

    fun removeItem(position: Int){
        // Ignores -1 (RecyclerView.NO_POSITION) and any position at or past the progress row.
        if(position< items.size && position != -1) {
            items.removeAt(position)
            // Keeps progressPosition aligned with the shrinking list: 5 items with a value of 5
            // become 4 with 4, so a hidden spinner stays hidden.
            progressPosition--
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is FavouriteViewHolder -> holder.update(items[position])
            is ProgressViewHolder -> holder.progressBar.visibility = when(progressPosition){
                // Hidden when progressPosition matches this row's position.
                position -> View.GONE
                else -> View.VISIBLE
            }
        }

    }
    inner class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun update(item: FavouriteItem) = itemView.run {

            // Loads the image with corners rounded to the card_radius_normal dimension.
            image.loadImage(
                image.context, item.image,
                RoundedEdgesTransformation(
                    RoundedEdges(
                        false,
                        image.context.resources.getDimension(
                            R.dimen.card_radius_normal
                        )
                    )
                ),
                true
            )

            tvTitle.text = item.title
            // An empty header hides the header view.
            tvHeader.visibility = when (item.header.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            tvHeader.text = item.header
            tvSubtitle.text = item.subtitle


            // A tap on the row sends the item's id, not its adapter position, along with its type.
            this?.setOnReactClickListener {
                listener.onItemClicked(item.id, item.type)
            }


            // The add/remove button sends the same id and type to a separate callback.
            ibAddRemove.setOnReactClickListener {
                listener.onItemButtonClicked(item.id, item.type)
            }

        }

    }

    // Both callbacks receive FavouriteItem.id in the parameter named position.
    interface FavouritesListener{

        fun onItemClicked(position: Int, type: FavouriteType)

        fun onItemButtonClicked(position: Int, type: FavouriteType)
    }

}
