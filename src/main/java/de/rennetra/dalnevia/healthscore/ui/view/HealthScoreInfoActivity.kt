/*
 * Explains how the score is earned. createIntent stores the maximum score as an int extra, and
 * onCreate reads it back and uses it for the weekly average text and the pie placeholder, while
 * every other label is a fixed string; the close menu item leaves like the back button.
 */
package de.rennetra.dalnevia.healthscore.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.health_score_info_activity.*

class HealthScoreInfoActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, maxScore: Int): Intent {
            return Intent(context, HealthScoreInfoActivity::class.java).apply {
                // This key must match the one read in onCreate, or the screen falls back to 0.
                putExtra("ARG_MAX_SCORE", maxScore)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.health_score_info_activity

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent, missing extras or missing key all give 0.
        val maxScore = intent?.extras?.getInt("ARG_MAX_SCORE", 0) ?: 0

        bindTexts(maxScore)
        // bindMaxScore sets averageWeek again after bindTexts, so its text is the one that stays.
        bindMaxScore(maxScore)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindTexts(maxScore: Int) {
        infoTitle?.let {
            it.text = it.phrase(R.string.dalnevia_score)
        }

        // maxScore is inserted into the phrase as a string argument.
        averageWeek?.let { it.text = it.phrase(R.string.scoring_average_week_android, maxScore.toString()) }

        whatCountsTitle?.let { it.text = it.phrase(R.string.scoring_what_counts) }

        movementTitle?.let { it.text = it.phrase(R.string.movement_generic) }

        movementText?.let { it.text = it.phrase(R.string.scoring_movement) }

        mindfulnessTitle?.let { it.text = it.phrase(R.string.mindfulness_generic) }

        mindfulnessText?.let { it.text = it.phrase(R.string.scoring_mindfulness) }

        activityTitle?.let { it.text = it.phrase(R.string.general_activity) }

        activityText?.let { it.text = it.phrase(R.string.scoring_activity_general) }

        nutritionTitle?.let { it.text = it.phrase(R.string.nutrition_generic) }

        nutritionText?.let { it.text = it.phrase(R.string.scoring_nutrition) }

        challengesTitle?.let { it.text = it.phrase(R.string.personal_challenges) }

        challengesText?.let { it.text = it.phrase(R.string.set_your_challenges) }
    }

    private fun bindMaxScore(maxScore: Int) {
        averageWeek.text = phrase(R.string.scoring_average_week_android, maxScore.toString())

        // The pie gets no chart items here, only the max score as its placeholder text.
        pie.showPlaceholder(maxScore.toString())
    }
}
