/*
 * Binds an ExperienceLevel to a row, showing its drawable and title, and forwards debounced taps
 * to the listener.
 */
package de.rennetra.dalnevia.search.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.search.model.ExperienceLevel

class ExperienceLevelViewHolder(itemView: View,
                                val listener: ExperienceLevelViewHolderListener
) :
    RecyclerView.ViewHolder(itemView) {

    fun update(level: ExperienceLevel?) {
        itemView.findViewById<ImageView>(R.id.experience_level_image).setImageResource(level?.drawableId ?: -1)
        itemView.findViewById<TextView>(R.id.experience_level_title).text =
            itemView.context.getString(level?.getTitleId() ?: -1)

        // Each update replaces the previous click listener, so taps report the most recently bound
        // level, which may be null.
        itemView.setOnClickListener {
            // ignore further taps for 300 ms after a click
            if (!itemView.isClickable) return@setOnClickListener
            itemView.isClickable = false
            listener.onExperienceLevelSelected(level)
            // Clickability comes back 300 ms later, so rapid repeat taps reach the listener only
            // once.
            itemView.postDelayed({ itemView.isClickable = true }, 300L)
        }
    }
}
