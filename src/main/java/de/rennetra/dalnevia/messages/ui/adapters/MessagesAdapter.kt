/*
 * Shows messages in a RecyclerView that loads in pages, with one extra progress row after the last
 * message while more pages may follow. appendItems adds a page at the end, setItems replaces the
 * whole list, markNoMoreItems removes the progress row and markSeen refreshes rows after their
 * seen flag changes. The row type depends only on position: the slot at messages.size is the
 * progress row. Taps on a message go to the MessagesListener.
 */
package de.rennetra.dalnevia.messages.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.messages.model.Message
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.setTextStyle
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import kotlinx.android.synthetic.main.messages_list_item.view.*

class MessagesAdapter(val commonUtils: CommonUtilsInterface, val listener: MessagesListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds only the messages, so the progress row is never stored here and always sits at index
    // messages.size.
    private val messages = arrayListOf<Message>()
    // While true, getItemCount adds one row for the progress indicator; nothing in this class sets
    // it back to true.
    private var hasMore = true
    // The adapter position whose progress bar is hidden; only setItems changes it. For example,
    // setItems(fiveMessages, 5) hides the spinner in the progress row at position 5.
    private var progressPosition = 0

    companion object {
        /**
         * Layout resource ids double as view types, so onCreateViewHolder can inflate the viewType
         * directly.
         */
        private const val ITEM_MESSAGE = R.layout.messages_list_item
        private const val ITEM_PROGRESS = R.layout.item_list_progress
    }

    fun appendItems(items: List<Message>) {
        // Taking the size before adding gives the first new position. With 10 existing and 5 new
        // items, positions 10 to 14 are notified and the progress row moves to 15.
        val index = messages.size
        messages.addAll(index, items)
        notifyItemRangeInserted(index, items.size)
    }

    fun markNoMoreItems() {
        hasMore = false
        // The item count shrinks by one here, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setItems(entries: List<Message>, position: Int) {
        messages.clear()
        messages.addAll(entries)
        progressPosition = position
        notifyDataSetChanged()
    }

    // Every message with a matching hash is updated and notified, so duplicates each refresh; no
    // match changes nothing.
    fun markSeen(hash: String) {
        messages.forEachIndexed { index, message ->
            if (message.hash == hash) {
                message.seen = true
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() =
        if (hasMore) messages.size + 1 else messages.size

    // Position messages.size is only requested while hasMore adds that extra row.
    override fun getItemViewType(position: Int) =
        if (position == messages.size) ITEM_PROGRESS else ITEM_MESSAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        // Any view type other than ITEM_MESSAGE gets a ProgressViewHolder.
        return when (viewType) {
            ITEM_MESSAGE -> MessageViewHolder(itemView)
            else -> ProgressViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageViewHolder -> holder.bind(messages[position])
            is ProgressViewHolder -> holder.progressBar.visibility = if (progressPosition == position) View.GONE else View.VISIBLE
        }
    }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(message: Message) = with(itemView) {

            // Unseen messages get a bold title and show mc; seen ones get plain text with mc
            // hidden. Both branches set both views, so a recycled row keeps no stale state.
            if (message.seen) {
                rb?.setTextStyle(R.style.Body)
                mc?.visibility = View.GONE
            } else {
                rb?.setTextStyle(R.style.BodyBold)
                mc?.visibility = View.VISIBLE
            }

            rb?.text = message.title
            // The description is parsed as HTML in compact mode, not shown as raw markup.
            ob?.text = HtmlCompat.fromHtml(message.description, HtmlCompat.FROM_HTML_MODE_COMPACT)

            pb.loadImage(context, message.image, RoundedEdgesTransformation(RoundedEdges(true, context.resources.getDimension(R.dimen.card_radius_normal))))

            nb.text = commonUtils.formatDateString("dd.MM.yy", message.startDate)

            // Ignores further clicks for 300 ms after a click
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!isClickable) {
                        return
                    }
                    isClickable = false
                    listener.onMessageClick(message)
                    postDelayed({ isClickable = true }, 300)
                }
            })
        }
    }

    interface MessagesListener {
        fun onMessageClick(message: Message)
    }
}
