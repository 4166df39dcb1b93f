/*
 * Drives a mixed list of session routines, an experience-level selector row and progress rows, all
 * held in a SearchListItemHelper that also keeps the chosen experience level. Each item's layout
 * id serves as its view type, and onCreateViewHolder picks the holder class from it. Taps on
 * routines, the favourite box and the level selector go to the caller's SessionListListener.
 * Callers refill or patch the list through the public update methods, and each of them triggers a
 * redraw.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.ui.adapter.ExperienceLevelViewHolder
import de.rennetra.dalnevia.search.ui.adapter.ExperienceLevelViewHolderListener
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.search.utils.SearchListItemHelper
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.loadImage

class SessionListAdapter(
        context: Context,
        private val listener: SessionListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the progress row whose spinner is hidden, while every other progress row shows
     * its spinner. It starts at 0, and only updateDataSet changes it.
     */
    private var selectedPosition: Int = 0

    private val itemHelper = SearchListItemHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout resource id, so it can be inflated directly.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.home_session_list_item -> SessionViewHolder(v)

            R.layout.experience_level_button -> {
                // Wraps the adapter's listener so the experience-level holder sees only the one
                // callback it needs.
                val listener = object : ExperienceLevelViewHolderListener {
                    override fun onExperienceLevelSelected(experienceLevel: ExperienceLevel?) {
                        this@SessionListAdapter.listener.onExperienceLevelSelected(
                                experienceLevel
                        )
                    }
                }
                ExperienceLevelViewHolder(v, listener)
            }

            else -> ProgressViewHolder(v)
        }
    }

    fun replaceItems(items: ArrayList<SessionRoutine>) {
        itemHelper.addItems(items)
        notifyDataSetChanged()
    }

    fun updateDataSet(items: ArrayList<SessionRoutine>, selectedPosition: Int) {
        // Only routine entries are removed, so the experience-level row and any other non-routine
        // items stay in place when the new routines are added.
        itemHelper.items.removeAll { it is SessionRoutine }

        itemHelper.addItems(items)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun updateExperienceLevel(experienceLevel: ExperienceLevel) {
        itemHelper.setExperienceLevel(experienceLevel)
        // Only position 1 is redrawn, so the experience-level row is expected at that index.
        // Routine rows that show the level text are not refreshed here.
        notifyItemChanged(1)
    }

    fun notifyRoutineChanged(routineId: Int) {
        // Redraws only the first routine with this id. If no routine matches, nothing is notified.
        for ((index, item) in itemHelper.items.withIndex()) {
            if (item is SessionRoutine && item.id == routineId) {
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun getItemCount(): Int = itemHelper.items.size

    override fun getItemViewType(position: Int): Int {
        return if (position == itemHelper.items.size) R.layout.item_list_progress
        else itemHelper.items[position].layout
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionViewHolder) {
            holder.bind(itemHelper.items[position] as SessionRoutine)
        } else if (holder is ExperienceLevelViewHolder) {
            holder.update(itemHelper.getExperienceLevel())
        } else if (holder is ProgressViewHolder) {
            // For example, with selectedPosition 5 the progress row at 5 is GONE and one at 7 is
            // VISIBLE.
            holder.progressBar.visibility = if (selectedPosition == position) View.GONE else View.VISIBLE
        }
    }

    inner class SessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(routine: SessionRoutine) {
            val listener = this@SessionListAdapter.listener
            itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.image)?.let {
                it.loadImage(itemView.context, routine.image)
            }
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.title)?.let { it.text = routine.title }
            itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.duration)?.let { it.text = routine.approximateTime }
            itemView.findViewById<CheckBox>(de.rennetra.dalnevia.R.id.favourite)?.let { it.isChecked = routine.isFavourite }

            // The badge is shown only when the routine has a level, but its text comes from the
            // level currently chosen in the helper, not from the routine.
            routine.experienceLevel?.let {
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.experienceLevel)
                    ?.let { textView -> textView.visibility = View.VISIBLE }
                itemHelper.getExperienceLevel()?.let { experienceLevel ->
                    itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.experienceLevel)
                        ?.let { textView -> textView.text = itemView.context.getText(experienceLevel.getTitleId()) }
                }
            }

            itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // After handling a tap, the row is made unclickable and postDelayed makes it
                    // clickable again 300 ms later. Taps in between are ignored, so a quick double
                    // tap opens the routine once.
                    if (!itemView!!.isClickable) return
                    itemView!!.isClickable = false

                    listener.onRoutineClicked(
                        routine,
                        itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.image),
                        routine.image
                    )

                    itemView!!.postDelayed({ itemView!!.isClickable = true }, 300)
                }
            })

            itemView.findViewById<CheckBox>(de.rennetra.dalnevia.R.id.favourite)?.let { checkBox ->
                checkBox.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!checkBox.isClickable) return
                        checkBox.isClickable = false

                        // A CheckBox toggles its state before onClick runs, so isChecked here is
                        // the new favourite state that gets reported.
                        listener.onFavouriteChanged(routine.id, itemView.findViewById<CheckBox>(de.rennetra.dalnevia.R.id.favourite)?.isChecked==true)

                        checkBox.postDelayed({ checkBox.isClickable = true }, 300)
                    }
                })
            }
        }
    }

    interface SessionListListener {
        fun onExperienceLevelSelected(experienceLevel: ExperienceLevel?)
        fun onRoutineClicked(routine: SessionRoutine, image: ImageView, url: String)
        fun onFavouriteChanged(id: Int, isFavourite: Boolean)
    }
}
