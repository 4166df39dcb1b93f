/*
 * Shows routine categories, one row per list entry, each with an image, a name and an optional
 * subtitle. The list and the subtitle are fixed at construction. Each row is inflated from one
 * layout, and its holder fills it in on bind.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.model.RoutineCategory
import de.rennetra.dalnevia.utils.loadImage

class CategoryAdapter(
    private val context: Context,
    private val categories: List<RoutineCategory>,
    private val subtitle: String?
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Binds by index into the fixed list, because RecyclerView asks only for positions below
     * getItemCount.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.session_item_category, parent, false)
        return (CategoryViewHolder(view))
    }

    override fun getItemCount(): Int = categories.size

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: RoutineCategory) {
            itemView.apply {
                findViewById<ImageView>(de.rennetra.dalnevia.R.id.image)
                    .loadImage(this@CategoryAdapter.context, item.image)
                findViewById<TextView>(de.rennetra.dalnevia.R.id.name).text = item.name
                // The subtitle is the same for every row, so either every row shows this text or
                // every row hides it. When it is null the view is set to GONE and takes no space,
                // rather than being left blank.
                if (subtitle == null) {
                    findViewById<TextView>(de.rennetra.dalnevia.R.id.subtitle).visibility = View.GONE
                } else {
                    findViewById<TextView>(de.rennetra.dalnevia.R.id.subtitle).text = subtitle
                }
            }
        }
    }
}
