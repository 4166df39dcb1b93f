/*
 * Shows a fixed information screen about a fitness app. onCreate fills the layout's logo, titles
 * and texts from resources and formats two descriptions with the "healthhub" argument. It also
 * wires a button that opens the fitness app through CommonUtils. The up arrow is enabled, and
 * onOptionsItemSelected routes it to onBackPressed.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.getPhraseFormatted

class ReadMoreGoogleFitActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.read_more_google_fit_activity

    override fun createSnackbarContainer(): ViewGroup =
        findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.root)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only the title text is hidden; the up arrow enabled above stays visible and is handled
        // in onOptionsItemSelected.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<ImageView>(de.rennetra.dalnevia.R.id.trackerLogo)
            .setImageResource(R.drawable.google_fit_logo)
        findViewById<TextView>(de.rennetra.dalnevia.R.id.howItWorksTitle).setText(R.string.how_it_works)
        findViewById<TextView>(de.rennetra.dalnevia.R.id.howItWorksDescription)?.let {
            // getPhraseFormatted is called on the view itself and substitutes "healthhub" into the
            // phrase before it is set as the text.
            it.text = it.getPhraseFormatted(R.string.tracker_gf_info_how, "healthhub")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.infoTitle).setText(R.string.tracker_gf_info)
        findViewById<TextView>(de.rennetra.dalnevia.R.id.infoDescription).setText(R.string.tracker_gf_info_text)
        findViewById<TextView>(de.rennetra.dalnevia.R.id.getGoogleFitButton).setText(R.string.get_google_fit)
        findViewById<TextView>(de.rennetra.dalnevia.R.id.activateTitle).setText(R.string.tracker_gf_activate)

        findViewById<TextView>(de.rennetra.dalnevia.R.id.activateDescription)?.let {
            it.text = it.getPhraseFormatted(R.string.tracker_gf_android, "healthhub")
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.getGoogleFitButton)?.let { button ->
            // Debounced click: the button stays disabled for 300 ms after a click
            button.setOnClickListener {
                // Example: two taps 100 ms apart. The first clears isClickable and opens the
                // fitness app, the second returns here, and the posted runnable restores
                // clickability at 300 ms.
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                CommonUtils.openFitnessApp(this@ReadMoreGoogleFitActivity)
                button.postDelayed({
                    button.isClickable = true
                }, 300)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The up arrow is treated exactly like the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

}
