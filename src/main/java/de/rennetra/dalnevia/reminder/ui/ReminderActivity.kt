/*
 * Screen for editing and saving a reminder. A SetReminderView is filled with the view model's
 * saved reminder and reports day-selection changes back through the listener interface. The button
 * j2 is enabled only while at least one day is selected, and taps on it are debounced before
 * triggerSave runs. Saving depends on whether notifications are enabled and whether a prompt is
 * due, and a completed save stores the reminder, builds its summary and closes the screen.
 */
package de.rennetra.dalnevia.reminder.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import ch.css.active365.R
import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.reminder.viewmodel.ReminderViewModel
import de.rennetra.dalnevia.reminder.views.reminder.SetReminderView
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ReminderActivity : BaseActivity(), SetReminderView.ReminderViewListener {
    private val reminderViewModel: ReminderViewModel by viewModel()
    private val commonUtilsInstance: CommonUtilsInterface by inject<CommonUtilsInterface>()

    override fun getLayoutResId(): Int = R.layout.profile_reminder_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupSaveButton()
        configureViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow is handled like the back key, so it leaves the screen the same
        // way a completed save does.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun createSnackbarContainer(): ViewGroup =
        findViewById<RelativeLayout>(de.rennetra.dalnevia.R.id.yf)

    override fun onPause() {
        super.onPause()
        // Sets the slide animation for the transition; it runs on every pause, not only when the
        // screen is finishing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onDaysChanged(selectedDayCount: Int) {
        // Zero selected days disables the button and one or more enables it, so a reminder with no
        // days cannot be saved through it.
        val saveEnabled = selectedDayCount > 0
        findViewById<Button>(de.rennetra.dalnevia.R.id.j2).isEnabled = saveEnabled
    }

    private fun configureViews() {
        findViewById<Button>(de.rennetra.dalnevia.R.id.j2)?.let { saveButton ->
            // Ignore further taps until the button is re-enabled 300 ms later
            saveButton.setOnClickListener {
                // The clickable flag works as a lock. A tap at 0 ms saves and clears the flag, a
                // tap at 100 ms returns here, and a tap after 300 ms saves again.
                if (!saveButton.isClickable) return@setOnClickListener
                saveButton.isClickable = false
                triggerSave()
                saveButton.postDelayed({ saveButton.isClickable = true }, 300)
            }
        }
        findViewById<SetReminderView>(de.rennetra.dalnevia.R.id.kf).listener = this
        findViewById<SetReminderView>(de.rennetra.dalnevia.R.id.kf).setReminder(reminderViewModel.getSavedReminder())
    }

    private fun triggerSave() {
        // With notifications off, confirming the dialog starts the intent from createStoreIntent,
        // if one is returned. With a prompt due, confirming only sets the Config flag. Neither
        // dialog path saves; only the remaining case calls persistReminder.
        if (reminderViewModel.areNotificationsEnabled(this)) {
            if (reminderViewModel.canShowReminderPrompt(this)) {
                DrawingUtils.showConfirmDialog(
                    activity = this,
                    title = phrase(R.string.reminder_huawei, "vitaplus", "vitaplus"),
                    message = phrase(R.string.reminder_notification_enabled),
                    successCallback = {
                        Config.INSTANCE.isHuaweiProtectedDialogShown = true
                    },
                    failCallback = {}
                )
            } else {
                persistReminder()
            }
        } else {
            DrawingUtils.showConfirmDialog(
                activity = this,
                title = phrase(
                    R.string.reminder_notification_android,
                    "vitaplus"
                ),
                message = phrase(R.string.reminder_notification_enabled),
                successCallback = {
                    commonUtilsInstance.createStoreIntent(this)?.let { intent ->
                        startActivity(intent)
                    }
                },
                failCallback = {}
            )
        }
    }

    private fun persistReminder() {
        val reminder = findViewById<SetReminderView>(de.rennetra.dalnevia.R.id.kf).getReminder()
        // Storing and summarising happen before onBackPressed leaves the screen.
        reminderViewModel.saveReminder(this, reminder)
        reminderViewModel.buildSummary(reminder)
        onBackPressed()
    }

    private fun setupSaveButton() {
        // This only sets the label; configureViews attaches the click handler separately.
        findViewById<Button>(de.rennetra.dalnevia.R.id.j2)?.let { saveButton ->
            saveButton.text = saveButton.phrase(R.string.save_generic)
        }
    }
}
