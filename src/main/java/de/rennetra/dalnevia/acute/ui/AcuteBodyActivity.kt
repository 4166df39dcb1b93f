/*
 * Hosts a body-area picker and sends the chosen session to the session overview screen. On create
 * it puts a BodyFragment into the container. If the launching intent carried a session id on a
 * fresh start, it opens that session at once. Taps inside the fragment come back through the
 * BodyAreaListener callback and take the same openSession path, which logs a click event through
 * the view model and then starts the overview activity with a left transition.
 */
package de.rennetra.dalnevia.acute.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup

import ch.css.active365.R

import de.rennetra.dalnevia.acute.viewmodel.AcuteViewModel
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.body.ui.BodyFragment
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity

import kotlinx.android.synthetic.main.body_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class AcuteBodyActivity : BaseActivity(), BodyFragment.BodyAreaListener {

    companion object {
        internal const val ARG_ID = "ARG_ID"

         /**
          * The session id is only added when non-null, so a missing id reads back as -1 in
          * onCreate. The tab focus is written even when null.
          */
         fun createIntent(context: Context, sessionId: Int? = null, tabFocus: DiscoverTab? = DiscoverTab.COACH): Intent {
            val intent = Intent(context, AcuteBodyActivity::class.java)

            if (sessionId != null) {
                intent.putExtra(ARG_ID, sessionId)
            }

            intent.putExtra("ARG_DISCOVER_TAB", tabFocus)
            return intent
        }
    }

    val viewModel : AcuteViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Replace keeps a single BodyFragment in the container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BodyFragment(), BodyFragment::class.java.simpleName)
                .commit()

        // Null extras give null, and an absent id gives the -1 default; both mean no session to
        // open.
        val sessionId = intent?.extras?.getInt(ARG_ID, -1)
        // Checking savedInstanceState stops the session from reopening when the activity is
        // recreated, for example after rotation.
        if (savedInstanceState == null && sessionId != null && sessionId != -1) {
            openSession(sessionId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Other items return false, so the system keeps handling them.
        return when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.body_activity
    }


    fun openSession(sessionId :Int) {
        // For session 12 this sends session_id "12" and section "other".
        viewModel.trackEvent(FirebaseEventNameEnum.SessionClicked.eventName, arrayListOf(Pair("session_id", "$sessionId"), Pair("section", "other")))
        startActivityWithDirection(SessionOverviewActivity.createBodyIntent(this, sessionId), Direction.LEFT)
    }

    override fun onBodyAreaTapped(sessionId: Int) {
        openSession(sessionId)
    }
}
