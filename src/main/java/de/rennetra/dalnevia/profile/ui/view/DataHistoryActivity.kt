/*
 * Shows the data-history screen: it fills its texts through phrase and wires two views, one
 * opening a RequestDataDialog tagged with requestType and the other starting DeleteDataActivity
 * with a left transition. Both click handlers use the same guard, clearing isClickable on a tap
 * and restoring it 300 ms later, so quick repeat taps open no second dialog or activity. The
 * toolbar's up arrow is routed to the back action.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.profile.ui.dialogs.RequestDataDialog
import de.rennetra.dalnevia.utils.phrase

class DataHistoryActivity : BaseActivity() {

    /**
     * Passed as the dialog's second argument; DeleteDataActivity passes "delete" in the same slot,
     * with true instead of false as the first argument.
     */
    val requestType = "requestData"

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.profile_data_history_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Texts are bound before listeners are set, and each lookup is null-safe, so a layout
        // without one of these ids just skips that view.
        bindTexts()

        findViewById<TextView>(R.id.requestData)?.let { request ->
            request.setOnClickListener {
                // Ignore taps while disabled; the view is enabled again after 300 ms
                if (!request.isClickable) return@setOnClickListener
                request.isClickable = false
                RequestDataDialog.newInstance(false, requestType).apply {
                    // The dialog's simple class name is its tag, so a tap while one is already
                    // shown does not stack a second copy.
                    this@DataHistoryActivity.showDialogIfNotShowing(this, RequestDataDialog::class.java.simpleName)
                }
                request.postDelayed({
                    request.isClickable = true
                }, 300L)
            }
        }

        findViewById<TextView>(R.id.deleteData)?.let { deleteData ->
            deleteData.setOnClickListener {
                if (!deleteData.isClickable) return@setOnClickListener
                deleteData.isClickable = false
                // This is the same 300 ms guard as on the request view; here it keeps a double tap
                // from pushing two DeleteDataActivity instances.
                startActivityWithDirection(Intent(this, DeleteDataActivity::class.java), Direction.LEFT)
                deleteData.postDelayed({ deleteData.isClickable = true }, 300L)
            }
        }
    }

    fun bindTexts() {
        findViewById<TextView>(R.id.dataHistoryInfo)?.let { it.text = it.phrase(ch.css.active365.R.string.data_history_info) }
        findViewById<TextView>(R.id.requestPersonalData)?.let { it.text = it.phrase(ch.css.active365.R.string.request_personal_data) }
        findViewById<TextView>(R.id.requestData)?.let { it.text = it.phrase(ch.css.active365.R.string.request_data) }
        findViewById<TextView>(R.id.deleteDataCollected)?.let { it.text = it.phrase(ch.css.active365.R.string.delete_data_collected) }
        findViewById<TextView>(R.id.deleteData)?.let { it.text = it.phrase(ch.css.active365.R.string.delete_data) }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ScrollView>(R.id.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true consumes the home event, so the base class does not handle it a
            // second time.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
