/*
 * Shows the tracker connection instructions screen and, when its button is tapped, opens
 * WearableActivity and closes itself. The layout is picked from an AppConfig flag, and bindLabels
 * fills each label with text from getPhrase. The entry screen name and challenge info that
 * createIntent stores as extras are read back in the click handler and passed on to
 * WearableActivity. The screen also closes on result code 10009 or on a "finish_activity"
 * broadcast, with the receiver registered in onCreate and unregistered in onDestroy. View lookups
 * go through a per-instance cache, and a view missing from the chosen layout comes back null, so
 * its safe calls are skipped.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity

class ConnectTrackerActivity : BaseActivity() {

    private var finishReceiver: BroadcastReceiver? = null
    override fun getLayoutResId(): Int {
        return when {
            // When the flag is true the wearable base layout is used; otherwise the older
            // connect_tracker_activity layout is.
            AppConfig.canShowNewTrackerConnectionView() -> {
                R.layout.wearable_base_actvity
            }
            else -> {
                R.layout.connect_tracker_activity
            }
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewByIdCached(de.rennetra.dalnevia.R.id.root) as ConstraintLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result equal to 10009 from a started activity closes this screen; any other code
        // leaves it open.
        val finishRespCode = 10009
        if (resultCode == finishRespCode) {
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        bindLabels()

        val connectTrackerButton =
            findViewByIdCached(de.rennetra.dalnevia.R.id.connectTrackerButton) as Button?

        connectTrackerButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Guards against double taps: the first tap clears clickability, and the runnable
                // posted below restores it after 300 ms.
                if(!connectTrackerButton.isClickable) return
                connectTrackerButton.isClickable = false

                val personalChallengeInfo = intent.getParcelableExtra<PersonalChallengeInfo>("PERSONAL_CHALLENGE_INFO")

                val entryScreenName = intent.getStringExtra("ENTRY_SCREEN")
                // valueOf reverses the name string written by createIntent; a name that is not an
                // EntryScreens constant makes it throw IllegalArgumentException.
                val entryScreen = entryScreenName?.let { WearableActivity.EntryScreens.valueOf(it) }

                startActivityWithDirection(
                    WearableActivity.createIntent(
                        this@ConnectTrackerActivity,
                        entryScreen,
                        personalChallengeInfo
                    ),
                    Direction.LEFT
                )
                // Finishing right after the launch keeps this screen out of the back stack.
                finish()

                //Prevent Multiple Clicks
                connectTrackerButton.postDelayed(object : Runnable {
                    override fun run() {
                        connectTrackerButton.isClickable = true
                    }
                }, 300)
            }
        })


        // Lets any component that broadcasts the "finish_activity" action close this screen.
        finishReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == "finish_activity") {
                    finish()
                }
            }
        }
        // Filter for the "finish_activity" action
        val intentFilter = IntentFilter("finish_activity")
        registerReceiver(finishReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate, so the receiver lives exactly as long
        // as the activity.
        unregisterReceiver(finishReceiver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up arrow behaves like the system back button and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each label is looked up and given its localized phrase; views absent from the current layout
     * are skipped by the safe calls.
     */
    fun bindLabels() {
        val technicalInformationLabel =
            findViewByIdCached(de.rennetra.dalnevia.R.id.technicalInformationLabel) as TextView?
        technicalInformationLabel?.text =
            technicalInformationLabel?.getPhrase(R.string.technical_information)

        val connectStepsLabel =
            findViewByIdCached(de.rennetra.dalnevia.R.id.connectStepsLabel) as TextView?
        connectStepsLabel?.text = connectStepsLabel?.getPhrase(R.string.tracker_connect_steps)

        val tournamentTrackerLabel =
            findViewByIdCached(de.rennetra.dalnevia.R.id.tournamentTrackerLabel) as TextView?
        tournamentTrackerLabel?.text = tournamentTrackerLabel?.getPhrase(R.string.tournament_tracker)

        val tournamentTrackerPhoneLabel =
            findViewByIdCached(de.rennetra.dalnevia.R.id.tournamentTrackerPhoneLabel) as TextView?
        tournamentTrackerPhoneLabel?.text =
            tournamentTrackerPhoneLabel?.getPhrase(R.string.tournament_tracker_phone)

        val connectTrackerButton =
            findViewByIdCached(de.rennetra.dalnevia.R.id.connectTrackerButton) as Button?
        connectTrackerButton?.text = connectTrackerButton?.getPhrase(R.string.connect_tracker)
    }

    companion object {
        fun createIntent(
            context: Context,
            entryScreen: WearableActivity.EntryScreens? = null,
            personalChallengeInfo: PersonalChallengeInfo? = null
        ): Intent {
            // Extras are added only for non-null arguments, so the click handler reads null for
            // any that were left out; the entry screen is stored by its enum name.
            return Intent(context, ConnectTrackerActivity::class.java).also {
                if (entryScreen != null) {
                    it.putExtra("ENTRY_SCREEN", entryScreen.name)
                }
                if (personalChallengeInfo != null) {
                    it.putExtra("PERSONAL_CHALLENGE_INFO", personalChallengeInfo)
                }
            }
        }
    }

    // ****************************************************************
    // Caching
    // ****************************************************************

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The first lookup of an id falls back to findViewById and caches a non-null result; null
     * results are not cached, so a missing view is searched for again on every call.
     */
    override fun findViewByIdCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
