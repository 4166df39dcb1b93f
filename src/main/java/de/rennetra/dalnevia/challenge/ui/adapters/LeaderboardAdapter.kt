/*
 * Shows leaderboard rows from an internal list and, when showProgress is set, one extra progress
 * row after them. The view type is the layout id, so onCreateViewHolder inflates the type directly
 * and picks the holder from it. The list is filled through several methods. replaceItems resets
 * it, insertItems adds at the front, and appendItems and appendNewItems add at the end while
 * skipping entries already present (compared with equals). addItemsSequentially also adds at the
 * end but without that check. totalCount decides whether the spinner in the progress row is shown.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.setTextAppearanceCompat
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.challenge_leaderboard_item.view.*

class LeaderboardAdapter constructor(private val context: Context, flag: Boolean, private val showDailyValues: Boolean,private val showProgress: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing data for the rows; the position of the progress row is always list.size.
    private val list = ArrayList<LeaderboardUserData>()
    // When this equals list.size, the progress row hides its spinner.
    var totalCount = 0

    // Inner so that it can read the adapter's list and context.
    inner class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val leaderboardUserData = list[position]

            // Alternating backgrounds: position 0 is light grey, position 1 is white, and so on.
            if ((position + 1) % 2 == 0) {
                itemView.cl_leaderboard_item.background = AppCompatResources.getDrawable(context, R.color.white)
            } else {
                itemView.cl_leaderboard_item.background = AppCompatResources.getDrawable(context, R.color.light_grey)
            }

            itemView.tv_rank.text = leaderboardUserData.rank.toString()

            // The daily value appears only if both the row's nullable flag is true and the adapter
            // allows it; a null flag hides it.
            if (leaderboardUserData.showDailyValue == true && showDailyValues) {

                itemView.tv_daily_value.visibility = View.VISIBLE
                itemView.tv_daily_value.text = leaderboardUserData.dailyValueText
            } else {
                itemView.tv_daily_value.visibility = View.GONE
            }
            itemView.tv_total_value.text = leaderboardUserData.totalValueText
            itemView.iv_avatar.loadImage(context, leaderboardUserData.image,
                    RoundedEdgesTransformation(RoundedEdges(true,
                            itemView.context.resources.getDimension(R.dimen.card_radius_normal))),
                    errorRes = R.drawable.icon_profile)
            // An empty or null name falls back to a generic user phrase.
            itemView.tv_name.text = if (leaderboardUserData.name.isNullOrEmpty()) getPhrase(context, R.string.user_generic) else leaderboardUserData.name
            if (leaderboardUserData.me) {
                itemView.v_me_indicator.visibility = View.VISIBLE
                itemView.tv_name.setTextAppearanceCompat(R.style.Body)
            } else {
                itemView.v_me_indicator.visibility = View.GONE
                itemView.tv_name.setTextAppearanceCompat(R.style.Body)
            }
            itemView.tv_rank.setTextAppearanceCompat(R.style.Body)
        }

    }


    // i is the layout id returned by getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(i, parent, false)
        return if (i == R.layout.challenge_leaderboard_item) {
            LeaderboardViewHolder(view)
        } else
            ProgressViewHolder(view)
    }

    // Each new item is inserted at its own index in the batch, so with list [C] and items [A, B]
    // the result is [A, B, C]. The view then scrolls to the batch's last index.
    fun insertItems(items: List<LeaderboardUserData>, recyclerView: RecyclerView) {
        for (i in items.indices) {
            if (!list.contains(items[i])) {
                list.add(i, items[i])
                notifyItemInserted(i)
            }
        }
        recyclerView.scrollToPosition(items.size - 1)
    }

    // Items already in the list are skipped, the rest go to the end, and the whole list is
    // redrawn.
    fun appendItems(items: List<LeaderboardUserData>) {
        val filteredItems = ArrayList<LeaderboardUserData>()
        val position = list.size
        for (i in items.indices) {
            if (!list.contains(items[i])) {
                filteredItems.add(items[i])
            }
        }
        list.addAll(position, filteredItems)
        notifyDataSetChanged()
    }

    // Setting the count to the loaded size hides the spinner in the progress row.
    fun refreshTotalCount() {
        totalCount = list.size
        notifyDataSetChanged()
    }

    // Only asks RecyclerView to rebind position 0.
    fun updateHeader(headerTitle: String, headerTotalValue: String, headerExtra: String?) {
        notifyItemChanged(0)
    }

    fun replaceItems(items: List<LeaderboardUserData>, totalCount: Int) {
        list.clear()
        list.addAll(items)
        this.totalCount = totalCount
        notifyDataSetChanged()
    }

    // Adds every item without a duplicate check and requests a full redraw after each one.
    fun addItemsSequentially(items: List<LeaderboardUserData>) {
        var count = list.size
        items.forEach {
            list.add(count++, it)
            notifyDataSetChanged()
        }
        totalCount = list.size
    }

    // Same filtering as appendItems, but only the inserted range is notified, e.g. a list of 10
    // and 3 new items notifies positions 10 to 12.
    fun appendNewItems(items: List<LeaderboardUserData>) {
        val newItems = ArrayList<LeaderboardUserData>()
        val itemCount = list.size
        for (i in items.indices) {
            if (!list.contains(items[i])) {
                newItems.add(items[i])
            }
        }
        list.addAll(itemCount, newItems)
        this.notifyItemRangeInserted(itemCount, newItems.size)
    }

    override fun getItemCount(): Int {
        return if (showProgress) list.size + 1 else list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position list.size is reached only when showProgress adds the extra row.
        return if (position == list.size) R.layout.item_list_progress else R.layout.challenge_leaderboard_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For the progress row, position equals list.size, so the spinner stays visible until
        // totalCount matches the number of loaded rows.
        if (holder is LeaderboardViewHolder)
            (holder as LeaderboardViewHolder).bind(position)
        else if (holder is ProgressViewHolder) {
            (holder as ProgressViewHolder).progressBar.visibility = if (totalCount == position) View.GONE else View.VISIBLE
        }
    }

}
