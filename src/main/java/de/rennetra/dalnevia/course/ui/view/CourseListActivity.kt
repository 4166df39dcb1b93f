/*
 * Lists courses and opens a chosen course's details as a fragment stacked over the list. onCreate
 * sets up the RecyclerView, observes the view model's list state and starts the load. Each
 * successful state builds a fresh adapter with this activity as its click listener. onItemClick
 * then reads the screen name passed through createIntent and hands it, with the course id, to the
 * detail fragment.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.course.ui.adapters.CoursesListAdapter
import de.rennetra.dalnevia.course.viewmodel.CourseListViewModel
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The course list (certified courses from Discover, bonus courses from rewards and payout); a
 * tapped course opens its details and enrolment (CourseListDetailFragment) on top of the list.
 */
class CourseListActivity : BaseActivity(), CoursesListAdapter.OnClickListener {

    private val viewModel: CourseListViewModel by viewModel()

    companion object {
        private const val ARG_ANSWERED_ONBOARDING = "ARG_ANSWERED_ONBOARDING"
        private const val ARG_CERTIFIED = "ARG_CERTIFIED"
        private const val ARG_SCREEN_NAME = "ARG_SCREEN_NAME"

        // A null answeredOnboardingQuestions is stored as false, so all three extras are always
        // present.
        fun createIntent(context: Context, answeredOnboardingQuestions: Boolean? = null, certified: Boolean = false, screenName: String = "") =
            Intent(context, CourseListActivity::class.java)
                .putExtra(ARG_ANSWERED_ONBOARDING, answeredOnboardingQuestions ?: false)
                .putExtra(ARG_CERTIFIED, certified)
                .putExtra(ARG_SCREEN_NAME, screenName)
    }

    override fun getLayoutResId(): Int = R.layout.course_list_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar("", true)
        val list = findViewById<RecyclerView>(R.id.coursesRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        // Only Success states touch the list; loading and error states leave the current adapter
        // in place.
        viewModel.getListState().observe(this) { state ->
            if (state is ScreenState.Success) list.adapter = CoursesListAdapter(this, state.data.list, R.layout.courses_list_item, true)
        }
        viewModel.loadCourses(true, 10)
    }

    fun setupToolbar(title: String, showBack: Boolean) {
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
    }

    override fun onItemClick(overview: CourseOverview) {
        // A course without an id passes -1 and a missing screen name passes an empty string; the
        // back stack entry lets Back pop the details and show the list again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CourseListDetailFragment.newInstance(overview.id ?: -1, intent?.extras?.getString(ARG_SCREEN_NAME) ?: ""))
            .addToBackStack(null)
            .commit()
    }
}
