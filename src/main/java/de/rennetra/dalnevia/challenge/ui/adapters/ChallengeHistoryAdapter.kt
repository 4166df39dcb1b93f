/*
 * Shows a paged list of group challenges and appends one progress row after them while more pages
 * are expected. The paged items come from PagedListAdapter, which diffs them by id for identity
 * and by equals for content. The extra row exists only when the list is non-empty and hasMore is
 * true. For that reason getItemCount, getItemViewType and setHasMore all derive the row's slot
 * from the real item count.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder

class ChallengeHistoryAdapter(private val listener: GroupChallengeListener) :
    PagedListAdapter<GroupChallenge, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    companion object {

        /**
         * These are view type codes: positions below the paged item count use ITEM_TYPE, and the
         * slot after them uses PROGRESS_TYPE.
         */
        private const val ITEM_TYPE = 1
        private const val PROGRESS_TYPE = 2

        val diffCallback = object : DiffUtil.ItemCallback<GroupChallenge>() {
            override fun areItemsTheSame(
                oldItem: GroupChallenge,
                newItem: GroupChallenge
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: GroupChallenge, newItem: GroupChallenge): Boolean {
                return oldItem.equals(newItem)
            }
        }
    }

    private var hasMore: Boolean = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to a progress holder.
        return when (viewType) {
            ITEM_TYPE -> GroupChallengeViewHolder.create(listener, parent)
            PROGRESS_TYPE -> ProgressViewHolder.create(parent)
            else -> ProgressViewHolder.create(parent)
        }
    }

    fun isProgressVisible(): Boolean {
        // An empty list never shows the progress row, whatever hasMore says.
        return super.getItemCount() != 0 && hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        val wasProgressVisible = isProgressVisible()
        this.hasMore = hasMore
        // The position equals the real item count, which is the slot of the progress row. That row
        // is removed or inserted when the flag hides or shows it, else refreshed.
        when {
            wasProgressVisible && !isProgressVisible() -> notifyItemRemoved(super.getItemCount())
            !wasProgressVisible && isProgressVisible() -> notifyItemInserted(super.getItemCount())
            else -> notifyItemChanged(super.getItemCount())
        }
    }

    override fun getItemCount(): Int {
        // With 20 loaded challenges and hasMore true this returns 21, and position 20 becomes the
        // progress row.
        return super.getItemCount() + if (isProgressVisible()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) ITEM_TYPE else PROGRESS_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupChallengeViewHolder -> {
                val challenge = getItem(position)
                holder.bind(challenge)
            }
            is ProgressViewHolder -> holder.setProgressVisible(hasMore)
        }
    }
}
