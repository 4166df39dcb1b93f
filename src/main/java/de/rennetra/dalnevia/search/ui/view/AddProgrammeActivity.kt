/*
 * Shows a programme together with reminder settings and assigns it to the user once the button is
 * pressed. onCreate reads the programme and the recommendation flag from the intent extras, starts
 * observing two view model states and passes the programme to AddProgrammeViewModel. The programme
 * state binds the views through setViews. A button tap runs onSaveClicked, which may first send
 * the user to a notification settings screen. saveProgramme then stores the reminder when the
 * switch is on and requests the assignment, whose state shows progress, shows an error or moves on
 * to the discover tab.
 */
package de.rennetra.dalnevia.search.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.push_notification.viewmodel.PushNotificationOptInViewModel
import de.rennetra.dalnevia.push_notification.viewmodel.ScreenName
import de.rennetra.dalnevia.reminder.views.reminder.Reminder
import de.rennetra.dalnevia.reminder.views.reminder.SetReminderView
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.viewmodel.AddProgrammeViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getViewPhrase

import java.util.LinkedHashMap

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class AddProgrammeActivity : BaseActivity(), SetReminderView.ReminderViewListener {
    /**
     * Insertion-ordered map from view id to found view. findViewByIdCached fills it lazily and
     * nothing clears it, so entries live as long as the activity.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Both view models come from Koin's viewModel delegate and commonUtils from inject, so each is
     * resolved on first access rather than at construction.
     */
    private val viewModel: AddProgrammeViewModel by viewModel()
    private val commonUtils: CommonUtilsInterface by inject<CommonUtilsInterface>()
    private val pushViewModel: PushNotificationOptInViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.search_add_program_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        // Snackbars are attached to this view. Because null is cast to a non-null FrameLayout, a
        // missing view throws here.
        return findViewByIdCached(R.id.Af) as FrameLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras or a missing key both give false. The value goes into the companion
        // field, so it replaces whatever an earlier instance stored.
        IS_PROGRAM_RECOMMENDATION = intent.extras?.getBoolean("IS_PROGRAM_RECOMMENDATION") ?: false

        setTexts()

        viewModel.assignmentState.observe(this) { onLoadStateChanged(it) }
        viewModel.programmeState.observe(this) { onProgrammeStateChanged(it) }
        // Both observers are registered before this call, so the state that publishProgramme
        // produces is received. The programme is null when the extra is absent.
        viewModel.publishProgramme(intent?.extras?.getParcelable("ARG_PROGRAM"))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    private fun onLoadStateChanged(state: ScreenState<String>) = handleLoadState(state)
    private fun onProgrammeStateChanged(state: ScreenState<Programme>) = handleProgrammeState(state)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ch.css.active365.R.id.action_close -> {
                // The close item behaves exactly like the back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Listener callback from the reminder view registered in setViews. With the switch on, the
     * button is enabled only for at least one day: 0 days disables it and 2 enables it. With the
     * switch off or absent, the count is ignored and the button stays enabled.
     */
    override fun onDaysChanged(selectedDayCount: Int) {
        val reminderSwitch = findViewByIdCached(R.id.if_) as SwitchCompat?
        if (reminderSwitch != null && reminderSwitch.isChecked) {
            (findViewByIdCached(R.id.j2) as Button).isEnabled = selectedDayCount > 0
        } else {
            (findViewByIdCached(R.id.j2) as Button).isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1005 is the request code used in onSaveClicked when opening the store intent. On return,
        // the opt-in status is reported whatever the result code is.
        if (requestCode == 1005) {
            pushViewModel.reportOptInStatus(ScreenName.REMINDER_SETUP.screen)
        }else if (requestCode == 20001 || resultCode == 20001) {
            setResult(20001, data)
            finish()
        }
    }

    private fun handleProgrammeState(state: ScreenState<Programme>) {
        // Success and Error both show one view and hide the other. Error offers an alert whose
        // positive button closes the activity, since there is no programme to show. Other states
        // change nothing.
        if (state is ScreenState.Success) {
            findViewByIdCached(R.id.p5)?.visibility = View.VISIBLE
            findViewByIdCached(R.id.Pd)?.visibility = View.GONE
            setViews(state.data)
        } else if (state is ScreenState.Error) {
            findViewByIdCached(R.id.p5)?.visibility = View.VISIBLE
            findViewByIdCached(R.id.Pd)?.visibility = View.GONE
            showAlertDialog(
                message = getPhrase(this, ch.css.active365.R.string.something_went_wrong),
                title = null,
                positiveCallback = { finish() }
            )
        }
    }

    private fun handleLoadState(state: ScreenState<String>) {
        // Loading makes the view visible and Success hides it before opening the programme tab of
        // discover. Error hides it and shows an alert that only dismisses, so the user can press
        // the button again.
        if (state is ScreenState.Loading)
            findViewByIdCached(R.id.Pd)?.visibility = View.VISIBLE
        else if (state is ScreenState.Success) {
            findViewByIdCached(R.id.Pd)?.visibility = View.GONE
            goToDiscover(DiscoverTab.PROGRAMME)
        } else if (state is ScreenState.Error) {
            findViewByIdCached(R.id.Pd)?.visibility = View.GONE
            showAlertDialog(
                message = getPhrase(this, ch.css.active365.R.string.something_went_wrong),
                title = null,
                positiveCallback = {}
            )
        }
    }

    private fun setViews(programme: Programme) {
        // The stored reminder from Config, or a default Reminder when none is stored, seeds the
        // reminder view.
        val reminder = Config.INSTANCE.reminder ?: Reminder()
        (findViewByIdCached(R.id.kf) as SetReminderView?)?.let { view ->
            view.listener = this
        }
        (findViewByIdCached(R.id.kf) as SetReminderView?)?.let { view ->
            view.setReminder(reminder)
        }

        //Set Button
        (findViewByIdCached(R.id.j2) as Button?)?.let { button ->
            button.setOnClickListener {
                // Simple debounce: the button marks itself not clickable for 300 ms, so a tap
                // inside that window returns early. Taps at 0 ms and 120 ms save once, and a
                // further tap at 350 ms saves again.
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false

                onSaveClicked(programme)

                // Tracked right after onSaveClicked returns, which is before any confirm dialog it
                // opened has been answered.
                viewModel.trackDefaultEvent()
                button.postDelayed({ button.isClickable = true }, 300)
            }
        }

        (findViewByIdCached(R.id.if_) as SwitchCompat?)?.let { switch ->
            switch.setOnClickListener {
                // Same 300 ms guard as the button, applied to the switch.
                if (!switch.isClickable) return@setOnClickListener
                switch.isClickable = false

                (findViewByIdCached(R.id.kf) as SetReminderView).setControlsEnabled(
                    (findViewByIdCached(R.id.if_) as SwitchCompat?)?.isChecked == true
                )
                // Read after the click has toggled the switch, so the enabled state of the
                // reminder controls and the tracked value match the new position.
                val isChecked = (findViewByIdCached(R.id.if_) as SwitchCompat?)?.isChecked == true
                viewModel.trackReminderToggle(isChecked)

                switch.postDelayed({ switch.isClickable = true }, 300)
            }
        }
    }

    /**
     * Handles the click on the save / "next" button.
     * With the reminder toggle on, checks that notifications are enabled and otherwise asks
     * the user to enable them before anything is saved; with the toggle off the programme
     * is assigned right away.
     */
    private fun onSaveClicked(programme: Programme) {
        val reminderSwitch = findViewByIdCached(R.id.if_) as SwitchCompat?
        if (reminderSwitch != null && reminderSwitch.isChecked) {
            if (viewModel.areNotificationsEnabled(this)) {
                // If the view model allows the extra prompt, saving waits for confirmation, and
                // confirming also sets the Config flag. Declining saves nothing, and otherwise
                // saving happens at once.
                if (viewModel.canShowReminderPrompt(this)) {
                    DrawingUtils.showConfirmDialog(
                        this,
                        title = getPhrase(this, ch.css.active365.R.string.reminder_huawei, "healthapp", "healthapp"),
                        message = getPhrase(this, ch.css.active365.R.string.reminder_notification_enabled),
                        successCallback = {
                            Config.INSTANCE.isHuaweiProtectedDialogShown = true
                            saveProgramme(programme)
                        },
                        failCallback = {}
                    )
                } else {
                    saveProgramme(programme)
                }
                // Returning here means the dialog below runs only when areNotificationsEnabled is
                // false.
                return
            }

            // Confirming logs the shown drawer and opens the store intent with request code 1005,
            // which onActivityResult handles. Declining logs the opt-out. Neither choice saves, so
            // the user must press the button again.
            DrawingUtils.showConfirmDialog(
                this,
                title = getPhrase(this, ch.css.active365.R.string.reminder_notification_android, "healthapp"),
                message = getPhrase(this, ch.css.active365.R.string.reminder_notification_enabled),
                successCallback = {
                    pushViewModel.logOptInDrawerShown(ScreenName.REMINDER_SETUP.screen)
                    val storeIntent = commonUtils.createStoreIntent(this)
                    startActivityWithDirection(storeIntent, Direction.LEFT, 1005)
                },
                failCallback = { pushViewModel.logOptOutDrawerShown(ScreenName.REMINDER_SETUP.screen) }
            )
        } else {
            // No switch, or a switch that is off, saves the programme without a reminder.
            saveProgramme(programme)
        }
    }

    private fun saveProgramme(programme: Programme) {
        // The reminder is read even with the switch off, so its hour, minute and days are still
        // tracked. The cast requires the reminder view to exist.
        val reminder = (findViewByIdCached(R.id.kf) as SetReminderView).getReminder()
        val reminderSwitch = findViewByIdCached(R.id.if_) as SwitchCompat?
        if (reminderSwitch != null && reminderSwitch.isChecked) {
            // The reminder is stored and its params are built only while the switch is on.
            viewModel.saveReminder(this, reminder)
            viewModel.buildReminderParams(reminder)
        }

        viewModel.trackReminderSave(
            isToggleOn = reminderSwitch?.isChecked ?: false,
            selectedHour = reminder.hour,
            selectedMinute = reminder.minute,
            days = reminder.daysOfWeek
        )
        // Assignment comes last, and its outcome reaches handleLoadState through assignmentState.
        viewModel.assignProgramme(programme, IS_PROGRAM_RECOMMENDATION)
    }

    /**
     * Sets the heading and button texts through getViewPhrase, skipping any view that is not
     * found.
     */
    private fun setTexts() {
        (findViewByIdCached(R.id.gf) as TextView?)?.let { view ->
            view.text = getViewPhrase(view, ch.css.active365.R.string.reminder_set)
        }
        (findViewByIdCached(R.id.j2) as Button?)?.let { view ->
            view.text = getViewPhrase(view, ch.css.active365.R.string.next_generic)
        }
    }

    // Looks up a view once and keeps it for later calls
    override fun findViewByIdCached(id: Int): View? {
        // A null lookup is not stored, so an id with no view is searched again on every call. A
        // found view is returned from the map afterwards without checking the layout again.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        @JvmField
        var IS_PROGRAM_RECOMMENDATION = false
        /**
         * Builds the intent whose two extras onCreate reads back under the same keys. Programme
         * has to be Parcelable, because onCreate reads it with getParcelable.
         */
        fun createIntent(context: Context, programme: Programme, isRecommendation: Boolean) =
            Intent(context, AddProgrammeActivity::class.java).apply {
                putExtra("ARG_PROGRAM", programme)
                putExtra("IS_PROGRAM_RECOMMENDATION", isRecommendation)
            }
    }
}
