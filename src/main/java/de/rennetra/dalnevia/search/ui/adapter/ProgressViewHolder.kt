/*
 * Holds a row with a progress bar. create inflates item_list_progress into a given parent.
 * progressBar is looked up once at construction, readable from outside and set only here.
 */
package de.rennetra.dalnevia.search.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * A RecyclerView ViewHolder that displays a progress bar.
 */
class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var progressBar: ProgressBar = itemView.findViewById(R.id.progress)
        private set

    /**
     * The bar is looked up on each call, and nothing happens if it is absent; GONE also frees the
     * space it takes up.
     */
    fun setProgressVisible(isVisible: Boolean) {
        itemView.findViewById<ProgressBar?>(de.rennetra.dalnevia.R.id.progressBar)?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup): ProgressViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_progress, parent, false)
            return ProgressViewHolder(
                view
            )
        }
    }
}
