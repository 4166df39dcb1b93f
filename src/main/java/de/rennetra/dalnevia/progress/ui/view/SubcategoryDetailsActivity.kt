/*
 * Shows the details of one subcategory that a view model loads from the id passed in the launching
 * intent. onCreate sets the toolbar and header, hands the id to the view model, subscribes to its
 * screen state and starts the load. Each state switches visibility between a progress bar, a
 * content container and a no-data view, and also moves the app bar. A successful state fills the
 * texts, image, FAQ list and programme carousel. A failed state offers a retry through onTry.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.coach.model.ProgrammeOverview
import de.rennetra.dalnevia.progress.model.SubcategoryDetails
import de.rennetra.dalnevia.progress.ui.adapters.ProgrammeOverviewAdapter
import de.rennetra.dalnevia.progress.veiwmodel.SubcategoryDetailsViewModel
import de.rennetra.dalnevia.search.ui.view.ProgrammeDetailsActivity
import de.rennetra.dalnevia.utils.AppBarLayoutBehavior
import de.rennetra.dalnevia.utils.FAQAdapter
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.dalnevia.views.carousel.CarouselRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

class SubcategoryDetailsActivity : ParalaxActivity(), ProgrammeOverviewAdapter.ProgrammeOverviewListener, NoDataView.NoDataListener {

    override fun createSnackbarContainer(): ViewGroup = findViewById<FrameLayout>(R.id.yf)

    /**
     * The click is tracked through the view model before the programme details screen is opened
     * for the same programme id.
     */
    override fun onProgrammeClick(programme: ProgrammeOverview) {
        viewModel.trackProgramClick(programme.id)
        startActivityWithDirection(ProgrammeDetailsActivity.createIntent(this, programme.id, false), Direction.LEFT)
    }

    /**
     * Koin resolves this view model lazily, on first access in onCreate, which comes after
     * super.onCreate.
     */
    private val viewModel: SubcategoryDetailsViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.Ii))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setTitleText()
        // Must be set before loadDetails runs. A missing intent, missing extras or missing key all
        // yield -1, from the getInt default or the elvis fallback.
        viewModel.subcategoryId = intent?.extras?.getInt(ARG_SUBCATEGORY_ID, -1) ?: -1
        // Subscribed before loadDetails so that renderState receives the states of the load this
        // method starts.
        viewModel.screenState.observe(this) { renderState(it) }
        viewModel.loadDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.progress_subcategory_details_activity

    /**
     * Only Loading, Success and Error change the screen. Any other ScreenState falls to the empty
     * branch and leaves the views as they are.
     */
    private fun renderState(state: ScreenState<SubcategoryDetails>) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.GONE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
                // The app bar stays collapsed and not draggable while there is no content to show
                // under it.
                setAppBarExpanded(false)
            }
            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.VISIBLE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
                setAppBarExpanded(true)
                bindDetails(state.data)
            }
            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
                setAppBarExpanded(false)
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.GONE
                // Connectivity at the time of the error picks the variant. With a network it is
                // treated as a server error, and without one it is shown as no connection.
                if (hasNetworkConnection()) {
                    findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
                } else {
                    findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
                }
                // The retry action of the no-data view then calls onTry, which repeats
                // loadDetails.
                findViewById<NoDataView>(R.id.ac)?.tryListener = this

            }
            else -> {}
        }
    }

    private fun setTitleText() {
        // The header text comes from a getPhrase lookup. It is set once in onCreate and does not
        // depend on the loaded data.
        findViewById<TextView>(R.id.Od)?.let { it.text = it.getPhrase(ch.css.active365.R.string.programmes_for_you) }
    }

    // Expands or collapses the app bar and allows dragging it only while expanded
    private fun setAppBarExpanded(isExpanded: Boolean) {
        findViewById<AppBarLayout>(R.id.T)?.setExpanded(isExpanded)
        // Both casts use as?. If the params are not CoordinatorLayout params or the behavior is
        // not an AppBarLayoutBehavior, only the expand or collapse applies and draggability is
        // left unchanged.
        val params = findViewById<AppBarLayout>(R.id.T)?.layoutParams as? CoordinatorLayout.LayoutParams
        (params?.behavior as? AppBarLayoutBehavior)?.draggable = isExpanded
    }

    private fun bindDetails(data: SubcategoryDetails) {
        findViewById<ImageView>(R.id.W2)?.loadImageWithPalette(this, data.imageUrl, findViewById<CollapsingToolbarLayout>(R.id.O3))
        findViewById<TextView>(R.id.V2)?.text = data.headline
        findViewById<TextView>(R.id.Z2)?.text = data.title
        findViewById<TextView>(R.id.Y2)?.text = data.caption
        findViewById<TextView>(R.id.U2)?.text = data.paragraph
        findViewById<TextView>(R.id.ye)?.text = data.faqTitle
        // Both adapters are rebuilt on every Success and replace the previous lists. The question
        // models are converted through the view model first.
        findViewById<RecyclerView>(R.id.xe)?.adapter = FAQAdapter(this, viewModel.toQuestionItems(data.questions))
        // The activity is passed twice, as context and as the listener, so taps in the carousel
        // reach onProgrammeClick.
        findViewById<CarouselRecyclerView>(R.id.Nd)?.adapter = ProgrammeOverviewAdapter(this, this, data.programs)
    }

    override fun onTry() {
        viewModel.loadDetails()
    }

    companion object {

        private const val ARG_SUBCATEGORY_ID = "ARG_SUBCATEGORY_ID"

        /**
         * The extra key is private, so starting this screen through this factory is how the id
         * read in onCreate gets set.
         */
        fun createIntent(context: Context, id: Int): Intent {
            return Intent(context, SubcategoryDetailsActivity::class.java).apply {
                putExtra(ARG_SUBCATEGORY_ID, id)
            }
        }

    }
}
