/*
 * Lists ProgrammeOverview entries in a RecyclerView, each row showing the programme's title and
 * its image loaded from a URL. The context, the listener and the list are fixed in the
 * constructor, so the item count always follows that one list. A tap passes the whole
 * ProgrammeOverview object to ProgrammeOverviewListener, not just an index or number.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.coach.model.ProgrammeOverview
import de.rennetra.dalnevia.utils.loadImage

class ProgrammeOverviewAdapter : RecyclerView.Adapter<ProgrammeOverviewAdapter.ProgrammeViewHolder> {

    private val context: Context
    private val listener: ProgrammeOverviewListener
    private val items: List<ProgrammeOverview>

    constructor(
        context: Context,
        listener: ProgrammeOverviewListener,
        list: List<ProgrammeOverview>
    ) : super() {
        this.context = context
        this.listener = listener
        this.items = list
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgrammeViewHolder =
        ProgrammeViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.progress_item_programme_overview, parent, false)
        )

    override fun onBindViewHolder(holder: ProgrammeViewHolder, position: Int) {
        holder.update(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProgrammeViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun update(programme: ProgrammeOverview) {
            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.programme_image).loadImage(
                context = context,
                url = programme.imageUrl
            )
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.programme_title)
                .text = programme.title
            // Ignore further taps until 300 ms after a handled click
            itemView.setOnClickListener {
                // Taps that arrive while the row is disabled are dropped, so a quick double tap
                // opens the programme only once.
                if (!it.isClickable) {
                    return@setOnClickListener
                }
                it.isClickable = false
                // The lambda captures the programme from this bind, so a recycled row reports
                // whichever entry it was last bound to.
                listener.onProgrammeClick(programme)
                // After 300 ms the row accepts taps again.
                it.postDelayed({
                    it.isClickable = true
                }, 300L)
            }
        }
    }

    fun interface ProgrammeOverviewListener {
        fun onProgrammeClick(programme: ProgrammeOverview)
    }
}
