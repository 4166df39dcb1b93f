/*
 * Shows the list of company events and keeps it in step with the event details screen. Loading and
 * status changes go through EventsViewModel. Its two LiveData streams drive what is visible: the
 * progress bar, the list, or the no-data view. Status changes come from the rows or from details
 * results. They update the adapter row and the view model's eventStatuses map, and that map goes
 * back to the caller when the screen closes.
 */
package de.rennetra.dalnevia.events.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.events.ui.adapters.EventsAdapter
import de.rennetra.dalnevia.events.viewmodel.EventsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.translatePhrase
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

class EventsActivity : BaseActivity(), NoDataView.NoDataListener, EventsAdapter.EventsListener {

    private val viewModel: EventsViewModel by viewModel()

    //***********************************  ANDROID FUNCTIONS  *****************************************

    override fun createSnackbarContainer(): ViewGroup {
        // The root ConstraintLayout is what BaseActivity gets as the snackbar container.
        return findViewById<ConstraintLayout>(R.id.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This matches on the result code the details screen sets, not on the request code.
        if (resultCode == RESULT_CODE_UPDATE_EVENT) {
            val status = data?.extras?.getString(DATA_STATUS)
            val eventId = data?.extras?.getString(DATA_ID)
            // An unknown status name falls back to NONE, a missing one stays null
            val statusEnum: CompanyEventStatus?
            statusEnum = status?.let {
                try {
                    // The name is upper-cased first, so "going" becomes GOING; any name with no
                    // matching constant throws and falls to NONE.
                    CompanyEventStatus.valueOf(it.uppercase())
                } catch (e: Throwable) {
                    CompanyEventStatus.NONE
                }
            }

            eventId?.let {
                // The adapter is cast with as?, so the row update is skipped if the list has no
                // EventsAdapter.
                val eventsAdapter = findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter as? EventsAdapter
                eventsAdapter?.updateEventStatus(it, statusEnum)

                // This stores the status in the map that onBackPressed hands back to the caller.
                viewModel.eventStatuses[it] = statusEnum!!
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // HashMap is Serializable, so this picks the Serializable overload of putExtra.
        intent.putExtra(DATA_MAP, viewModel.eventStatuses)
        // The result must be set before finish() so the calling screen receives the map.
        setResult(RESULT_CODE_CHANGE_EVENT_LIST, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupRecyclerView()
        // This runs only on first creation, so a rotation does not reopen details for ARG_ID a
        // second time.
        if (savedInstanceState == null) intent?.extras?.getString(ARG_ID)?.let { startActivityWithDirection(EventDetailsActivity.newIntent(this, it), Direction.LEFT, RESULT_CODE_UPDATE_EVENT) }
        // Loading starts before the observers attach; LiveData still hands them the latest posted
        // state.
        refreshEvents()
        viewModel.getEventsState().observe(this) {
            renderListState(it)
        }
        viewModel.getStatusState().observe(this) {
            renderEventState(it)
        }
    }

    override fun onEventClicked(event: CompanyEvent) {
        // Mark event as seen
        viewModel.changeEventStatus(event, event.status)
        startActivityWithDirection(EventDetailsActivity.newIntent(this, event.id), Direction.LEFT, RESULT_CODE_UPDATE_EVENT)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed so the status map is returned there
        // too.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    //*************************************  AUXILIARY FUNCTIONS  *************************************
    fun refreshEvents() {
        viewModel.loadEvents()
    }

    /**
     * Each state shows exactly one of the progress bar, the list or the no-data view; any other
     * state changes nothing.
     */
    private fun renderListState(state: ScreenState<List<CompanyEvent>>) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.eventsRecyclerView)?.visibility = View.GONE
                findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.GONE
            }

            ScreenState.NoData -> {
                showEmptyState()
                findViewById<NoDataView>(R.id.noDataLayout).setNoDataView(
                    translatePhrase(this, R.string.whoops_generic),
                    translatePhrase(this, R.string.no_filter_results),
                    R.drawable.view_no_filter_results,
                    null,
                    null
                )
            }

            is ScreenState.Success<List<CompanyEvent>> -> {
                findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                findViewById<RecyclerView>(R.id.eventsRecyclerView)?.visibility = View.VISIBLE
                findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.GONE

                val eventsAdapter = findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter as? EventsAdapter
                eventsAdapter?.setEvents(state.data)
            }

            is ScreenState.Error -> {
                showEmptyState()
                // The error text is not shown. The view is chosen by connectivity: a server-error
                // view when online, a no-connection view when offline.
                if (isNetworkAvailable()) findViewById<NoDataView>(R.id.noDataLayout).setServerErrorView() else findViewById<NoDataView>(R.id.noDataLayout).setNoConnectionView()
                // Makes this activity the retry target, so onTry reloads the list.
                findViewById<NoDataView>(R.id.noDataLayout).tryListener = this
            }

            else -> {}
        }
    }

    /**
     * A successful change updates only that one row in the adapter; a failure shows a generic
     * error message instead.
     */
    private fun renderEventState(state: ScreenState<CompanyEvent>) {
        when (state) {
            is ScreenState.Success<CompanyEvent> -> {
                val eventsAdapter = findViewById<RecyclerView>(R.id.eventsRecyclerView)?.adapter as? EventsAdapter
                eventsAdapter?.updateEventStatus(state.data.id, state.data.status)
            }

            is ScreenState.Error -> {
                showError(translatePhrase(this, R.string.something_went_wrong))
            }

            else -> {}
        }
    }

    /**
     * The status goes into the returned map before the request, so it is recorded even if the
     * request then fails.
     */
    override fun onStatusChanged(event: CompanyEvent, status: CompanyEventStatus) {
        viewModel.eventStatuses[event.id] = status
        viewModel.changeEventStatus(event, status)
    }

    private fun setupRecyclerView() {
            // The adapter gets this activity as its EventsListener, so row clicks and status
            // changes come back here.
            findViewById<RecyclerView>(R.id.eventsRecyclerView).addItemDecoration(SpacingItemDecoration())
            findViewById<RecyclerView>(R.id.eventsRecyclerView).adapter = EventsAdapter(this)
    }

    private fun showEmptyState() {
        findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        findViewById<RecyclerView>(R.id.eventsRecyclerView)?.visibility = View.GONE
        findViewById<NoDataView>(R.id.noDataLayout)?.visibility = View.VISIBLE
    }

    override fun onTry() {
        refreshEvents()
    }

    //**********************************  LAYOUT RESOURCES  *******************************************
    override fun getLayoutResId(): Int = R.layout.events_activity

    companion object {
        /**
         * ARG_ID arrives with the starting intent; DATA_ID and DATA_STATUS are read from the
         * details result; DATA_MAP holds the map returned to the caller.
         */
        const val ARG_ID = "ARG_ID"
        const val DATA_ID = "DATA_ID"
        const val DATA_STATUS = "DATA_STATUS"
        const val DATA_MAP = "DATA_MAP"
        /**
         * RESULT_CODE_UPDATE_EVENT is the code expected back from details, and
         * RESULT_CODE_CHANGE_EVENT_LIST is sent back on close.
         */
        const val RESULT_CODE_UPDATE_EVENT = 5
        const val RESULT_CODE_CHANGE_EVENT_LIST = 6
    }

}
