/*
 * Shows a confirmation screen whose continue button and back key both end in
 * finishWithSessionsResult. That method saves an internal link to GoTo.SESSIONS through the view
 * model, sets result code 20001 with a LinkDetail under the "data" extra, and finishes the
 * activity.
 */
package de.rennetra.dalnevia.search.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.rewards.model.LinkDetail
import de.rennetra.dalnevia.search.viewmodel.ProgrammeAddedViewModel
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.viewModel

class ProgrammeAddedActivity : BaseActivity() {

    private val viewModel: ProgrammeAddedViewModel by viewModel()
    override fun getLayoutResId(): Int = ch.css.active365.R.layout.search_programme_added_activity
    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    /**
     * Does not call super, so back never simply closes the screen. It sets the same sessions
     * result as continue.
     */
    override fun onBackPressed() {
        finishWithSessionsResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { extras ->
            extras.getString("ARG_TITLE", "")
        }
        // With the up arrow hidden, the screen can be left only through back or continue, and both
        // return the sessions result.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        bindStrings()

        findViewById<TextView>(R.id.o1)?.apply {
            setOnClickListener {
                // Drops taps within 300 ms of an accepted one, so the link is not saved and the
                // result not set twice.
                if (!isClickable) return@setOnClickListener
                isClickable = false

                finishWithSessionsResult()

                postDelayed({
                    isClickable = true
                }, 300)
            }
        }
    }

    private fun finishWithSessionsResult() {
        val goTo = GoTo.SESSIONS

        viewModel.saveLink(Link(
            goTo,
            LinkType.INTERNAL,
            null,
            null,
            null,
            null
        ))

        // The LinkDetail mirrors the saved Link: type "INTERNAL" and the destination as the enum
        // name, here "SESSIONS".
        setResult(20001, Intent().putExtra("data", LinkDetail(
            "INTERNAL",
            null,
            goTo.name,
            null,
            null
        )))

        finish()
    }

    private fun bindStrings() {
        findViewById<TextView>(R.id.j4)?.apply {
            text = phrase(this, ch.css.active365.R.string.programme_added)
        }
        findViewById<TextView>(R.id.g4)?.apply {
            text = phrase(this, ch.css.active365.R.string.programme_success)
        }
        findViewById<TextView>(R.id.o1)?.apply {
            text = phrase(this, ch.css.active365.R.string.continue_generic)
        }
    }
}
