/*
 * Shows one course's details (title, description, logo, units, author and quote) and opens its
 * units. onCreate puts the course id from the intent into the view model, stores the bonus flag,
 * fills fixed header texts, observes the details state and starts the first load.
 * onScreenStateChanged switches between progress, content and no-data views. When a unit screen
 * returns, the course is marked changed and reloaded, and going back then reports that change to
 * the caller.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.course.model.CourseUnit
import de.rennetra.dalnevia.course.ui.adapters.CoursePdfAdapter
import de.rennetra.dalnevia.course.viewmodel.CourseDetailsViewModel
import de.rennetra.dalnevia.utils.AppBarLayoutBehavior
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CourseDetailsActivity : ParalaxActivity(), CoursePdfAdapter.AdapterListener, NoDataView.NoDataListener {

    /**
     * The view model is resolved through Koin with an empty parameter list.
     */
    private val viewModel by viewModel<CourseDetailsViewModel> {
        parametersOf()
    }

    /**
     * This becomes true once any unit screen returns and never goes back to false, so a later back
     * press still reports the change after several reloads.
     */
    private var courseChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(R.id.Ii))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The spacing decoration is added once here rather than on each success, so reloads that
        // replace the adapter do not stack decorations.
        findViewById<RecyclerView>(R.id.hd).addItemDecoration(SpacingItemDecoration(resources.getDimension(ch.css.active365.R.dimen.list_spacing).toInt()))
        // If the extra is missing, the course id is -1 and it is passed to the view model
        // unchecked.
        viewModel.courseId = intent?.extras?.getInt(ARG_COURSE_ID, -1) ?: -1
        // This writes a companion field, so every instance of this activity shares it and the most
        // recent onCreate wins.
        isBonusProgram = intent?.extras?.getBoolean(ARG_IS_BONUS_PROGRAM) ?: false
        // The header texts do not depend on course data, so they are set once before loading and
        // not on reload.
        setTitlesFromPhrases()

        // The observer is bound to this activity as lifecycle owner, so states only update views
        // that belong to a live activity.
        viewModel.getDetailsState().observe(this) { onScreenStateChanged(it) }
        // onTry and onActivityResult make the same call, and each call produces a new series of
        // states rendered below.
        viewModel.loadCourseDetails()

    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.course_details_activity

    /**
     * Loading, Success and Error each make exactly one of the progress bar, content layout or
     * no-data view visible. Any other state falls to the empty else branch and leaves the views
     * unchanged.
     */
    private fun onScreenStateChanged(screenState: ScreenState<Course>) {

        when (screenState) {

            is ScreenState.Loading -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.GONE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
                // The app bar stays collapsed and cannot be dragged while there is no content to
                // show.
                setAppBarExpanded(false)
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.VISIBLE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
                setAppBarExpanded(true)
                findViewById<TextView>(R.id.F5)?.text = screenState.data.description
                findViewById<TextView>(R.id.S4)?.text = screenState.data.title
                // The logo is loaded only for a non-null URL. A null URL leaves the image view as
                // it was.
                screenState.data.logoUrl?.let {
                    findViewById<ImageView>(R.id.x9)?.loadImage(
                        findViewById<ImageView>(R.id.x9).context,
                        url = it, transformation = RoundedEdgesTransformation(
                            RoundedEdges(
                                true, findViewById<ImageView>(R.id.x9).context.resources
                                    .getDimension(ch.css.active365.R.dimen.card_radius_normal)
                            )
                        )
                    )
                }
                // The adapter is rebuilt on every success, so a reload shows fresh units and reads
                // the PDF flag again. Null units keep the previous adapter.
                screenState.data.units?.let {
                    findViewById<RecyclerView>(R.id.hd)?.adapter =
                        CoursePdfAdapter(
                            this,
                            it,
                            this,
                            canDownloadPdfs()
                        )
                }
                findViewById<ImageView>(R.id.V)?.loadImage(this, screenState.data.author.image)
                findViewById<TextView>(R.id.W)?.text = screenState.data.author.name
                findViewById<TextView>(R.id.X)?.text = screenState.data.author.profession
                findViewById<TextView>(R.id.Ke)?.text = screenState.data.quote

            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
                setAppBarExpanded(false)
                findViewById<LinearLayout>(R.id.m5)?.visibility = View.GONE
                // The network check picks the message: offline shows the no-connection view, and
                // online shows the server-error view.
                if (isNetworkAvailable()) {
                    findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
                } else {
                    findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
                }
                // Retry is routed to onTry, which reloads through the same state flow.
                findViewById<NoDataView>(R.id.ac)?.tryListener = this
            }
            else -> {}
        }

    }

    private fun setTitlesFromPhrases() {
        findViewById<TextView>(R.id.E4)?.text = getPhrase(findViewById<TextView>(R.id.E4), ch.css.active365.R.string.your_course)
        findViewById<TextView>(R.id.kh)?.text =
            getPhrase(findViewById<TextView>(R.id.kh), ch.css.active365.R.string.course_description)
        findViewById<TextView>(R.id.I4)?.text = getPhrase(findViewById<TextView>(R.id.I4), ch.css.active365.R.string.overview_generic)
    }

    /**
     * Expansion and dragging are switched together. If the behavior is not an
     * AppBarLayoutBehavior, the safe casts yield null and only the expansion changes.
     */
    private fun setAppBarExpanded(isExpanded: Boolean) {

        findViewById<AppBarLayout>(R.id.T)?.setExpanded(isExpanded)

        val appBarLayOutBehavior =
            (findViewById<AppBarLayout>(R.id.T)?.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior as? AppBarLayoutBehavior
        appBarLayOutBehavior?.draggable = (isExpanded)
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.yf)
    }

    /**
     * The URL goes to the system as an implicit ACTION_VIEW intent, so another app handles the
     * PDF.
     */
    override fun onPdfClick(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The ids are logged as strings, for example course 12 and unit 5 give "12" and "5". The unit
     * screen then opens from the left with a result expected under REQUEST_CODE_UNIT_CHANGED.
     */
    override fun onUnitClick(courseOverview: CourseUnit, position: Int) {
        viewModel.trackEvent(
            eventName = FirebaseEventNameEnum.BonusProgramUnit.eventName,
            parameters = listOf(
                Pair(
                    "course_id",
                    viewModel.courseId.toString()
                ),
                Pair(
                    "unit_id",
                    courseOverview.id.toString()
                )
            )
        )
        startActivityWithDirection(UnitOverviewActivity.createIntent(this, courseOverview.id, viewModel.courseId, position, false, isBonusProgram), Direction.LEFT, REQUEST_CODE_UNIT_CHANGED)
    }

    /**
     * This is read each time an adapter is built, so a preference change takes effect on the next
     * successful load.
     */
    private fun canDownloadPdfs(): Boolean {
        return viewModel.isPreferenceEnabled
    }

    override fun onTry() {
        viewModel.loadCourseDetails()
    }

    /**
     * Any result for this request code, whatever the result code, marks the course changed and
     * triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_UNIT_CHANGED) {
            courseChanged = true
            viewModel.loadCourseDetails()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (courseChanged) {
            // The result has to be set before super.onBackPressed finishes the activity, or the
            // caller would not receive it.
            setResult(REQUEST_CODE_UNIT_CHANGED, Intent())
        }
        super.onBackPressed()
    }

    /**
     * Up goes through onBackPressed so it sets the same result as system back. Other items return
     * false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                false
            }
        }
    }

    companion object {

        private const val ARG_COURSE_ID = "ARG_COURSE_ID"

        /**
         * The key text differs from the constant name, so callers must build intents through
         * createIntent for onCreate to find it.
         */
        private const val ARG_IS_BONUS_PROGRAM = "IS_BONUS_PROGRAM"

        // Used both as request code for the unit screen and as result code for the caller
        private const val REQUEST_CODE_UNIT_CHANGED = 2

        private var isBonusProgram = false

        /**
         * The intent carries both extras that onCreate reads back.
         */
        fun createIntent(context: Context, courseId: Int, isBonusProgram: Boolean): Intent {
            val intent = Intent(context, CourseDetailsActivity::class.java)
            intent.putExtra(ARG_COURSE_ID, courseId)
            intent.putExtra(ARG_IS_BONUS_PROGRAM, isBonusProgram)
            return intent
        }
    }
}
