/*
 * Lists routine scores in rows inflated from one layout. Unlike the other adapters, its data can
 * be replaced at any time through setItems.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.sessionflow.model.RoutineScore

class SessionScoreAdapter : RecyclerView.Adapter<SessionScoreViewHolder>() {

    private var items = mutableListOf<RoutineScore>()

    override fun onBindViewHolder(holder: SessionScoreViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionScoreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_session_score, parent, false)
        return SessionScoreViewHolder(view)
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not shown until setItems is called again. Then every row is redrawn.
     */
    fun setItems(list: List<RoutineScore>) {
        items.clear()
        items.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
