/*
 * Binds one RoutineScore row by setting a background drawable, resolved from the item's color
 * resource id, and the row's label text. Both views are looked up as optional, so a layout that
 * lacks either id is skipped without error.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.sessionflow.model.RoutineScore

class SessionScoreViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(item: RoutineScore) {
        // A null color leaves the view without a background drawable.
        itemView.findViewById<View>(R.id.k6)?.background =
                item.color?.let { ResourcesCompat.getDrawable(itemView.context.resources, it, null) }
        itemView.findViewById<TextView>(R.id.td)?.text = item.text
    }
}
