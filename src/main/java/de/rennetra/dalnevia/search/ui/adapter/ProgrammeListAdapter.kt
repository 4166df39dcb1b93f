/*
 * Feeds a RecyclerView with the rows held by a SearchListItemHelper, plus one progress row after
 * them. Each item's layout resource doubles as its view type, so onCreateViewHolder inflates that
 * layout and picks the holder from it. setProgrammes replaces only the programme rows and stores
 * the count that hides the spinner, while appendProgrammes adds a page without rebinding earlier
 * rows. updateSubGoal and updateExperienceLevel rebind a single fixed row. The chosen experience
 * level is shared state, read by the experience level row and by every programme row's fitness
 * label.
 */
package de.rennetra.dalnevia.search.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.search.utils.SearchListItemHelper
import de.rennetra.dalnevia.utils.formatPhrase
import de.rennetra.dalnevia.utils.loadImage

/**
 * onProgrammeClick receives the tapped programme and its image card view;
 * onExperienceLevelButtonClicked receives the level, possibly null, that the experience level row
 * reports.
 */
class ProgrammeListAdapter(
    private val onProgrammeClick: (Programme, view: View) -> Unit,
    private val onExperienceLevelButtonClicked: (experienceLevel: ExperienceLevel?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Helper indices match adapter positions, and the progress row sits at index items.size, one
     * past the last helper item.
     */
    private val itemHelper = SearchListItemHelper()

    /**
     * Set only by setProgrammes and compared against the number of Programme rows held, not
     * against a row position.
     */
    private var selectedPosition = 0

    /**
     * Appends after the current items and notifies only the inserted range, so existing rows are
     * not rebound; only the progress row after them is, as its spinner follows the count held. An
     * empty list inserts nothing.
     */
    fun appendProgrammes(items: ArrayList<Programme>) {
        val fromPosition = itemHelper.items.size
        itemHelper.addItems(items, true)
        notifyItemRangeInserted(fromPosition, items.size)
        // The progress row has moved to the new end: with 5 items and 3 appended, rows 5 to 7 are
        // inserted and row 8, the progress row, is rebound.
        notifyItemChanged(itemHelper.items.size)
    }

    fun setProgrammes(items: ArrayList<Programme>, selectedPosition: Int) {
        // Only Programme rows are removed, so non-programme rows in the helper, such as the
        // sub-goal and experience level rows, keep their places.
        itemHelper.items.removeAll { it is Programme }
        itemHelper.addItems(items)
        // With 20 programmes passed and a value of 50, the spinner stays visible until appends
        // bring the programme count to 50.
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun updateExperienceLevel(experienceLevel: ExperienceLevel) {
        itemHelper.setExperienceLevel(experienceLevel)
        notifyItemChanged(1) // Experience level is always at position 1
    }

    fun updateSubGoal(subGoal: SubGoal) {
        itemHelper.setSubGoal(subGoal)
        notifyItemChanged(0) // SubGoal is always at position 0
    }

    override fun getItemCount(): Int {
        // The extra row is the progress row, so an empty helper still yields one row.
        return itemHelper.items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            viewType, parent, false
        )

        // Any layout not matched here, including item_list_progress, gets a ProgressViewHolder.
        return when (viewType) {
            R.layout.search_programme_item_list -> ProgrammeViewHolder(view)
            R.layout.search_programme_subgoal_description_item -> SubGoalViewHolder(view)
            R.layout.experience_level_button -> {
                // Wraps the constructor lambda in the interface that ExperienceLevelViewHolder
                // takes.
                val listener = object : ExperienceLevelViewHolderListener {
                    override fun onExperienceLevelSelected(experienceLevel: ExperienceLevel?) {
                        onExperienceLevelButtonClicked(experienceLevel)
                    }
                }
                ExperienceLevelViewHolder(view, listener)
            }
            else -> ProgressViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout ID is also being used as view type of the item
        return if (position == itemHelper.items.size) {
            R.layout.item_list_progress
        } else {
            itemHelper.items[position].layout
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgrammeViewHolder) {
            // Relies on only Programme items returning search_programme_item_list as their layout.
            holder.bindProgramme(itemHelper.items[position] as Programme)
        } else if (holder is SubGoalViewHolder) {
            holder.bindSubGoal(itemHelper.getSubGoal())
        } else if (holder is ExperienceLevelViewHolder) {
            holder.update(itemHelper.getExperienceLevel())
        } else if (holder is ProgressViewHolder) {
            // The spinner is hidden only when the programmes held equal the count passed to
            // setProgrammes.
            val visibility = if (selectedPosition == itemHelper.items.count { it is Programme }) View.GONE else View.VISIBLE
            holder.progressBar.visibility = visibility
        }
    }

    inner class ProgrammeViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {

        fun bindProgramme(programme: Programme) {
            // Views are looked up with nullable types on each bind, so a layout lacking one of
            // them skips that field.
            val image = itemView.findViewById<ImageView?>(de.rennetra.dalnevia.R.id.image)
            image?.loadImage(itemView.context, programme.image)

            itemView.findViewById<TextView?>(de.rennetra.dalnevia.R.id.title)?.text = programme.title

            itemView.findViewById<TextView?>(de.rennetra.dalnevia.R.id.sessionCount)?.text = itemView.context.formatPhrase(
                R.string.number_daily_sessions_android,
                programme.sessionCount.toString()
            )

            // A chosen experience level overrides the programme's own fitness level. A null or
            // empty result hides the view.
            val fitnessLevel = itemHelper.getExperienceLevel()?.let { itemView.context.getString(it.getTitleId()) }
                ?: programme.fitnessLevel

            if (fitnessLevel?.isNotEmpty() == true) {
                itemView.findViewById<TextView?>(de.rennetra.dalnevia.R.id.fitnessLevel)?.visibility = View.VISIBLE

                // Fitness level
                itemView.findViewById<TextView?>(de.rennetra.dalnevia.R.id.fitnessLevel)?.text = fitnessLevel
            } else {
                itemView.findViewById<TextView?>(de.rennetra.dalnevia.R.id.fitnessLevel)?.visibility = View.GONE
            }

            // A new listener is set on each bind, so a recycled row reports the programme it
            // currently shows.
            val clickView = itemView.takeIf { it != null }
            clickView?.setOnClickListener {
                // Once a tap is handled, further taps are ignored for 300 ms, so a quick double
                // tap calls onProgrammeClick only once.
                if (!clickView.isClickable) {
                    return@setOnClickListener
                }
                clickView.isClickable = false

                val imageView = itemView.findViewById<CardView>(de.rennetra.dalnevia.R.id.imageCard)
                onProgrammeClick(programme, imageView)

                clickView.postDelayed({ clickView.isClickable = true }, 300)
            }
        }
    }

    inner class SubGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSubGoal(subGoal: SubGoal?) {
            // The else branch sets both views back to VISIBLE because holders are recycled; a row
            // hidden for a null sub-goal would otherwise stay hidden.
            if (subGoal == null) {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.subGoalImage).visibility = View.GONE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.subGoalDescription).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.subGoalImage).visibility = View.VISIBLE
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.subGoalDescription).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(de.rennetra.dalnevia.R.id.subGoalImage).loadImage(
                    itemView.context,
                    subGoal.image
                )
                itemView.findViewById<TextView>(de.rennetra.dalnevia.R.id.subGoalDescription).text = subGoal.description
            }
        }
    }
}
