package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.onboarding.presenter.ReadMorePresenter
import de.rennetra.dalnevia.utils.phraseText
import org.koin.android.ext.android.inject as koinInject

class ReadMoreActivity : BaseActivity() {

    override fun getLayoutResId() = ch.css.active365.R.layout.onboarding_read_more_activity

    val readMorePresenter by koinInject<ReadMorePresenter>()

    /**
     * Snackbars attach to the scroll view so they appear over the scrolled content.
     */
    override fun createSnackbarContainer(): ViewGroup = findViewById<ScrollView>(R.id.yf)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Texts are bound before the visibility branch, so the two partner buttons get their
        // labels even when they are then hidden.
        bindTexts()

        // A missing intent, missing extras or absent key all count as false, so both partner
        // buttons stay hidden unless a caller passes true.
        val showPartnerApp = intent?.extras?.getBoolean(ARH_SHOW_HELSANA_APP, false) ?: false
        if (showPartnerApp) {
            showAndInitializePartnerAppButton()
            showAndInitializeOverviewButton()
        } else {
            // Both buttons are hidden together, so the overview button never shows without the
            // partner app button.
            findViewById<TextView>(R.id.sd).visibility = View.GONE
            findViewById<TextView>(R.id.P3).visibility = View.GONE
        }
    }

    private fun showAndInitializePartnerAppButton() {
        findViewById<TextView>(R.id.sd).apply {
            visibility = View.VISIBLE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clicked: View?) {
                    val view = this@apply
                    // Ignore repeated taps until the button is re-enabled
                    if (!view.isClickable) return
                    view.isClickable = false

                    if (readMorePresenter.isPartnerAppInstalled(this@ReadMoreActivity)) {
                        val intent = readMorePresenter.getPartnerAppIntent()
                        // The partner intent opens another app's activity, so it is started in its
                        // own task rather than stacked onto this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivityWithDirection(intent, Direction.LEFT)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ch.helsana.plus"))
                        // 0 is default flag
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            startActivityWithDirection(intent, Direction.LEFT)
                        }
                    }
                    // Re-enable the button after 300 ms so a double tap cannot start two
                    // activities. This runs even when nothing was started, so a tap with no
                    // matching target never leaves the button locked.
                    view.postDelayed({ view.isClickable = true }, 300L)
                }
            })
        }
    }

    private fun showAndInitializeOverviewButton() {
        findViewById<TextView>(R.id.P3).apply {
            visibility = View.VISIBLE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clicked: View?) {
                    val view = this@apply
                    // Ignore repeated taps until the button is re-enabled
                    if (!view.isClickable) return
                    view.isClickable = false

                    if (readMorePresenter.isPartnerAppInstalled(this@ReadMoreActivity)) {
                        val intent = readMorePresenter.getPartnerAppOverviewIntent()
                        // Same as the partner button: the overview intent is started in a separate
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivityWithDirection(intent, Direction.LEFT)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ch.helsana.plus"))
                        // 0 is default flag
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            startActivityWithDirection(intent, Direction.LEFT)
                        }
                    }
                    view.postDelayed({ view.isClickable = true }, 300L)
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves exactly like the back button and never rebuilds a
                // parent activity.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun bindTexts() {
        // The safe call skips any view this layout lacks instead of throwing, so a layout without
        // one of these ids still binds the rest.
        findViewById<TextView>(R.id.W8)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_coach_and_helsana) }
        findViewById<TextView>(R.id.kh)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_about) }
        findViewById<TextView>(R.id.g)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_about2) }
        findViewById<TextView>(R.id.h)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_about3) }
        findViewById<TextView>(R.id.sd)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_to_helsana) }
        findViewById<TextView>(R.id.xd)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_collect_points) }
        // This view reuses the same about text as the earlier one.
        findViewById<TextView>(R.id.wd)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_about) }
        findViewById<TextView>(R.id.Ei)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_30_points) }
        findViewById<TextView>(R.id.oh)?.let { it.text = phraseText(it, ch.css.active365.R.string.daily_session) }
        findViewById<TextView>(R.id.Fi)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_50_points) }
        findViewById<TextView>(R.id.ph)?.let { it.text = phraseText(it, ch.css.active365.R.string.weekly_bonus) }
        findViewById<TextView>(R.id.Gi)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_200_points) }
        findViewById<TextView>(R.id.qh)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_programme_bonus) }
        findViewById<TextView>(R.id.D)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_activities_title) }
        findViewById<TextView>(R.id.C)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_activities_description) }
        findViewById<TextView>(R.id.P3)?.let { it.text = phraseText(it, ch.css.active365.R.string.hel_to_overview) }
    }

    companion object {
        /**
         * Boolean intent extra. When true, the partner app and overview buttons are shown.
         */
        const val ARH_SHOW_HELSANA_APP = "ARH_SHOW_HELSANA_APP"
    }
}
