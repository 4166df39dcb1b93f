/*
 * Shows the details of one training programme and lets the user either add it or finish it early.
 * The launch intent carries either a whole Programme, which is published straight to the view
 * model, or a programme id, which the view model loads. The view model's programmeState then
 * drives the spinner, the content and the binding of the views. Tapping add opens
 * AddProgrammeActivity with request code 20001, and its result is passed on to this screen's
 * caller. The finish-early button asks for confirmation, then terminates the training;
 * terminateState reports the outcome, and on success this screen closes with result 10004.
 */
package de.rennetra.dalnevia.search.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.CollapsingToolbarLayout

import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.viewmodel.ProgrammeDetailsViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.dalnevia.utils.phrase

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Launches:
 *  - [AddProgrammeActivity]
 */
class ProgrammeDetailsActivity : ParalaxActivity() {

    /**
     * Extra keys shared by both intent builders and onCreate.
     */
    companion object {
        private const val ARG_PROGRAMME_ID = "arg_program_id"
        private const val ARG_PROGRAMME_OBJECT = "arg_program"
        private const val IS_PROGRAM_RECOMMENDATION = "IS_PROGRAM_RECOMMENDATION"
        private const val ARG_TYPE = "type"
        private const val canShowFinishProgramButton = "canShowFinishProgram"


        /**
         * Builds the launch intent for loading by id. canShowFinishProgram defaults to false, so
         * callers that leave it out get the add button rather than the finish-early button.
         */
        fun createIntent(
            context: Context,
            progrmaId: Int,
            isProgramRecommendation: Boolean,
            type: String? = null,
            canShowFinishProgram: Boolean = false
        ): Intent {
            val intent = Intent(context, ProgrammeDetailsActivity::class.java)
            intent.putExtra(ARG_PROGRAMME_ID, progrmaId)
            intent.putExtra(IS_PROGRAM_RECOMMENDATION, isProgramRecommendation)
            intent.putExtra(ARG_TYPE, type)
            intent.putExtra(canShowFinishProgramButton, canShowFinishProgram)
            return intent
        }

        /**
         * Passes the whole Programme, read back with getParcelable, so no loading request is made.
         * FLAG_ACTIVITY_NO_HISTORY keeps this activity out of the history stack once the user
         * leaves it.
         */
        fun createIntentForProgramme(context: Context, programme: Programme): Intent {
            val intent = Intent(context, ProgrammeDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.putExtra(ARG_PROGRAMME_OBJECT, programme)
            return intent
        }

        /**
         * Lives in the companion, so every instance shares it. Each onCreate overwrites it from
         * its own intent, and the add button's click reads it when it starts AddProgrammeActivity.
         */
        var programRecommendation = false
    }

    private val viewModel: ProgrammeDetailsViewModel by viewModel()

    /**
     * Read once in onCreate; when true, the Compose finish button replaces the add button.
     */
    private var canShowFinishProgram = false


    /**
     * Reacts to terminateState after a terminate request. Success closes the screen with result
     * 10004 for the caller. Error hides the spinner but keeps the screen open.
     */
    private fun onLoadingState(state: ScreenState<Any>) {
        when (state) {
            is ScreenState.Loading -> {

                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                setResult(10004)
                finish()

            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                showError(state.errorMessage)
            }

            else -> {}
        }
    }

    /**
     * Result code 20001 is both the request code passed when launching AddProgrammeActivity and a
     * result code; a non-cancelled result for that request, or that result code, forwards the same
     * code and data to this screen's caller and closes it, so the add flow finishes back past the
     * details page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: request 20001 with RESULT_OK forwards the result and closes; request 20001 with
        // RESULT_CANCELED stays open.
        if ((requestCode == 20001 && resultCode != Activity.RESULT_CANCELED) || resultCode == 20001) {
            setResult(20001, data)
            finish()
        }

    }

    /**
     * Loading and Error both hide the content panel m5. Error also leaves the spinner showing and
     * passes finish() as the callback of the error message, so a failed load never shows partial
     * details.
     */
    private fun processProgrammeResponse(state: ScreenState<Programme>) {
        when (state) {
            ScreenState.Loading -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.VISIBLE
                this.bindProgramme(state.data)
            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.Pd)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
                showError(phrase(this, R.string.something_went_wrong), { finish() })
            }
            else -> {}
        }
    }


    /**
     * Sets a label before any data arrives; bindProgramme later replaces it, depending on whether
     * the programme is already added.
     */
    private fun addAddButtonLabel() {
        findViewById<Button>(R.id.b1)?.let { button ->
            button.text = phrase(button, R.string.add_programme)
        }
    }

    private fun observeLoadingState() {
        this.viewModel.terminateState.observe(this) {
            this.onLoadingState(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the support action bar before the supportActionBar calls below;
        // otherwise those calls return null and change nothing.
        this.setSupportActionBar(findViewById<Toolbar>(R.id.Ii))
        this.addAddButtonLabel()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Both observers use this activity as lifecycle owner, so updates stop when it is
        // destroyed.
        this.observeLoadingState()
        this.viewModel.programmeState.observe(this) {
            this.processProgrammeResponse(it)
        }

        // getBoolean returns false for a missing key; the elvis operator covers missing extras.
        programRecommendation =
            intent.extras?.getBoolean(IS_PROGRAM_RECOMMENDATION) ?: false
        canShowFinishProgram = intent.extras?.getBoolean(canShowFinishProgramButton) ?: false
        // Show the finish programme button instead of the add button
        if (canShowFinishProgram) {
            addComposeView()
            findViewById<Button>(R.id.b1)?.visibility = View.GONE
        } else {
            findViewById<Button>(R.id.b1)?.visibility = View.VISIBLE
        }
        // A Programme object takes priority over an id. With neither extra, null is published and
        // the view model decides what that state means.
        if (intent?.extras?.containsKey(ARG_PROGRAMME_OBJECT) == true) {
            viewModel.publishProgramme(intent?.extras?.getParcelable(ARG_PROGRAMME_OBJECT))

        } else {
            if (intent.extras?.containsKey(ARG_PROGRAMME_ID) == true) {
                // The -1 fallback applies only when extras is null; containsKey has already
                // confirmed the id is present.
                val programmeId: Int = intent?.extras?.getInt(ARG_PROGRAMME_ID, -1) ?: -1
                this.viewModel.loadProgramme(programmeId)

            } else {
                viewModel.publishProgramme(null)
            }
        }

    }

    /**
     * Snackbars from the base activity attach to this coordinator layout.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<CoordinatorLayout>(R.id.Af)
    }

    /**
     * Handles the toolbar's up button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.search_programme_details_activity
    }

    /**
     * Fills every detail view from one Programme. Counts are inserted as text into string
     * templates, for example frequency 3 becomes "3" in do_session_number_week_android.
     */
    private fun bindProgramme(mProgramme: Programme) {
        // Image
        val coverImageView = findViewById<ImageView>(R.id.x9)
        val programImage = mProgramme.image
        val programDetailsCollapsingToolbarLayout =
            findViewById<CollapsingToolbarLayout>(R.id.O3)
        coverImageView.loadImageWithPalette(this, programImage, programDetailsCollapsingToolbarLayout)

        // Title
        findViewById<TextView>(R.id.Md).text = mProgramme.title

        // Description
        findViewById<TextView>(R.id.Hd).text = mProgramme.description

        // exercise frequency
        findViewById<TextView>(R.id.Id).text = phrase(
            this,
            R.string.do_session_number_week_android,
            mProgramme.frequency.toString()
        )

        // session count
        findViewById<TextView>(R.id.ig).text = phrase(
            this,
            R.string.number_daily_sessions_android,
            mProgramme.sessionCount.toString()
        )

        // session duration
        findViewById<TextView>(R.id.og).text = mProgramme.sessionDuration

        // skill level
        if (mProgramme.fitnessLevel == null) {
            // A null fitnessLevel hides the skill label entirely instead of leaving an empty line.
            val skillLevelTv =
                findViewById<TextView>(R.id.Kd)
            skillLevelTv.visibility = View.GONE
        } else {
            val skillLevelTv =
                findViewById<TextView>(R.id.Kd)
            skillLevelTv.visibility = View.VISIBLE
            skillLevelTv.text = mProgramme.fitnessLevel
        }
        val addButton = findViewById<Button>(R.id.b1)
        // If programme is already added
        if (mProgramme.added) {
            addButton.text = phrase(this, R.string.programme_already_added)
            addButton.isEnabled = false
        } else {
            addButton.text = phrase(this, R.string.add_programme)
            addButton.isEnabled = true
        }

        findViewById<Button>(R.id.b1)?.apply {
            setOnClickListener {
                // Prevent multi-click
                if (!isClickable) return@setOnClickListener
                isClickable = false
                // Tracking is sent before the add screen starts, once per accepted tap.
                viewModel.trackProgrammeBeforeReminder(mProgramme.id)
                // Request code 20001 is what onActivityResult matches to forward the add result to
                // this screen's caller.
                startActivityWithDirection(
                    AddProgrammeActivity.createIntent(
                        this@ProgrammeDetailsActivity,
                        mProgramme,
                        programRecommendation
                    ),
                    Direction.LEFT,
                    20001
                )
                postDelayed({ isClickable = true }, 300L)

            }
        }
    }

    /**
     * Only the positive action terminates. It uses the view model's current programme id with
     * TrainingType.program, and the result comes back through terminateState to onLoadingState.
     */
    private fun showRemoveDialog() {
        DrawingUtils.showConfirmDialog(
            activity = this,
            title = phrase(this, R.string.remove_programme),
            message = null,
            positiveText = phrase(this, R.string.finish_generic),
            negativeText = phrase(this, R.string.cancel_generic),
            successCallback = {
                viewModel.terminateTraining(viewModel.getProgrammeId(), TrainingType.program)
            },
            failCallback = {}
        )
    }

    /**
     * Called only when canShowFinishProgram is true. It renders a full-width outlined button with
     * 10 dp padding into the X3 ComposeView, and tapping it opens the confirm dialog.
     */
    private fun addComposeView() {
        val composeView = findViewById<ComposeView>(R.id.X3)
        composeView.setContent {
            MaterialTheme {
                Surface {
                    HDLOutlinedButton(
                        ButtonProperties(
                            text = phrase(this, R.string.finish_programme_early),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        ),
                        onClicked = {
                            showRemoveDialog()
                        }
                    )
                }
            }
        }
    }
}
