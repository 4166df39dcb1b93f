/*
 * Shows a long, static information page about connecting to Google Fit, with two tappable text
 * views that open ReadMoreGoogleFitActivity and HowToDisconnectActivity. onCreate enables the up
 * arrow, fills every text view through bindTexts, then attaches click listeners to the two links.
 * Both listeners follow one pattern: a tap turns off the view's clickability, starts the target
 * activity and turns it back on 300 ms later. Taps in between are dropped.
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
import de.rennetra.dalnevia.utils.getPhraseForView

class LearnMoreGoogleFitActivity : BaseActivity() {

    /**
     * The root view of learn_more_google_fit_activity must be a NestedScrollView, since
     * findViewById casts to that type.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<NestedScrollView>(de.rennetra.dalnevia.R.id.root)
    }

    override fun getLayoutResId(): Int {
        return R.layout.learn_more_google_fit_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Texts are bound before the listeners are attached, and both steps only touch views that
        // must already exist in the content layout.
        bindTexts()
        findViewById<TextView>(de.rennetra.dalnevia.R.id.connect_with_google_fit)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Don't do double clicks on this one
                    if (!isClickable) {
                        return  // already processed
                    }
                    // Worked case: a tap at 0 ms sets clickable to false and starts one activity.
                    // A second tap at 100 ms hits the check above and returns. From 300 ms on, a
                    // tap opens the screen again.
                    isClickable = false

                    startActivity(Intent(this@LearnMoreGoogleFitActivity,
                            ReadMoreGoogleFitActivity::class.java)
                    )

                    // The re-enable is posted on this same text view, so it resets only this
                    // link's guard. The other link keeps its own clickable flag.
                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }
                    }, 300)
                }
            },
            )
        }
        // This link uses the same guard as the Google Fit link but opens HowToDisconnectActivity,
        // and the two links never block each other.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.how_to_disconnect)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Don't do double clicks on this one
                    if (!isClickable) {
                        return  // already processed
                    }
                    isClickable = false

                    startActivity(Intent(this@LearnMoreGoogleFitActivity,
                            HowToDisconnectActivity::class.java)
                    )

                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }
                    }, 300)
                }
            },
            )
        }
    }

    /**
     * Only the home (up) item closes the screen via onBackPressed; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each view is looked up with a safe call, so an id absent from the layout is silently
     * skipped. Some phrases receive the same literal name as extra arguments, and the count
     * differs per resource: one for the title, two for remark_body, and three for the data body
     * and the issues text.
     */
    fun bindTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.app_and_google_fit_title)?.apply {
            text = getPhraseForView(this, R.string.app_and_gf_android, "Brightstep")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.google_fit_data_body)?.apply {
            text = getPhraseForView(this,
                R.string.google_fit_data_body,
                "Brightstep",
                "Brightstep",
                "Brightstep")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.remark_body)?.apply {
            text = getPhraseForView(this, R.string.remark_body, "Brightstep", "Brightstep")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.problems_google_fit_issues)?.apply {
            text = getPhraseForView(this,
                R.string.problems_google_fit_issues,
                "Brightstep",
                "Brightstep",
                "Brightstep")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.problems_google_fit_title)?.apply {
            text = getPhraseForView(this, R.string.problems_google_fit)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.remark_title)?.apply {
            text = getPhraseForView(this, R.string.remark_generic)
        }
        // The two link views also get their texts here, before onCreate attaches their listeners.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.connect_with_google_fit)?.apply {
            text = getPhraseForView(this, R.string.connect_with_gf)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.how_to_disconnect)?.apply {
            text = getPhraseForView(this, R.string.how_to_disconnect)
        }

        // The remaining title and body pairs are resolved without extra arguments.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.android_smartwatch_title)?.apply {
            text = getPhraseForView(this, R.string.android_smartwatch)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.android_smartwatch_body)?.apply {
            text = getPhraseForView(this, R.string.smartwatch_body_android)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.other_fitness_apps_title)?.apply {
            text = getPhraseForView(this, R.string.other_fitness_apps)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.other_fitness_apps_body)?.apply {
            text = getPhraseForView(this, R.string.fitness_apps_body)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.data_source_title)?.apply {
            text = getPhraseForView(this, R.string.gf_data_source)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.data_source_body)?.apply {
            text = getPhraseForView(this, R.string.gf_data_tracker)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.important_to_know_title)?.apply {
            text = getPhraseForView(this, R.string.important_to_know)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.important_to_know_body)?.apply {
            text = getPhraseForView(this, R.string.gf_harmonises_data)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.manual_input_title)?.apply {
            text = getPhraseForView(this, R.string.manual_input_health)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.manual_input_body)?.apply {
            text = getPhraseForView(this, R.string.manual_input_ignore)
        }
    }
}
