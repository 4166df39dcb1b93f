/*
 * Shows a static, scrollable guide for disconnecting from Google Fit: a title and info text plus a
 * vertical list of five illustrated steps. onCreate enables the up arrow, fills the text views,
 * then gives the steps RecyclerView a linear layout manager and a SetupHowToDisconnectAdapter. The
 * up arrow closes the screen via onBackPressed.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.adapters.HowToDisconnectElement
import de.rennetra.dalnevia.challenge.adapters.SetupHowToDisconnectAdapter
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseForView

class HowToDisconnectActivity : BaseActivity() {

    /**
     * The view with id root must be a NestedScrollView in this layout, because findViewById casts
     * to that type.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<NestedScrollView>(de.rennetra.dalnevia.R.id.root)
    }

    override fun getLayoutResId(): Int {
        return R.layout.how_to_disconnect_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindTexts()
        // The list is vertical and not reversed, so the steps appear top to bottom in the order of
        // the list below.
        findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.disconnect_steps_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each element pairs a drawable with a resolved phrase. Only the fourth step's phrase gets
        // an extra literal argument; the others get none.
        findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.disconnect_steps_list).adapter = SetupHowToDisconnectAdapter(
            this,
            listOf(
                HowToDisconnectElement(R.drawable.google_fit_logo, getPhrase(this,
                        R.string.open_google_fit)),
                HowToDisconnectElement(R.drawable.disconnect_settings, getPhrase(this,
                        R.string.go_to_settings)),
                HowToDisconnectElement(R.drawable.disconnect_swipe, getPhrase(this,
                        R.string.go_to_connected_apps)),
                HowToDisconnectElement(R.drawable.disconnect_dalnevia_logo, getPhrase(this,
                        R.string.tracker_disconnect_android,
                        "Brightstep")),
                HowToDisconnectElement(R.drawable.disconnect_click, getPhrase(this,
                        R.string.click_on_disconnect)),
            ))
    }

    /**
     * Only the home (up) item is handled here; any other item goes to the superclass.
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
     * Each lookup uses a safe call, so a text view missing from the layout is skipped instead of
     * failing.
     */
    fun bindTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.disconnect_google_fit_info)?.apply {
            text = getPhraseForView(this, R.string.tracker_disconnect_gf)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.how_to_disconnect_title)?.apply {
            text = getPhraseForView(this, R.string.how_to_disconnect)
        }
    }
}
