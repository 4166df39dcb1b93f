/*
 * Shows a scrolling info page about trackers, with the up arrow and the info_trackers title.
 * bindTexts and the rest of onCreate fill each text view found by id with the text getPhrase
 * returns for a string resource, and skip any id missing from the layout. Two of those text views
 * also act as links that open LearnMoreGoogleFitActivity and MoreAboutTrackersActivity, each
 * guarded against repeated taps.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.getPhrase

class WearableMoreInfoActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.tracker_more_info_activity

    override fun createSnackbarContainer(): ViewGroup {
        // Unlike the text views, the root is required: the !! throws if the layout lacks it.
        return findViewById<NestedScrollView>(de.rennetra.dalnevia.R.id.root)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.info_trackers)

        bindTexts()

        //phrasing
        findViewById<TextView>(de.rennetra.dalnevia.R.id.external_trackers_connect)?.apply {
            // Unlike the calls in bindTexts, these three pass the literal "FitCompanion" to
            // getPhrase as extra arguments, four, two and one times.
            text = this.getPhrase(R.string.external_trackers_connect_android, "FitCompanion", "FitCompanion", "FitCompanion", "FitCompanion")
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.important_to_know_garlerex)?.apply {
            text = this.getPhrase(R.string.important_to_know_garlerex_android, "FitCompanion", "FitCompanion")
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_delay)?.apply {
            text = this.getPhrase(R.string.sync_delay_android, "FitCompanion")
        }

        //navigate to the detail screens
        findViewById<TextView>(de.rennetra.dalnevia.R.id.learn_more_google_fit)?.let { learnMoreGoogleFit ->
            learnMoreGoogleFit.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // A tap sets isClickable to false and opens the screen, and a runnable posted
                    // on the view restores it after 300 ms. A second tap inside that window finds
                    // it false and opens nothing, so a double tap starts one activity.
                    if (learnMoreGoogleFit.isClickable){
                        learnMoreGoogleFit.isClickable = false
                        startActivity(Intent(this@WearableMoreInfoActivity, LearnMoreGoogleFitActivity::class.java))
                        // postDelayed runs the runnable on the view's UI thread once the delay in
                        // milliseconds has passed.
                        learnMoreGoogleFit.postDelayed({
                            learnMoreGoogleFit.isClickable = true
                        }, 300)
                    }
                }
            })
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.learn_more_trackers)?.let { learnMoreTrackers ->
            learnMoreTrackers.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // This is the same 300 ms tap guard as on the Google Fit link, here for the
                    // trackers screen.
                    if (learnMoreTrackers.isClickable){
                        learnMoreTrackers.isClickable = false
                        startActivity(Intent(this@WearableMoreInfoActivity, MoreAboutTrackersActivity::class.java))
                        learnMoreTrackers.postDelayed({
                            learnMoreTrackers.isClickable = true
                        }, 300)
                    }
                }
            })
        }
    }

    /**
     * Only the up arrow is handled here; every other item goes to BaseActivity's handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        //Respond to the action bar's back/up
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)

    }

    /**
     * Fills the phrases that take no arguments; each lookup uses ?. so a view absent from the
     * layout is skipped without error.
     */
    private fun bindTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.diverse_trackers)?.apply {
            text = this.getPhrase(R.string.diverse_trackers)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.internal_smartphone_tracker)?.apply {
            text = this.getPhrase(R.string.internal_smartphone_tracker)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.internal_smartphone_tracker_info)?.apply {
            text = this.getPhrase(R.string.internal_smartphone_tracker_info)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.external_trackers)?.apply {
            text = this.getPhrase(R.string.external_trackers)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.external_trackers_explanation)?.apply {
            text = this.getPhrase(R.string.external_trackers_explanation)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.syncing_generic)?.apply {
            text = this.getPhrase(R.string.syncing_generic)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.google_fit)?.apply {
            text = this.getPhrase(R.string.google_fit)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_google_fit)?.apply {
            text = this.getPhrase(R.string.sync_google_fit)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_google_fit_download)?.apply {
            text = this.getPhrase(R.string.sync_google_fit_download)
        }

        // This view is also the Google Fit link wired in onCreate, and its text comes from
        // learn_more_google_fit_health rather than a resource named after the id.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.learn_more_google_fit)?.apply {
            text = this.getPhrase(R.string.learn_more_google_fit_health)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.external_trackers_providers)?.apply {
            text = this.getPhrase(R.string.external_trackers_providers)
        }

        // This is the label of the trackers link set up in onCreate.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.learn_more_trackers)?.apply {
            text = this.getPhrase(R.string.learn_more_trackers)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.important_to_know)?.apply {
            text = this.getPhrase(R.string.important_to_know)
        }
    }
}
