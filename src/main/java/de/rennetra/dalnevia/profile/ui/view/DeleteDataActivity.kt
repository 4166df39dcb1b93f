/*
 * Shows the delete-data screen: it binds localized texts, builds the data list from a string
 * formatted with "healthhub".upperAppName(), and opens a RequestDataDialog when the delete button
 * is tapped. The dialog gets true and "delete", where DataHistoryActivity passes false and
 * "requestData".
 */
package de.rennetra.dalnevia.profile.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.profile.ui.dialogs.RequestDataDialog
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.upperAppName

class DeleteDataActivity : BaseActivity() {

    val requestType = "delete"

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.profile_delete_data_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindTexts()

        // This text is set apart from bindTexts because it needs a formatted argument: the
        // upper-cased app name is passed to phrase along with the string id.
        findViewById<TextView>(R.id.deleteDataList)?.let { deleteDataList ->
            deleteDataList.text = deleteDataList.phrase(
                ch.css.active365.R.string.delete_data_list_android,
                "healthhub".upperAppName()
            )
        }

        findViewById<Button>(R.id.deleteDataButton)?.let { delete ->
            delete.setOnClickListener {
                // Ignore taps while disabled; the button is enabled again after 300 ms
                if (!delete.isClickable) return@setOnClickListener
                // Clearing isClickable first means the guard above rejects every tap for the next
                // 300 ms, even while the dialog is still opening.
                delete.isClickable = false
                RequestDataDialog.newInstance(true, requestType).apply {
                    // The dialog is tagged with its simple class name, so showDialogIfNotShowing
                    // can find an open copy and not add another.
                    this@DeleteDataActivity.showDialogIfNotShowing(this, RequestDataDialog::class.java.simpleName)
                }
                delete.postDelayed({
                    delete.isClickable = true
                }, 300L)
            }
        }
    }

    fun bindTexts() {
        findViewById<TextView>(R.id.deleteDataCaption)?.let { it.text = it.phrase(ch.css.active365.R.string.delete_data_caption) }
        findViewById<TextView>(R.id.deleteDataInfo)?.let { it.text = it.phrase(ch.css.active365.R.string.delete_data_info) }
        findViewById<Button>(R.id.deleteDataButton)?.let { it.text = it.phrase(ch.css.active365.R.string.delete_data) }
    }

    override fun createSnackbarContainer(): ViewGroup {
        // Snackbars raised through the base class are attached to this layout's root LinearLayout.
        return findViewById<LinearLayout>(R.id.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like the back key and returns to the previous screen, which is
            // DataHistoryActivity when the screen was opened from there.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
