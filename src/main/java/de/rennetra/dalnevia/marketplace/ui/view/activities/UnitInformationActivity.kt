/*
 * Shows a bonus-program information screen for one course. The screen reads a course id and an
 * origin tag from its launching intent, labels and wires its texts and buttons, then asks
 * MarketPlaceViewModel to load unit information and renders each ScreenState it emits. Loading
 * shows only the progress bar. Success fills the header texts and gives the body list to
 * UnitInformationActivityAdapter. Error reveals NoDataView. The two diamond texts close this
 * screen and open the course detail screen, while the more-information button opens a conditions
 * URL in WebActivity on top of it.
 */
package de.rennetra.dalnevia.marketplace.ui.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.marketplace.model.InformationHeader
import de.rennetra.dalnevia.marketplace.model.UnitInformation
import de.rennetra.dalnevia.marketplace.ui.adapters.UnitInformationActivityAdapter
import de.rennetra.dalnevia.marketplace.viewmodel.MarketPlaceViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

class UnitInformationActivity : BaseActivity() {

    // region other
    private val viewModel: MarketPlaceViewModel by viewModel()
    // endregion

    // region companion obj.
    companion object {
        // Stores the extras under "COURSE_ID" and "CAMEFROM", the same keys onCreate reads back.
        // courseId may be null, and passing "COURSELIST" as cameFrom hides the diamond texts.
        fun createIntent(context: Context, courseId: String?, cameFrom: String): Intent {
            val intent = Intent(context, UnitInformationActivity::class.java)
            intent.putExtra("COURSE_ID", courseId)
            intent.putExtra("CAMEFROM", cameFrom)
            return intent
        }
    }
    // endregion

    // region base impl
    override fun getLayoutResId(): Int {
        return R.layout.unit_information_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        // Snackbars attach to the root ConstraintLayout of unit_information_activity.
        return findViewById<ConstraintLayout>(DalneviaR.id.root) as ViewGroup
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // Missing extras give null for both values. The diamond texts then stay visible, and
        // tracking sends the string "null" as course_id, because toString on a null String? yields
        // "null".
        val courseId = intent?.extras?.getString("COURSE_ID")
        val cameFrom = intent?.extras?.getString("CAMEFROM")
        setLabels()
        bindDetailActions(cameFrom, courseId)

        // Each state is rendered while this activity's lifecycle allows LiveData delivery,
        // including the value already held when observing starts.
        viewModel.unitInformationState.observe(this) { state ->
            renderState(state)
        }
        // The load takes no argument, so the course id from the intent is used here only for
        // tracking and navigation.
        viewModel.loadUnitInformation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the system Back action, and returning true
            // consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // render screen based on the state
    private fun renderState(state: ScreenState<UnitInformation>) {
        when(state) {
            ScreenState.Loading -> showLoading()
            is ScreenState.Success -> {
                val header = state.data.header
                val body = state.data.body

                showContent(header)
                val unitInformationListView = findViewById<PagingRecyclerView>(DalneviaR.id.unitInformationList)
                // Every Success creates a fresh adapter, replacing whatever list was shown before.
                unitInformationListView.adapter = UnitInformationActivityAdapter(body)
                // Turning off nested scrolling stops the list from running its own nested
                // scrolling inside the surrounding layout.
                unitInformationListView.isNestedScrollingEnabled = false
            }
            is ScreenState.Error -> showError()
            else -> {}
        }
    }

    // set label text
    private fun setLabels() {
        // Each lookup is null-safe, so a view missing from the layout is skipped. Both diamond
        // texts get the same get_your_diamonds phrase.
        findViewById<TextView>(DalneviaR.id.getDiamondsFirstText)?.apply {
            text = phrase(this, R.string.get_your_diamonds)
        }

        findViewById<TextView>(DalneviaR.id.howThisWorksText)?.apply {
            text = phrase(this, R.string.how_this_works)
        }

        findViewById<Button>(DalneviaR.id.moreInformationButton)?.apply {
            text = phrase(this, R.string.more_information)
        }

        findViewById<TextView>(DalneviaR.id.getDiamondsSecondText)?.apply {
            text = phrase(this, R.string.get_your_diamonds)
        }
    }

    // get diamond callback
    private fun bindDetailActions(cameFrom: String?, courseId: String?) {
        // Only an exact "COURSELIST" hides the three texts. Their click listeners are still
        // attached below.
        if(cameFrom!=null && cameFrom.contentEquals("COURSELIST")) {
            findViewById<TextView>(DalneviaR.id.getDiamondsFirstText)?.visibility = View.GONE
            findViewById<TextView>(DalneviaR.id.howThisWorksText)?.visibility = View.GONE
            findViewById<TextView>(DalneviaR.id.getDiamondsSecondText)?.visibility = View.GONE
        }

        findViewById<TextView>(DalneviaR.id.getDiamondsFirstText)?.apply {
            this.setOnClickListener { view ->
                if(!view.isClickable) {
                    return@setOnClickListener
                }
                view.isClickable = false

                // The tracked event carries the course id, so both diamond texts report the same
                // event.
                viewModel.trackEvent(event = FirebaseEventNameEnum.BonusProgramGetDiamond.eventName, params =
                    listOf(
                        kotlin.Pair("course_id", courseId.toString()))
                )

                // Finishing before starting the detail screen takes this screen out of the task,
                // so Back from the detail screen skips it. The "DIAMOND" tag is lowercased with
                // the device's default locale.
                finish()
                startActivityWithDirection(MarketPlaceItemDetailActivity.createCourseIntent(this@UnitInformationActivity, "DIAMOND".lowercase(Locale.getDefault()), courseId), Direction.LEFT, 3)

                view.postDelayed({view.isClickable=true}, 300)
            }
        }

        // Same behaviour as the first diamond text: a guarded tap, tracking, then closing this
        // screen and opening the course detail.
        findViewById<TextView>(DalneviaR.id.getDiamondsSecondText)?.apply {
            this.setOnClickListener { view ->
                if(!view.isClickable) {
                    return@setOnClickListener
                }
                view.isClickable = false

                viewModel.trackEvent(event = FirebaseEventNameEnum.BonusProgramGetDiamond.eventName, params =
                    listOf(
                        kotlin.Pair("course_id", courseId.toString()))
                )

                finish()
                startActivityWithDirection(MarketPlaceItemDetailActivity.createCourseIntent(this@UnitInformationActivity, "DIAMOND".lowercase(Locale.getDefault()), courseId), Direction.LEFT, 3)

                view.postDelayed({view.isClickable=true}, 300)
            }
        }

        // Unlike the diamond texts, this button does not finish the activity, so Back from the web
        // page returns here.
        findViewById<Button>(DalneviaR.id.moreInformationButton)?.apply {
            this.setOnClickListener {
                if(!it.isClickable) {
                    return@setOnClickListener
                }
                it.isClickable = false

                // The URL comes from a string resource through phrase, and WebActivity gets an
                // empty title.
                val url = phrase(this@UnitInformationActivity, R.string.conditions_bonus_program_url)
                val intent = WebActivity.createIntent(this@UnitInformationActivity, url, "")
                startActivityWithDirection(intent, Direction.LEFT)

                it.postDelayed({it.isClickable=true}, 300)
            }
        }
    }

    /**
     * Hides both the content and the no-data view, so only the spinner is visible.
     */
    private fun showLoading() {
        findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(DalneviaR.id.contentLayout)?.visibility = View.GONE
        findViewById<NoDataView>(DalneviaR.id.noDataView)?.visibility = View.GONE
    }

    /**
     * The more-information button becomes visible only here, once content has loaded.
     */
    private fun showContent(header: InformationHeader) {
        findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
        findViewById<ConstraintLayout>(DalneviaR.id.contentLayout)?.visibility = View.VISIBLE
        findViewById<NoDataView>(DalneviaR.id.noDataView)?.visibility = View.GONE

        // The unit count is read from header.metadata, while the title and description come
        // straight from the header.
        findViewById<TextView>(DalneviaR.id.hunitCountText)?.text = header.metadata.hunitCount
        findViewById<TextView>(DalneviaR.id.unitTitleText)?.text = header.title
        findViewById<TextView>(DalneviaR.id.unitDescriptionText)?.text = header.description

        findViewById<Button>(DalneviaR.id.moreInformationButton)?.visibility = View.VISIBLE
    }

    /**
     * The content layout's visibility is left as it was, so after a Loading state it stays hidden
     * behind NoDataView.
     */
    private fun showError() {
        findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
        findViewById<NoDataView>(DalneviaR.id.noDataView)?.visibility = View.VISIBLE
    }
}
