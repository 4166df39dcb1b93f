/*
 * Feeds a RecyclerView for a challenge screen: an available-challenges row at position 0, a
 * tracker row at 1, one row per loaded group challenge, then a progress row and a
 * create-tournament row at the end. Callers push data through setAvailableChallenge,
 * setTrackerInfo and updateGroupChallenges, which store it in the adapter's fields and send change
 * notifications. onBindViewHolder later reads the same fields to fill each holder. Row kinds are
 * keyed by layout resource ids: getItemViewType returns them and onCreateViewHolder inflates them
 * directly. Taps go to ChallengeAdapterListener, while group challenge holders receive the
 * separate GroupChallengeListener.
 */
package de.rennetra.dalnevia.challenge.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ch.css.active365.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLConnectedTrackerButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties
import de.rennetra.dalnevia.challenge.model.AvailableChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeData
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.ui.view.AvailableChallengeView
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseWithArgs
import de.rennetra.dalnevia.views.setGone
import de.rennetra.dalnevia.views.setVisible
import de.rennetra.dalnevia.wearable.ui.view.screens.InfoCard
import de.rennetra.dalnevia.wearable.ui.view.screens.trackerConnectButton

class ChallengeFragmentAdapter(
    private val context: Context,
    private val listener: ChallengeAdapterListener,
    private val groupChallengeListener: GroupChallengeListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Stays null until a non-null value is set; while it is null, row 0 shows its loading state.
     */
    private var availableChallenge: AvailableChallengeData? = null
    /**
     * Stays null until a non-null value is set; while it is null, the tracker row shows its
     * shimmer.
     */
    private var trackerInfo: TrackerInfo? = null
    private var personalChallenges = listOf<PersonalChallengeInfo>()
    /**
     * Mutated in place; the item at index i is shown at adapter position i + leadingItemCount.
     */
    private var groupChallenges = ArrayList<GroupChallenge>()
    /**
     * Three states read by CreateTournamentViewHolder: null shows a loading shimmer, true shows
     * the create option and false hides the row.
     */
    private var tournamentFlag: Boolean? = null
    private val leadingItemCount = 2 //available challenge and tracker view
    /**
     * Counts every fixed row, so itemCount is groupChallenges.size + 4 and the last two positions
     * are always the progress and create-tournament rows.
     */
    private val trailingItemCount = 4 //available challenge, tracker view, progress indicator and tournament creation view
    /**
     * Set only from a page numbered 1. It is compared with the number of loaded challenges to
     * decide whether the progress row still spins.
     */
    private var totalElements = 0

    interface ChallengeAdapterListener {
        fun onGroupChallengeClicked(challenge: GroupChallenge)
        fun onCreateTournamentClicked()
        fun onTrackerClicked(trackerInfo: TrackerInfo?)
    }

    /**
     * viewType is a layout id and is inflated as is. Any id not matched falls through to
     * ProgressViewHolder, which is how item_list_progress rows are created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.challenge_available_list_item -> AvailableChallengeViewHolder(view)

            R.layout.challenge_group_list_item ->
                GroupChallengeViewHolder(groupChallengeListener, context, view)

            R.layout.challenge_tournament_create_list_item -> CreateTournamentViewHolder(view)
            R.layout.challenge_tracker_list_item -> TrackerViewHolder(view)
            else -> ProgressViewHolder(view)
        }
    }

    /**
     * A null argument is ignored and the previous data is kept. Only row 0 is rebound.
     */
    fun setAvailableChallenge(data: AvailableChallengeData?) {
        if (data != null) {
            availableChallenge = data
            notifyItemChanged(0)
        }
    }

    /**
     * Null resets the list and puts the tournament row back into loading. Page 1 restarts the
     * list, and every page is then appended. For example, with 3 loaded rows and a page 1 of 5
     * items, positions 2 to 4 are removed, row 3 (the create row) is refreshed, 5 rows are
     * inserted at 2 to 6, and row 7 (progress) is refreshed.
     */
    fun updateGroupChallenges(data: GroupChallengeData?) {
        if (data == null) {
            groupChallenges.clear()
            tournamentFlag = null
            notifyDataSetChanged()
        } else {
            // Page 1 counts as a fresh load, so only it replaces the old rows, the tournament flag
            // and the total. Later pages only append.
            if (data.currentChallenges.page.number == 1) {
                val removedCount = groupChallenges.size
                groupChallenges.clear()
                notifyItemRangeRemoved(leadingItemCount, removedCount)
                tournamentFlag = data.tournamentFlag
                totalElements = data.currentChallenges.page.totalElements
                // Runs before addAll, so itemCount - 1 is still the create-tournament row for the
                // cleared list size. The clear is announced as a removal of the rows it held.
                notifyItemChanged(itemCount - 1) //update create tournament CTA
            }

            val previousSize = groupChallenges.size
            groupChallenges.addAll(data.currentChallenges.data)
            // New rows start right after the existing group rows, behind the two leading rows.
            notifyItemRangeInserted(leadingItemCount + previousSize, data.currentChallenges.data.size)
            // After addAll, itemCount - 2 is the progress row. It is rebound so its visibility
            // check sees the new list size.
            notifyItemChanged(itemCount - 2) //update progress indicator
        }
    }

    /**
     * A null argument is ignored. The whole list is redrawn, although only row 1 reads
     * trackerInfo.
     */
    fun setTrackerInfo(info: TrackerInfo?) {
        if (info != null) {
            trackerInfo = info
            notifyDataSetChanged()
        }
    }

    inner class AvailableChallengeViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Handles three states: null shows loading, a non-empty list shows the challenges and
         * forwards a selection to the adapter listener, and an empty list shows the placeholder
         * image from the data.
         */
        fun update(data: AvailableChallengeData?) {
            if (data == null) {
                itemView.findViewById<AvailableChallengeView>(R.id.ac_challenge_view)?.showLoading()
            } else {
                if (data.availableChallenges.isNotEmpty()) {
                    itemView.findViewById<AvailableChallengeView>(R.id.ac_challenge_view)?.setAvailableChallenges(
                        data.availableChallenges,
                        object :
                            AvailableChallengeView.AvailableChallengeListener {
                            override fun onChallengeSelected(challenge: GroupChallenge) {
                                listener.onGroupChallengeClicked(challenge)
                            }
                        })
                }
                //show placeholder image
                else {
                    itemView.findViewById<AvailableChallengeView>(R.id.ac_challenge_view)?.setEmpty(
                        data.placeholderImage
                    )
                }
            }
        }
    }

    inner class TrackerViewHolder(itemView: View) : ViewHolder(itemView) {
        fun update(info: TrackerInfo?) {
            // Set default texts
            if (!AppConfig.canShowNewTrackerConnectionView()) {
                // On the legacy layout, the no-tracker texts are set on every bind. The connected
                // legacy branch below then overwrites them.
                itemView.findViewById<TextView>(R.id.ctli_tracker_name)?.text = phrase(itemView.findViewById(R.id.ctli_tracker_name), R.string.no_tracker_connected)
                itemView.findViewById<TextView>(R.id.ctli_missing_caption)?.setVisible()
            }

            if (info == null) {
                itemView.findViewById<ShimmerFrameLayout>(R.id.ctli_tracker_loading)?.setVisible()
            } else {
                itemView.findViewById<ShimmerFrameLayout>(R.id.ctli_tracker_loading)?.setGone()
                // The tracker counts as connected only when a data source exists and connected is
                // exactly true. A null or false flag takes the not-connected branch.
                if (info.dataSource != null && info.connected == true) {
                    showConnectedTracker(info, itemView) { listener.onTrackerClicked(info) }
                } else {
                    showNotConnectedTracker(itemView) { listener.onTrackerClicked(info) }
                }
                // Debounce clicks for 300 ms
                itemView?.setOnClickListener {
                    // A tap clears isClickable, and the posted runnable restores it after 300 ms.
                    // Any tap in between returns early, so onTrackerClicked fires at most once per
                    // window.
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false
                    listener.onTrackerClicked(info)
                    it.postDelayed({
                        it.isClickable = true
                    }, 300)
                }
            }
        }
    }

    /**
     * Chooses between two layouts with the AppConfig flag. The new path hides the legacy card and
     * caption and draws a Compose button from the source's type name and image path. The legacy
     * path shows the connected sub-layout with the missing-data caption.
     */
    private fun showConnectedTracker(info: TrackerInfo, view: View, onClick: () -> Unit) {
        if (AppConfig.canShowNewTrackerConnectionView()) {
            view.findViewById<MaterialCardView>(R.id.ctli_tracker_not_connected_container).setGone()
            view.findViewById<TextView>(R.id.ctli_missing_caption).setGone()
            view.findViewById<ComposeView>(R.id.connect_tracker).setVisible()
            view.findViewById<ComposeView>(R.id.connect_tracker).setContent {
                HDLTheme {
                    HDLConnectedTrackerButton(
                        properties = TrackerButtonProperties(
                            phraseWithArgs(context, R.string.connected_wearable_android, info.dataSource?.typeName),
                            phrase(context, R.string.updated_several_times),
                            info.dataSource?.imagePath.orEmpty()
                        )
                    )
                }
            }
        } else {
            view.findViewById<ComposeView>(R.id.connect_tracker).setGone()
            view.findViewById<MaterialCardView>(R.id.ctli_tracker_not_connected_container).setVisible()
            view.findViewById<ConstraintLayout>(R.id.ctli_tracker_not_connected).setGone()
            view.findViewById<ConstraintLayout>(R.id.ctli_tracker_connected).setVisible()
            view.findViewById<TextView>(R.id.ctli_missing_caption).setVisible()
            // A missing image path becomes an empty string before loading.
            view.findViewById<ImageView>(R.id.ctli_tracker_image)?.loadImage(context, info.dataSource?.imagePath.orEmpty())
            view.findViewById<TextView>(R.id.ctli_tracker_name)?.text = phrase(view.findViewById(R.id.ctli_tracker_name), R.string.update_tracker_data_button)
            view.findViewById<TextView>(R.id.ctli_missing_caption)?.text = phrase(view.findViewById(R.id.ctli_missing_caption), R.string.missing_data_caption)
        }
    }

    /**
     * The new path draws a Compose info card whose connect button invokes onClick. The legacy path
     * shows the not-connected sub-layout with generic connect texts and hides the caption.
     */
    private fun showNotConnectedTracker(view: View, onClick: () -> Unit) {
        if (AppConfig.canShowNewTrackerConnectionView()) {
            view.findViewById<MaterialCardView>(R.id.ctli_tracker_not_connected_container).setGone()
            view.findViewById<TextView>(R.id.ctli_missing_caption).setGone()
            view.findViewById<ComposeView>(R.id.connect_tracker).setVisible()
            view.findViewById<ComposeView>(R.id.connect_tracker).setContent {
                InfoCard(trackerConnectButton(context, { onClick.invoke() }))
            }
        } else {
            view.findViewById<ComposeView>(R.id.connect_tracker).setGone()
            view.findViewById<MaterialCardView>(R.id.ctli_tracker_not_connected_container).setVisible()
            view.findViewById<ConstraintLayout>(R.id.ctli_tracker_connected).setGone()
            view.findViewById<TextView>(R.id.ctli_missing_caption).setGone()
            view.findViewById<ConstraintLayout>(R.id.ctli_tracker_not_connected).setVisible()
            view.findViewById<TextView>(R.id.ctli_generic_connect_caption)?.text = phrase(view.findViewById(R.id.ctli_generic_connect_caption), R.string.challenge_add_tracker)
            view.findViewById<TextView>(R.id.ctli_generic_connect_title)?.text = phrase(view.findViewById(R.id.ctli_generic_connect_title), R.string.connect_generic)
        }
    }

    override fun getItemCount(): Int {
        return groupChallenges.size + trailingItemCount
    }

    /**
     * For 3 group challenges, itemCount is 7. Position 0 is the available row, 1 the tracker, 2 to
     * 4 the challenges, 5 the progress row and 6 the create row. With none loaded, the progress
     * row is 2 and the create row is 3. Since itemCount is at least 4, the last two positions
     * never collide with 0 or 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.challenge_available_list_item
            1 -> R.layout.challenge_tracker_list_item
            groupChallenges.size + trailingItemCount - 1 -> R.layout.challenge_tournament_create_list_item
            groupChallenges.size + trailingItemCount - 2 -> R.layout.item_list_progress
            else -> R.layout.challenge_group_list_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TrackerViewHolder -> {
                holder.update(trackerInfo)
            }
            is AvailableChallengeViewHolder -> {
                holder.update(availableChallenge)
            }
            is GroupChallengeViewHolder -> {
                // Shifts the position back past the two leading rows to index the challenge list.
                holder.bind(groupChallenges[position - leadingItemCount])
            }
            is CreateTournamentViewHolder -> {
                holder.update(tournamentFlag)
            }
            is ProgressViewHolder -> {
                // The progress row sits at size + 2, so position - leadingItemCount equals the
                // loaded count. If totalElements is 12, the bar is visible with 10 loaded and gone
                // with 12.
                holder.progressBar.visibility = if (totalElements == position - leadingItemCount) View.GONE else View.VISIBLE
            }
        }
    }

    inner class CreateTournamentViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The title texts are set on every bind. Only the true state makes the container visible,
         * sets the icon and attaches the click handler, which uses the same 300 ms isClickable
         * debounce as the tracker row.
         */
        fun update(tournamentFlag: Boolean?) {

            itemView.findViewById<TextView>(R.id.ctcli_create_tournament)?.text =
                phrase(itemView.findViewById(R.id.ctcli_create_tournament), R.string.create_challenge)
            itemView.findViewById<TextView>(R.id.ctcli_friends_tournament)?.text =
                phrase(itemView.findViewById(R.id.ctcli_friends_tournament), R.string.challenge_your_friends)

            if (tournamentFlag == true) {
                itemView.findViewById<ImageView>(R.id.ctcli_icon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_tourny));
                itemView.findViewById<ConstraintLayout>(R.id.ctcli_container)?.visibility = View.VISIBLE
                itemView.findViewById<ShimmerFrameLayout>(R.id.ctli_loading_container)?.visibility = View.GONE
                // Debounce clicks for 300 ms
                itemView.findViewById<TextView>(R.id.ctcli_create_tournament)?.setOnClickListener {
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false
                    listener.onCreateTournamentClicked()
                    it.postDelayed({
                        it.isClickable = true
                    }, 300)
                }
            } else if (tournamentFlag == false) {
                itemView.findViewById<ConstraintLayout>(R.id.ctcli_container)?.visibility = View.GONE
                itemView.findViewById<ShimmerFrameLayout>(R.id.ctli_loading_container)?.visibility = View.GONE
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.ctcli_container)?.visibility = View.GONE
                itemView.findViewById<ShimmerFrameLayout>(R.id.ctli_loading_container)?.visibility = View.VISIBLE
            }

        }
    }

}
