package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.course.model.CourseList
import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.course.ui.adapters.CoursesAdapterHealthScore
import de.rennetra.dalnevia.course.viewmodel.CourseListViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

class CoursesListHealthScoreActivity : BaseActivity(), PagingRecyclerView.PagingListener,
    CoursesAdapterHealthScore.CoursesListener, NoDataView.NoDataListener {

    private val viewModel by viewModel<CourseListViewModel>()

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<FrameLayout>(de.rennetra.dalnevia.R.id.rootView)
    }

    override fun onReachedEnd() {
        val recyclerView = findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.coursesRecyclerView)
        // Paging goes on only while the list is on screen and the view model reports more pages;
        // otherwise the end of the list is ignored.
        if (CommonUtils.isViewVisible(recyclerView) && viewModel.hasMorePages()) {
            // The page size grows before the request, so each page is asked for once even if the
            // end is reached again while it loads.
            recyclerView.increasePageSize()
            loadCourses(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished course closes this list as well
        if (resultCode == 2) {
            val returnData = Intent()
            setResult(2, returnData)
            finish()
        }
    }

    override fun getLayoutResId() = R.layout.course_list_activity_old

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.u(true)
        setupInfoText()

        findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.coursesRecyclerView).run {
            j(SpacingItemDecoration(
                resources
                    .getDimension(R.dimen.list_spacing)
                    .toInt()
            ))
            pagingListener = this@CoursesListHealthScoreActivity
            adapter = CoursesAdapterHealthScore(this@CoursesListHealthScoreActivity, this@CoursesListHealthScoreActivity)
        }

        viewModel.listState.observe(this, Observer { renderState(it) })

        loadCourses(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadCourses(showLoading: Boolean) {
        viewModel.loadCourses(showLoading, PAGE_SIZE)
    }

    override fun onCourseClick(item: CourseOverview) {
        // Request code 2 ties the result back to onActivityResult, where result code 2 closes this
        // list too.
        startActivityWithDirection(CourseIntroActivity.createIntent(this, item.id, true), Direction.LEFT, 2)
    }

    fun renderState(screenState: ScreenState<CourseList>) {
        when {
            screenState == ScreenState.Loading -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.contentLayout)?.visibility = View.GONE
                findViewById<NoDataView>(de.rennetra.dalnevia.R.id.noDataView)?.visibility = View.GONE
            }
            // An empty result shows the no-filter-results message without a retry listener, so
            // there is no retry button for it.
            screenState == ScreenState.NoData -> {
                showEmptyState()
                findViewById<NoDataView>(de.rennetra.dalnevia.R.id.noDataView)?.showNoDataView(
                    getPhraseString(R.string.whoops_generic),
                    getPhraseString(R.string.no_filter_results),
                    R.drawable.view_no_filter_results,
                    null,
                    null
                )
            }
            screenState is ScreenState.Success<CourseList> -> {
                findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar)?.visibility = View.GONE
                findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.contentLayout)?.visibility = View.VISIBLE
                findViewById<NoDataView>(de.rennetra.dalnevia.R.id.noDataView)?.visibility = View.GONE

                // Page numbers above 1 are appended to what is already shown; page 1 or lower
                // replaces the list, so a reload via loadCourses(true) starts over.
                if (screenState.data.page.number > 1) {
                    (findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.coursesRecyclerView)?.adapter as? CoursesAdapterHealthScore)
                        ?.appendItems(screenState.data.list)
                } else {
                    findViewById<PagingRecyclerView>(de.rennetra.dalnevia.R.id.coursesRecyclerView)?.run {
                        resetPageSize()
                        // The paging size and scroll position are reset before the first page is
                        // set, so the next onReachedEnd starts counting again from the first page.
                        m1(0)
                        (adapter as? CoursesAdapterHealthScore)
                            ?.setItems(screenState.data.list, screenState.data.page.totalElements)
                    }
                }
            }
            screenState is ScreenState.Error -> {
                showEmptyState()
                findViewById<NoDataView>(de.rennetra.dalnevia.R.id.noDataView)?.run {
                    // Offline and server failures get different messages, but both retry through
                    // onTry, which reloads with the loading indicator.
                    if (isNetworkAvailable()) {
                        setServerErrorView()
                    } else {
                        setNoConnectionView()
                    }
                    tryListener = this@CoursesListHealthScoreActivity
                }
            }
        }
    }

    private fun setupInfoText() {
        findViewById<TextView>(de.rennetra.dalnevia.R.id.infoText)?.run {
            text = getPhraseText(R.string.course_list_info)
        }
    }

    private fun showEmptyState() {
        findViewById<ProgressBar>(de.rennetra.dalnevia.R.id.progressBar)?.visibility = View.GONE
        findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.contentLayout)?.visibility = View.GONE
        findViewById<NoDataView>(de.rennetra.dalnevia.R.id.noDataView)?.visibility = View.VISIBLE
    }

    override fun onTry() = loadCourses(true)

    companion object {
        // Ten courses per request; hasMorePages in the view model decides when paging stops.
        private const val PAGE_SIZE = 10
        fun createIntent(context: Context): Intent = Intent(context, CoursesListHealthScoreActivity::class.java)
    }
}
