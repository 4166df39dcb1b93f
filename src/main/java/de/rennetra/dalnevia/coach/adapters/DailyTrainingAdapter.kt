/*
 * Shows daily trainings as cards and, in debug mode, swaps the whole list for a programme's
 * session list. Two lists back it: whenever debugItems holds anything, item count, view type and
 * binding all come from it, otherwise from trainings. replaceItems empties debugItems and so
 * returns to the cards, while setItems fills it. A card's skip button records its training in
 * debugTraining, which the session rows later read to choose which callback to fire. All user
 * actions leave through the single optional listener.
 */
package de.rennetra.dalnevia.coach.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.bumptech.glide.Glide
import de.rennetra.dalnevia.coach.model.DailyTraining
import de.rennetra.dalnevia.coach.model.DebugModeProgramsItem

/**
 * The coach tab's carousel: one card per daily training; after a skip in debug mode the
 * programme's sessions are listed instead, to open one directly.
 */
class DailyTrainingAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface DailyTrainingListener {
        fun onTrainingSelected(training: DailyTraining, position: Int, index: Int)
        fun onItemChosen(program: DailyTraining, sesNumber: Int, index: Int, id: Int)
        fun onPressChanged(pressed: Boolean)
        fun onFavoriteToggled(program: DailyTraining)
        fun onRemoveClicked(training: DailyTraining, position: Int)
        fun onTrainingSkipped(training: DailyTraining)
        fun onDebugLowerOrderNumberClicked()
    }

    /**
     * Null until setListener is called; every callback uses a safe call, so taps before that do
     * nothing.
     */
    private var listener: DailyTrainingListener? = null
    private val trainings = ArrayList<DailyTraining>()
    private val debugItems = ArrayList<DebugModeProgramsItem>()
    /**
     * The training whose skip button was pressed last; session rows ignore clicks while this is
     * null.
     */
    private var debugTraining: DailyTraining? = null
    private var debugMode = false

    fun setListener(listener: DailyTrainingListener) {
        this.listener = listener
    }

    /** New trainings; debugMode adds the skip control to each card. */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<DailyTraining>, debugMode: Boolean) {
        this.debugMode = debugMode
        trainings.clear()
        trainings.addAll(items)
        debugItems.clear()
        notifyDataSetChanged()
    }

    /** The sessions of the skipped training's programme (debug mode). */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<DebugModeProgramsItem>?) {
        debugItems.clear()
        items?.let { debugItems.addAll(it) }
        notifyDataSetChanged()
    }

    /** Removes the card; returns the position now shown, or NO_POSITION when none is left. */
    fun removeItem(position: Int): Int {
        // An out-of-range position removes nothing, but a return value is still computed.
        if (position in trainings.indices) {
            trainings.removeAt(position)
            notifyItemRemoved(position)
        }
        // Example: with three cards, removing position 2 leaves two and returns minOf(2, 1) = 1;
        // removing the only card returns NO_POSITION.
        return if (trainings.isEmpty()) RecyclerView.NO_POSITION else minOf(position, trainings.size - 1).coerceAtLeast(0)
    }

    override fun getItemCount() = if (debugItems.isNotEmpty()) debugItems.size else trainings.size

    /**
     * All rows share one type per mode: 1 for session rows, 0 for training cards.
     */
    override fun getItemViewType(position: Int) = if (debugItems.isNotEmpty()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Session rows use the platform's single-line item, so binding them only fills
        // android.R.id.text1.
        val layout = if (viewType == 1) android.R.layout.simple_list_item_1 else R.layout.coach_daily_training_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (debugItems.isNotEmpty()) {
            val item = debugItems[position]
            view.findViewById<TextView>(android.R.id.text1).text = "${item.orderNumber}. ${item.title}"
            view.setOnClickListener {
                val training = debugTraining ?: return@setOnClickListener
                // Example: with currentActivityNo 3, session 2 triggers
                // onDebugLowerOrderNumberClicked, while session 3 or later goes to onItemChosen
                // with its order number, row position and id.
                if (item.orderNumber < training.currentActivityNo) listener?.onDebugLowerOrderNumberClicked()
                else listener?.onItemChosen(training, item.orderNumber, position, item.id)
            }
            return
        }
        val training = trainings[position]
        view.findViewById<TextView>(R.id.title).text = training.title
        view.findViewById<TextView>(R.id.subtitle).text = training.subTitle
        view.findViewById<TextView>(R.id.progressText).text = "${training.currentActivityNo}/${training.totalActivitiesNo}"
        // The image view is looked up nullably, so a layout without it simply skips the Glide
        // load.
        view.findViewById<ImageView>(R.id.image)?.let { Glide.with(context).load(training.image).into(it) }
        // The second argument is the training's currentActivityNo; bindingAdapterPosition is read
        // when the click happens, so it stays correct after earlier cards were removed.
        view.setOnClickListener { listener?.onTrainingSelected(training, training.currentActivityNo, holder.bindingAdapterPosition) }
        view.setOnTouchListener { _, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> listener?.onPressChanged(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onPressChanged(false)
            }
            // Returning false leaves the event unconsumed, so the click listener still fires after
            // the press callbacks.
            false
        }
        view.findViewById<View>(R.id.infoButton).setOnClickListener { listener?.onFavoriteToggled(training) }
        view.findViewById<View>(R.id.removeButton).setOnClickListener { listener?.onRemoveClicked(training, holder.bindingAdapterPosition) }
        view.findViewById<View>(R.id.skipButton).apply {
            // Visibility is set on every bind because a recycled view keeps the previous card's
            // state.
            visibility = if (debugMode) View.VISIBLE else View.GONE
            setOnClickListener { debugTraining = training; listener?.onTrainingSkipped(training) }
        }
    }
}
