/*
 * An information screen about payouts that can open scrolled to one section. createIntent stores
 * an optional focus code in the extras. onCreate maps that code to a heading view, fills all
 * labels, and then posts a scroll to that heading. FOCUS_DOCUMENTS selects the documents heading
 * and FOCUS_POINTS the points heading. Any other code leaves the screen at the top. The up arrow
 * behaves like back.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.getPhrase
import kotlinx.android.synthetic.main.payout_info_activity.*

class PayoutInfoActivity : BaseActivity() {

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives -1 and missing extras give null; neither matches a FOCUS constant,
        // so focusView stays null. Example: createIntent(ctx, FOCUS_POINTS) stores 3, which
        // selects base_points_TextView.
        val focus = intent?.extras?.getInt(ARG_FOCUS, -1)
        var focusView: TextView? = null
        when (focus) {
            FOCUS_DOCUMENTS -> {
                focusView = base_documents_TextView
            }
            FOCUS_POINTS -> {
                focusView = base_points_TextView
            }
        }

        // The texts are set before the scroll is posted, so the heading's position reflects its
        // final content.
        applyTexts()

        scroll?.apply {
            // Deferring with post lets the scroll run after onCreate returns, once layout has
            // given the view its top.
            post {
                scrollToView(focusView)
            }
        }
    }

    // A null view means no focus was requested, and nothing scrolls. top is measured from the
    // view's own parent and becomes the vertical scroll offset.
    private fun scrollToView(view: TextView?) {
        if (view != null) {
            scroll.apply {
                scrollTo(0, view.top)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow is treated as back and consumed; other items go to the base
        // class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    // Each label gets the phrase for one string resource; a view that is not a TextView is
    // skipped. Some phrases appear twice: payout_reach_points and complete_dalnevia_course each
    // fill two labels.
    private fun applyTexts() {
        (base_courses_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_courses)
        }
        (base_conditions_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_conditions)
        }
        (base_completed_course_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.complete_dalnevia_course)
        }
        (base_description1_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_description_1)
        }
        (base_reach_points_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_reach_points)
        }
        (base_description2_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_description_2)
        }
        (base_documents_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.request_payout)
        }
        (base_subtitle1_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_subtitle1)
        }
        (base_enter1_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_enter)
        }
        (base_subtitle2_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_subtitle2)
        }
        (base_enter2_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_documents_android)
        }
        (base_subtitle3_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_subtitle3)
        }
        (base_enter3_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_fillout)
        }
        (base_subtitle4_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_subtitle4)
        }
        (base_enter4_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_insurance)
        }
        (base_enter5_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_generic)
        }
        (base_enter6_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_info_support)
        }
        (base_points_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.further_payouts)
        }
        (base_enter_points1_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_reach_points)
        }
        (base_enter_points2_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_score_zero)
        }
        (base_enter_points3_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.complete_dalnevia_course)
        }
        (base_enter_points4_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_select_course)
        }
        (base_periods1_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_twice_year)
        }
        (base_periods2_TextView as? TextView)?.let { label ->
            label.text = label.getPhrase(R.string.payout_six_months)
        }
    }

    // Snackbars are attached to the scroll container.
    override fun createSnackbarContainer(): ViewGroup = scroll

    override fun getLayoutResId(): Int = R.layout.payout_info_activity

    companion object {
        /**
         * This key holds the focus code read in onCreate.
         */
        const val ARG_FOCUS: String = "ARG_FOCUS"

        /**
         * The focus codes are 2 for the documents section and 3 for the points section.
         */
        const val FOCUS_DOCUMENTS = 2
        const val FOCUS_POINTS = 3

        /**
         * With the default null focus, no integer is stored under the key, so the screen opens
         * unscrolled.
         */
        fun createIntent(context: Context, focus: Int? = null): Intent {
            return Intent(context, PayoutInfoActivity::class.java).also {
                it.putExtra(ARG_FOCUS, focus)
            }
        }
    }

}
