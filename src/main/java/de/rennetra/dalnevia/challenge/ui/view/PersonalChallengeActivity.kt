/*
 * Shows one personal challenge: it reads the challenge id from the launching intent, asks the view
 * model to load it and renders each loading, success or error state it receives. On success it
 * fills the circular progress, weekly bar chart, averages line chart and average bar from the
 * loaded details. Tapping the card opens the setup screen. A goal returned from setup updates the
 * view model first, and the summary and charts are then redrawn from it. A separate action state
 * shows a spinner, and on success it closes the screen.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.getStartColor
import de.rennetra.dalnevia.challenge.model.getEndColor
import de.rennetra.dalnevia.challenge.model.PersonalChallenge
import de.rennetra.dalnevia.challenge.model.PersonalChallengeDetails
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.challenge_personal_challenge_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class PersonalChallengeActivity : BaseActivity(), NoDataView.NoDataListener {

    /**
     * Created by Koin and tied to this activity, so it keeps the loaded details and chosen goal
     * for the activity's lifetime.
     */
    val viewModel: PersonalChallengeViewModel by viewModel()

    companion object {

        // Puts the id under the same key that onCreate reads back; both places must use the same
        // key.
        fun newIntent(context: Context, challengeId: Int): Intent {
            return Intent(context, PersonalChallengeActivity::class.java).apply {
                putExtra("arg_challenge_id", challengeId)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.challenge_personal_challenge_activity

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }
    /**
     * Only result code 1 is handled, and the request code is not checked. A missing GOAL extra
     * reads as -1 and returns early, so nothing changes. For goal 8000 the view model takes 8000
     * first, and updateSummary, the bar chart axis (8000f) and the circle's maximum then use that
     * new value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            val goal = data?.getIntExtra("GOAL", -1)?.takeIf { it != -1 } ?: return
            viewModel.updateSelectedValue(goal)
            updateSummary()
            weekly_bar_chart.raiseAxisMaximum(goal.toFloat())
            circular_progress.setMaxAndDetails(goal, viewModel.getGoalText())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A missing extra or intent gives -1 as the challenge id.
        viewModel.challengeId = intent?.extras?.getInt("arg_challenge_id", -1) ?: -1

        // Observers are registered before loadChallenge so the states it emits reach this screen.
        viewModel.detailsState.observe(this) { handleDetailsState(it) }
        viewModel.actionState.observe(this) { handleUpdateState(it) }

        viewModel.loadChallenge()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the goal, its formatted text and the icon from the view model, so after a goal change
     * it must be called after updateSelectedValue. The two views handled with ?. may be absent.
     */
    fun updateSummary() {
        weekly_bar_chart.addDashedLimitLine(viewModel.getSelectedOrDefaultValue())
        daily_goal_value?.text = viewModel.getFormattedValue()
        daily_goal_icon?.setImageResource(viewModel.getChallengeIcon())
    }

    /**
     * Called on each successful details state, so a retry rebinds everything, including the click
     * listener. A challenge with no selected value gives a circle maximum of 0.
     */
    fun bindChallenge(data: PersonalChallengeDetails) {

        circular_progress.setProgressColor(data.challenge.type.getStartColor(), data.challenge.type.getEndColor())

        average_activity_title.text = average_activity_title.phraseText(R.string.average_activity_level)
        circular_progress.setMax(data.challenge.selectedValue ?: 0)

        // Taps are ignored until the card becomes clickable again after the delay
        challenge_card?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The card stays unclickable for 300 ms after a tap, so a quick second tap cannot
                // open setup twice.
                if (!challenge_card.isClickable) {
                    return
                }
                challenge_card.isClickable = false
                openSetup()
                challenge_card.postDelayed(object : Runnable {
                    override fun run() {
                        challenge_card.isClickable = true
                    }
                }, 300L)
            }
        })

        updateSummary()
        bindDetails(data)
        updateLabels()

        if ("partner" == "partner") {
            trackActivityType(data)
        }
    }

    /**
     * Only steps, cycling distance and distance send a tracking event. Other types send nothing.
     */
    fun trackActivityType(details: PersonalChallengeDetails) {
        when (details.challenge.type) {
            ActivityType.STEPS -> {
                viewModel.trackEvent(AdobeScreenStateNameEnum.STEPS.eventName)
            }
            ActivityType.CYCLING_DISTANCE -> {
                viewModel.trackEvent(AdobeScreenStateNameEnum.CYCLING.eventName)
            }
            ActivityType.DISTANCE -> {
                viewModel.trackEvent(AdobeScreenStateNameEnum.DISTANCE.eventName)
            }
            else -> {
            }
        }
    }

    fun bindDetails(data: PersonalChallengeDetails) {
        // This flag decides how both the weekly chart and the average bar show their values.
        val isDistance = viewModel.shouldShowExperiencedPoints()

        // A challenge with no selected goal is drawn against a goal of 0f.
        weekly_bar_chart.setWeeklyData(
            data.healthData.values, data.healthData.labels, data.challenge.selectedValue?.toFloat() ?: 0f,
            isDistance, data.challenge.type.getStartColor()
        )

        averages_line_chart.updateData(
            data.challenge.averages.toMutableList(),
            data.challenge.userAverage,
            data.challenge.allAverage,
            data.challenge.type.getStartColor(),
            data.challenge.type.getEndColor()
        )

        // Only the first health value drives the circle. A negative value is shown as 0, so -1f
        // gives 0f and 2500f gives 2500f.
        if (data.healthData.values.first() < 0) {
            setProgress(0f)
        } else {
            setProgress(data.healthData.values.first())
        }

        // Runs after averages_line_chart.updateData because it reads the chart's userEntry.
        updateAverageBar(isDistance, data.challenge)
    }

    fun updateLabels() {
        daily_goal_title?.text = daily_goal_title?.phraseText(R.string.activity_detail_total_daily_goal)
        comparison_title?.text = comparison_title?.phraseText(R.string.challenge_comparison)
        average_activity_title?.text = average_activity_title?.phraseText(R.string.average_activity_level)
        average_label?.text = viewModel.getAverageLabel()
    }

    fun updateAverageBar(isDistance: Boolean, challenge: PersonalChallenge) {
        // The percent is 1 unless the user's average equals the overall average. For example, 5000
        // and 5000 give 0, while 4000 and 5000 give 1.
        var percent = 1f

        if (challenge.allAverage == challenge.userAverage) {
            percent = 0f
        }

        average_bar.visibility = View.VISIBLE
        average_bar.setBarData(averages_line_chart.userEntry, challenge.type.getStartColor(), challenge.type.getEndColor(), percent, isDistance)
    }

    fun setProgress(percentage: Float) {
        circular_progress.setProgressAndDetails(percentage, viewModel.getGoalText())
    }

    override fun onTry() {
        viewModel.loadChallenge()
    }

    /**
     * Does nothing while the view model has no challenge info. The setup screen is started with
     * request code 1, and its result arrives in onActivityResult.
     */
    fun openSetup() {
        viewModel.getChallengeInfo()?.let {

            startActivityWithDirection(PersonalChallengeSetupActivity.createIntent(this, it), Direction.TOP, 1)
        }
    }

    /**
     * Handles the state of a challenge action, not of loading. A success closes this screen. An
     * error keeps the screen open and shows a snackbar.
     */
    fun handleUpdateState(screenState: ScreenState<Unit>?) {
        when (screenState) {
            ScreenState.Loading -> {
                progress_bar.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                progress_bar.visibility = View.GONE
                finish()
            }
            is ScreenState.Error -> {
                progress_bar.visibility = View.GONE
                showSnackBar(phraseString(this, R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    /**
     * Exactly one of spinner, content and no-data view is visible for each of the three states.
     * Any other value, including null, leaves the views as they are.
     */
    fun handleDetailsState(screenState: ScreenState<PersonalChallengeDetails>?) {
        when (screenState) {
            ScreenState.Loading -> {

                progress_bar?.visibility = View.VISIBLE
                challenge_center_container?.visibility = View.GONE
                no_data_view?.visibility = View.GONE
            }
            is ScreenState.Success -> {
                progress_bar?.visibility = View.GONE
                challenge_center_container?.visibility = View.VISIBLE
                no_data_view?.visibility = View.GONE
                bindChallenge(screenState.data)
            }
            is ScreenState.Error -> {
                progress_bar?.visibility = View.GONE
                challenge_center_container?.visibility = View.GONE
                no_data_view?.visibility = View.VISIBLE

                // When the network is reachable the error is shown as a server problem; otherwise
                // it is shown as a missing connection.
                if (isNetworkAvailable()) {
                    no_data_view?.setServerErrorView()
                } else {
                    no_data_view?.setNoConnectionView()
                }

                // Lets the no-data view's retry call onTry, which reloads the challenge.
                no_data_view?.tryListener = this
            }
            else -> {}
        }
    }
}
