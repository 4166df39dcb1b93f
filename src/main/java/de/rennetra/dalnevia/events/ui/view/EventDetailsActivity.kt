/*
 * Shows one company event and lets the user change their participation status. onCreate reads the
 * event id from the intent, observes two states from the view model and loads the event. Both the
 * loaded event and the result of a status change are drawn by show, which rewrites every view and
 * re-attaches the button listeners. finish hands the event id and status name, both taken from the
 * view model, back to the caller as the activity result.
 */
package de.rennetra.dalnevia.events.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.events.viewmodel.EventDetailsViewModel
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * One company event: its details, the sign-up answers (going, interested, not going) and its link.
 * Leaving reports the event id and its status back to the events list.
 */
class EventDetailsActivity : BaseActivity() {

    private val viewModel: EventDetailsViewModel by viewModel()

    companion object {
        fun newIntent(context: Context, id: String) =
            Intent(context, EventDetailsActivity::class.java).putExtra(EventsActivity.ARG_ID, id)
    }

    override fun getLayoutResId(): Int = R.layout.event_details_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both observers render the same way, so a status change redraws the whole screen with the
        // event that the view model returns.
        viewModel.getEventState().observe(this) { if (it is ScreenState.Success) show(it.data) }
        viewModel.getStatusState().observe(this) { if (it is ScreenState.Success) show(it.data) }
        // Missing extras load the event with an empty id.
        viewModel.loadEvent(intent?.extras?.getString(EventsActivity.ARG_ID) ?: "")
    }

    private fun show(event: CompanyEvent) {
        findViewById<TextView>(R.id.eventTitle).text = event.title
        findViewById<TextView>(R.id.eventDate).text = viewModel.formatTimeRange(event.startDate, event.endDate)
        findViewById<TextView>(R.id.eventLocation).text = event.location
        findViewById<TextView>(R.id.eventDescription).text = HtmlCompat.fromHtml(event.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<TextView>(R.id.eventStatus).text = when (event.status) {
            CompanyEventStatus.GOING -> getString(R.string.going_generic)
            CompanyEventStatus.INTERESTED -> getString(R.string.interested_generic)
            CompanyEventStatus.NOT_GOING -> getString(R.string.notgoing_generic)
            CompanyEventStatus.NONE -> ""
        }
        mapOf(R.id.goingButton to CompanyEventStatus.GOING, R.id.interestedButton to CompanyEventStatus.INTERESTED,
            R.id.notGoingButton to CompanyEventStatus.NOT_GOING).forEach { (id, status) ->
            findViewById<Button>(id).apply {
                // Canceled events hide all three answer buttons, so their status cannot be changed
                // from here.
                visibility = if (event.canceled) View.GONE else View.VISIBLE
                setOnClickListener {
                    // Tracking is sent before the status change request, carrying the status that
                    // this button stands for.
                    viewModel.trackParticipation(status, event.id)
                    viewModel.changeEventStatus(event, status)
                }
            }
        }
        findViewById<Button>(R.id.linkButton).apply {
            // && binds tighter than ||: the button hides when there is no link, or when an
            // external link has no url; an internal link with a null url stays visible.
            visibility = if (event.link == null || event.link.type == LinkType.EXTERNAL && event.link.url == null) View.GONE else View.VISIBLE
            // A null or empty linkBtnText falls back to the generic label.
            text = event.linkBtnText.orEmpty().ifEmpty { getString(R.string.go_generic) }
            setOnClickListener { event.link?.let { handleLinkTransition(it, false) } }
        }
    }

    override fun finish() {
        // setResult must run before super.finish so that the caller receives the id and status.
        setResult(EventsActivity.RESULT_CODE_UPDATE_EVENT, Intent()
            .putExtra(EventsActivity.DATA_ID, viewModel.getEventId())
            .putExtra(EventsActivity.DATA_STATUS, viewModel.getEventStatusName()))
        super.finish()
    }
}
