/*
 * Shows SessionProgress entries as round buttons, where one is filled with its own progress color
 * and the rest stay white. The highlighted index is kept in selectedPosition. A tap updates it,
 * rebinds every row, then tells CategoryButtonListener which entry was chosen. Each bind also
 * makes its card circular once the row has a measured size.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.utils.loadImage

class CategoryButtonsAdapter : RecyclerView.Adapter<CategoryButtonsAdapter.CategoryViewHolder> {

    private val context: Context
    private val listener: CategoryButtonListener
    private val items: List<SessionProgress>
    /**
     * The adapter position of the highlighted button. It starts at 0, so the first entry is
     * highlighted before any tap; on an empty list no row matches.
     */
    private var selectedPosition: Int

    constructor(
        context: Context,
        listener: CategoryButtonListener,
        list: List<SessionProgress>
    ) : super() {
        this.context = context
        this.listener = listener
        this.items = list
        this.selectedPosition = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.progress_category_button_item, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.update(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun update(progress: SessionProgress) {
            // Make the card round once the item has been measured
            itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that run before measuring report a size of zero, so the
                    // listener stays registered until a pass gives a real width and height.
                    if (itemView.measuredWidth <= 0 || itemView.measuredHeight <= 0) {
                        return
                    }
                    // The listener is removed so it rounds the card once and does not run again on
                    // every later layout pass.
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A radius of half the width turns a square card into a circle; for example, a
                    // width of 120 px gives a radius of 60.
                    itemView.findViewById<CardView>(de.rennetra.dalnevia.R.id.category_button_card)
                        .radius = (itemView.width / 2).toFloat()
                }
            })
            // adapterPosition is read at bind time. The selected row gets its session color and
            // every other row gets white.
            if (selectedPosition == adapterPosition) {
                itemView.findViewById<CardView>(de.rennetra.dalnevia.R.id.category_button_card)
                    .setCardBackgroundColor(progress.color)
            } else {
                itemView.findViewById<CardView>(de.rennetra.dalnevia.R.id.category_button_card)
                    .setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.category_button_image).loadImage(
                context = context,
                url = progress.image
            )
            // Ignore further taps until 300 ms after a handled click
            itemView.setOnClickListener {
                if (!it.isClickable) {
                    return@setOnClickListener
                }
                it.isClickable = false
                // The new selection is stored before notifyDataSetChanged so the rebinds see it:
                // the old row turns white and this one takes its color.
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                listener.onCategorySelected(progress)
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }
    }

    fun interface CategoryButtonListener {
        fun onCategorySelected(progress: SessionProgress)
    }
}
