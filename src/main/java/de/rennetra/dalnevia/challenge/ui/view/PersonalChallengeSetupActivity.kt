/*
 * Lets the user pick a goal for a personal challenge on a slider and hands the chosen value back
 * to the caller. onCreate reads the PersonalChallengeInfo extra, subscribes to the view model's
 * setup and save states, then asks the view model to load. A null setup shows the no-data view,
 * whose retry reloads. A loaded setup sizes the slider to the goal list and starts it at a stored
 * or middle index. Each slider move selects that goal in the view model and refreshes its value,
 * description and image. The button saves through the view model, and the save state either
 * finishes the screen with the selected goal value or shows an error snackbar.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.model.GoalSetup
import de.rennetra.dalnevia.challenge.model.goalImage
import de.rennetra.dalnevia.challenge.model.goalQuestion
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeSetupViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.getViewPhrase
import de.rennetra.dalnevia.views.TickedSeekBar
import de.rennetra.dalnevia.views.noData.NoDataView

import org.koin.android.viewmodel.ext.android.viewModel

class PersonalChallengeSetupActivity : BaseActivity(), NoDataView.NoDataListener {

    /**
     * Read from the "ARG_CHALLENGE" extra in onCreate and passed to loadPersonalChallenge; it
     * stays null when no extra was given.
     */
    var challengeInfo: PersonalChallengeInfo? = null
    val viewModel: PersonalChallengeSetupViewModel by viewModel()

    companion object {
        // The extra key must match the one onCreate reads back with getParcelable.
        fun createIntent(context: Context, challengeInfo: PersonalChallengeInfo?): Intent {
            val intent = Intent(context, PersonalChallengeSetupActivity::class.java)
            intent.putExtra("ARG_CHALLENGE", challengeInfo)
            return intent
        }
    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.challenge_personal_setup_activity

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(R.id.yf)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        updateButtonText()
        // Must be read before loadSetupData runs, because the load request is built from this
        // value.
        challengeInfo = intent?.extras?.getParcelable("ARG_CHALLENGE")

        // Both observers are registered before the load starts, so the first setup result and
        // every later save state reach the screen.
        viewModel.goalSetupState.observe(this, Observer { setupData ->
            processSetupData(setupData)
        })
        viewModel.saveState.observe(this, Observer { saveState ->
            handleScreenState(saveState)
        })

        loadSetupData()
    }

    private fun updateButtonText() {
        findViewById<Button>(R.id.k2)?.let {
            it.text = getViewPhrase(it, ch.css.active365.R.string.set_step_goal)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadSetupData() {
        findViewById<ProgressBar>(R.id.Pd).visibility = View.VISIBLE
        viewModel.loadPersonalChallenge(challengeInfo)
    }

    private fun processSetupData(setupData: GoalSetup?) {
        if (setupData == null) {
            findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.k2)?.text = viewModel.getGoalButtonLabel()
            findViewById<ProgressBar>(R.id.Pd)?.visibility = View.GONE
            findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.ue)?.let { titleTextView ->
                val questionRes = challengeInfo?.type?.goalQuestion ?: -1
                titleTextView.text = getString(questionRes)
            }

            // With an empty goal list the slider keeps its defaults, and nothing is selected or
            // shown.
            setupData.goalValues.size.let { goalCount ->
                if (goalCount > 0) {
                    // The maximum is goalCount - 1, so progress 0 to goalCount - 1 maps one to one
                    // onto goal indices.
                    findViewById<TickedSeekBar>(R.id.R)?.max = goalCount - 1
                    findViewById<TickedSeekBar>(R.id.R)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            showGoal(progress)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                    })

                    val selectedIndex = viewModel.getSelectedGoalIndex()
                    // An index of -1 or one past the list falls back to the middle. For example,
                    // with 5 goals a stored -1 or 7 gives 5 / 2 = 2, while a stored 3 stays 3.
                    val goalIndex = if (selectedIndex == -1 || selectedIndex >= goalCount) goalCount / 2 else selectedIndex
                    findViewById<TickedSeekBar>(R.id.R)?.progress = goalIndex
                    // Called directly because SeekBar only notifies its listener when progress
                    // actually changes, so a restored index equal to the current progress would
                    // otherwise leave the goal unshown.
                    showGoal(findViewById<TickedSeekBar>(R.id.R)?.progress!!)
                }
            }

            // The listener is set again on every successful load. After a tap the button stays
            // unclickable for 300 ms, so repeated taps in that window do not call saveGoal twice.
            findViewById<Button>(R.id.k2)?.setOnClickListener { view ->
                if (!view.isClickable) {
                    return@setOnClickListener
                }

                view.isClickable = false

                viewModel.saveGoal()

                view.postDelayed({ view.isClickable = true }, 300)
            }
        }
    }

    private fun showGoal(progress: Int) {

        // Nothing on screen changes if the view model returns no goal for this index.
        viewModel.selectGoalByIndex(progress)?.let { goal ->

            findViewById<TextView>(R.id.P)?.let {
                // The value shown comes from challengeInfo's own goal list at the slider index,
                // not from the goal object the view model returned.
                it.text = challengeInfo?.goalsValues?.get(progress)?.value.toString()
            }

            findViewById<TextView>(R.id.F5)?.let {
                it.text = getString(goal.description)
            }

            challengeInfo?.type?.goalImage?.toInt()?.let { imageRes ->
                findViewById<ImageView>(R.id.x9)?.setImageResource(imageRes)
            }
        }
    }

    private fun handleScreenState(state: ScreenState<Boolean>) {
        if (state == ScreenState.Loading) {
            findViewById<ProgressBar>(R.id.Pd).visibility = View.VISIBLE
        } else if (state is ScreenState.Success) {
            findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
            if (state.data) {
                finishWithGoal()
            } else {
                finishWithGoal()
            }
        } else if (state is ScreenState.Error) {
            findViewById<ProgressBar>(R.id.Pd).visibility = View.GONE
            showSnackBar(phrase(this, ch.css.active365.R.string.something_went_wrong))
        }
    }

    /**
     * The caller receives result code 1 with the view model's selected goal value under "GOAL".
     */
    private fun finishWithGoal() {
        val intent = Intent()
        intent.putExtra("GOAL", viewModel.getSelectedGoalValue())
        setResult(1, intent)
        finish()
    }

    /**
     * Retry from the no-data view shows the progress bar again and repeats the same load.
     */
    override fun onTry() {
        loadSetupData()
    }
}
