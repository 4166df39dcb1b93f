/*
 * A confirmation screen shown after the payout documents request. It hides the up arrow and title
 * and fills its labels. Both the close button and system back go through onBackPressed, which sets
 * result code 2 before the screen finishes, so the caller sees the same result either way.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.getPhrase
import kotlinx.android.synthetic.main.payout_cashout_success_activity.*

class CashoutSuccessActivity : BaseActivity() {

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        applyTexts()

        base_close_TextView?.apply {
            // ignores further taps until 300 ms after a handled click
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                // Calling the overridden onBackPressed rather than finish makes the close button
                // set the same result as system back.
                onBackPressed()
                postDelayed({ isClickable = true }, 300L)
            }

        }

    }


    override fun createSnackbarContainer(): ViewGroup = root

    override fun onBackPressed() {
        // The result must be set before super finishes the activity; the Intent carries no extras.
        setResult(2, Intent())
        super.onBackPressed()
    }


    // The subtitle and info labels both show the payout_next phrase.
    private fun applyTexts() {

        (base_title_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.documents_requested)
        }

        (base_description_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_documents_done)
        }

        (base_subtitle_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_next)
        }

        (base_close_TextView as? TextView)?.let { button ->
            button.text = button.getPhrase(R.string.close_payout)
        }

        (base_info_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_next)
        }

    }

    override fun getLayoutResId(): Int = R.layout.payout_cashout_success_activity
}
