/*
 * Shows a static help page about syncing a tracker: onCreate enables the up arrow and fills four
 * text views, and the up arrow closes the screen via onBackPressed.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.getPhraseForView

class MoreAboutTrackersActivity : BaseActivity() {

    /**
     * The layout's root view must be a NestedScrollView, because findViewById casts to that type.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<NestedScrollView>(de.rennetra.dalnevia.R.id.root)
    }

    override fun getLayoutResId(): Int {
        return R.layout.more_about_trackers_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindTexts()
    }

    /**
     * Any item other than home is passed to the superclass.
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
     * Missing views are skipped by the safe calls. The two Android texts pass the same literal
     * name as extra arguments, once for sync_your_tracker_android and twice for
     * sync_daily_android; the first two texts take none.
     */
    fun bindTexts() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_tracker_title)?.apply {
            text = getPhraseForView(this, R.string.sync_your_tracker)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_tracker_provider)?.apply {
            text = getPhraseForView(this, R.string.sync_your_tracker_provider)
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_tracker_android)?.apply {
            text = getPhraseForView(this, R.string.sync_your_tracker_android, "Brightstep")
        }
        findViewById<TextView>(de.rennetra.dalnevia.R.id.sync_daily_android)?.apply {
            text = getPhraseForView(this, R.string.sync_daily_android, "Brightstep", "Brightstep")
        }

    }
}
