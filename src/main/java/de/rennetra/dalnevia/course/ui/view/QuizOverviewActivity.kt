/*
 * Shows one quiz session before it starts. Course, unit and session ids and a bonus flag are read
 * from the launch intent and handed to CourseQuizOverviewViewModel, then loadSession runs and each
 * ScreenState its LiveData emits is rendered. Loading, Success and Error each show a different set
 * of views and collapse or expand the app bar. Success fills in the session's text and image and
 * makes a click on p2 open QuizActivity. When that child returns result code 3, the result is
 * passed on with the session id and this screen finishes.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.course.viewmodel.CourseQuizOverviewViewModel
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.AppBarLayoutBehavior
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.course_quiz_overview_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class QuizOverviewActivity : ParalaxActivity(), NoDataView.NoDataListener {

    companion object {
        /**
         * Written in onCreate from the launch intent and read later by the click handler. As a
         * companion property it holds one value for the whole process, not one per activity.
         */
        private var bonusProgram = false
        const val ARG_SESSION_ID = "ARG_SESSION_ID"
        const val ARG_UNIT_ID = "ARG_UNIT_ID"
        const val ARG_COURSE_ID = "ARG_COURSE_ID"
        const val IS_BONUS_PROGRAM = "IS_BONUS_PROGRAM"

        /**
         * The extra keys written here are the ones read back in onCreate, so a renamed key must
         * change in both places.
         */
        fun createIntent(context: Context, courseId: Int, unitId: Int, sessionId: Int, bonusProgram: Boolean): Intent {
            val intent = Intent(context, QuizOverviewActivity::class.java)
            intent.putExtra(ARG_SESSION_ID, sessionId)
            intent.putExtra(ARG_UNIT_ID, unitId)
            intent.putExtra(ARG_COURSE_ID, courseId)
            intent.putExtra(IS_BONUS_PROGRAM, bonusProgram)
            return intent
        }
    }

    private val viewModel: CourseQuizOverviewViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup = yf as CoordinatorLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 3 is acted on, whatever the request code. The session id goes back with
        // DATA_DONE set to true under the same code 3, and this screen closes. Any other code
        // leaves it open.
        if (resultCode == 3) {
            val intent = Intent()
            intent.putExtra("ID", viewModel.sessionId)
            intent.putExtra("DATA_DONE", true)
            setResult(3, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(Ii as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        bindStaticText()
        // A missing extras bundle or key gives -1. For example, an intent with no extras yields -1
        // for all three ids and false for bonusProgram. The ids are set before the observer is
        // attached and loadSession is called.
        viewModel.sessionId = this.intent?.extras?.getInt(ARG_SESSION_ID, -1) ?: -1
        viewModel.unitId = this.intent?.extras?.getInt(ARG_UNIT_ID, -1) ?: -1
        viewModel.courseId = this.intent?.extras?.getInt(ARG_COURSE_ID, -1) ?: -1
        bonusProgram = this.intent.extras?.getBoolean(IS_BONUS_PROGRAM) ?: false
        viewModel.getSessionState().observe(this) {
            renderState(it)
        }
        viewModel.loadSession()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every branch sets Pd, m5, ac and p2 together, so a new view needs handling in each branch.
     * States other than these three change nothing.
     */
    private fun renderState(state: ScreenState<SessionRoutine>) {
        when (state) {
            ScreenState.Loading -> {
                Pd?.visibility = View.VISIBLE
                m5?.visibility = View.GONE
                ac?.visibility = View.GONE
                p2?.visibility = View.GONE
                setAppBarExpanded(false)
            }
            is ScreenState.Success -> {
                Pd?.visibility = View.GONE
                m5?.visibility = View.VISIBLE
                ac?.visibility = View.GONE
                p2?.visibility = View.VISIBLE
                setAppBarExpanded(true)

                x9?.let {
                    it.loadImageWithPalette(this, state.data.image, O3 as CollapsingToolbarLayout)
                }

                Je?.text = state.data.title
                Ie?.text = state.data.approximateTime
                De?.text = state.data.description

                // Click is ignored while the button is disabled and re-enabled after 300 ms
                p2?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        if (!p2.isClickable) return
                        p2.isClickable = false

                        // The listener is replaced on every Success, so it always passes the
                        // latest SessionRoutine along with the bonus flag. The 3 given here is the
                        // same number onActivityResult checks.
                        this@QuizOverviewActivity.startActivityWithDirection(
                            QuizActivity.createIntent(this@QuizOverviewActivity, state.data, bonusProgram),
                            Direction.LEFT,
                            3
                        )
                        p2.postDelayed(object : Runnable {
                            override fun run() {
                                p2?.isClickable = true
                            }
                        }, 300L)
                    }
                })
            }
            is ScreenState.Error -> {
                Pd?.visibility = View.GONE
                m5?.visibility = View.GONE
                p2?.visibility = View.GONE
                ac?.visibility = View.VISIBLE
                setAppBarExpanded(false)
                // The network check only chooses which error layout ac shows. The retry listener
                // is set either way and leads to onTry.
                if (isNetworkAvailable()) {
                    ac?.setServerErrorView()
                } else {
                    ac?.setNoConnectionView()
                }
                ac?.tryListener = this
            }
            else -> {}
        }
    }

    private fun bindStaticText() {
        // Both texts are fetched through getPhraseString once in onCreate, before any state
        // arrives.
        p2?.text = getPhraseString(p2, ch.css.active365.R.string.start_generic)
        Ee?.text = getPhraseString(Ee, ch.css.active365.R.string.how_it_works)
    }

    /**
     * draggable follows isExpanded, so the bar can be dragged only after Success. If the layout
     * params are not CoordinatorLayout params, or the behavior is not an AppBarLayoutBehavior, the
     * chain yields null and only setExpanded takes effect.
     */
    private fun setAppBarExpanded(isExpanded: Boolean) {
        T?.setExpanded(isExpanded)
        (T?.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.let { layoutParams -> layoutParams?.behavior as? AppBarLayoutBehavior }
                ?.draggable = (isExpanded)
    }

    override fun onTry() {
        // Reuses the ids already stored in the view model. The observer attached in onCreate
        // renders whatever state follows.
        viewModel.loadSession()

    }

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.course_quiz_overview_activity
    }

}
