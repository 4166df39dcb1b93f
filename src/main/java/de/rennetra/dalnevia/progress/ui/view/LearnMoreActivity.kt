/*
 * Shows a static explanation screen about progress tracking. Every label is set once in onCreate
 * from a string resource through phrase. The toolbar close item behaves like the back button, and
 * any other item goes to the base class.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.learn_more_activity.*

class LearnMoreActivity : BaseActivity() {

    // The base activity inflates this layout, so the synthetic view references below resolve
    // against it.
    override fun getLayoutResId(): Int = R.layout.learn_more_activity

    // Snackbars raised through the base class are attached to the root view.
    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLabels()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_close -> {
                // Closing is routed through back navigation, so it takes the same path as the
                // system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    // Each view is reached with a safe call, so a label missing from the layout is skipped instead
    // of crashing. The texts are set after super.onCreate, once the layout is inflated.
    private fun bindLabels() {
        progressTitle?.run { text = phrase(R.string.progress_tracking) }
        howToAchieveTitle?.run { text = phrase(R.string.progress_detail_achieve) }
        whoTitle?.run { text = phrase(R.string.progress_who_recommendations) }
        physicalActivityInfoTitle?.run { text = phrase(R.string.progress_achieve_goals) }
        physicalActivityInfoTitlePts?.run { text = phrase(R.string.progress_physical_pts) }
        exercisePts?.run { text = phrase(R.string.exercise_points) }
        physicalActivityInfo?.run { text = phrase(R.string.progress_physical) }
        lowIntensityInfo?.run { text = phrase(R.string.progress_moderate_intesity) }
        // The "lowIntensity" views carry the moderate-intensity texts.
        lowIntensityInfoText?.run { text = phrase(R.string.progress_physical_mid) }
        lowIntensityInfoText2?.run { text = phrase(R.string.progress_physical_mid_example) }
        highIntensityInfo?.run { text = phrase(R.string.progress_high_intensity) }
        highIntensityInfoText?.run { text = phrase(R.string.progress_physical_high) }
        highIntensityInfoText2?.run { text = phrase(R.string.progress_physical_high_example) }
        mindfulnessInfoTitle?.run { text = phrase(R.string.progress_mindful_pts) }
        mindfulnessPoints?.run { text = phrase(R.string.mindful_points) }
        mindfulnessInfo?.run { text = phrase(R.string.progress_mindful) }
        educationalInfoTitle?.run { text = phrase(R.string.progress_educational_pts) }
        educationalPoints?.run { text = phrase(R.string.educational_points) }
        educationalInfo?.run { text = phrase(R.string.progress_educational) }
    }

    companion object
}
