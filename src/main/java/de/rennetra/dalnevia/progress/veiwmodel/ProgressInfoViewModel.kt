/*
 * Turns the extras of an incoming Intent into three tab pages (mindful, exercise, educational) and
 * the index of the tab to open first. loadFromIntent reads the progress type and the streak map,
 * then fills progressInfos and sets selectedTab, which the view reads afterwards.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ch.css.active365.R

import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.progress.ui.adapters.ProgressInfo
import de.rennetra.dalnevia.progress.ui.view.EducationalInfoFragment
import de.rennetra.dalnevia.progress.ui.view.ExerciseInfoFragment
import de.rennetra.dalnevia.progress.ui.view.MindFulInfoFragment
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class ProgressInfoViewModel(private val resourceManager: ResourceManagerInterface) : ViewModel() {
    var progressType: WeeklyProgressType? = null
    /**
     * Keyed by category; each page gets its category's string as points, or null when no entry is
     * found.
     */
    var streakDetails: HashMap<WeeklyProgressType, String>? = null
    /**
     * List order is the tab order, 0 mindful, 1 exercise and 2 educational, and it must match the
     * indices chosen in updateSelectedTab.
     */
    val progressInfos = mutableListOf<ProgressInfo>()
    val selectedTab = MutableLiveData<Int>()

    fun loadFromIntent(intent: Intent) {
        // The safe casts give null when an extra is missing or has another type; then every page
        // gets null points and no tab is selected.
        progressType = intent.getSerializableExtra("progressType") as? WeeklyProgressType
        streakDetails = intent.getSerializableExtra("streakDetails") as? HashMap<WeeklyProgressType, String>

        // Each call appends three more pages without clearing the list, so it holds exactly three
        // entries only after a single call.
        buildProgressInfos()
        updateSelectedTab()
    }

    private fun buildProgressInfos() {
        // MINDFULNESS points win and MINDFUL is the fallback when that key is absent or null, e.g.
        // a map holding only MINDFUL to "4" gives "4".
        progressInfos.add(
            ProgressInfo(
                MindFulInfoFragment().newInstanceWithPoints(
                    streakDetails?.get(
                        WeeklyProgressType.MINDFULNESS
                    ) ?: streakDetails?.get(WeeklyProgressType.MINDFUL)
                ),
                resourceManager.getString(R.string.scoringtype_1_title)
            )
        )

        progressInfos.add(
            ProgressInfo(
                ExerciseInfoFragment().newInstanceWithPoints(
                    streakDetails?.get(
                        WeeklyProgressType.PHYSICAL
                    ) ?: streakDetails?.get(WeeklyProgressType.EXERCISE)
                ),
                resourceManager.getString(R.string.scoringtype_2_title)
            )
        )

        // Educational has a single key and no alternate lookup.
        progressInfos.add(
            ProgressInfo(
                EducationalInfoFragment().newInstanceWithPoints(
                    streakDetails?.get(
                        WeeklyProgressType.EDUCATIONAL
                    )
                ),
                resourceManager.getString(R.string.scoringtype_3_title)
            )
        )
    }

    /**
     * Both name variants of a category map to the same index; for null or any other type
     * selectedTab keeps whatever value it had.
     */
    private fun updateSelectedTab() {
        when (progressType) {
            WeeklyProgressType.PHYSICAL, WeeklyProgressType.EXERCISE -> {
                selectedTab.value = 1
            }
            WeeklyProgressType.EDUCATIONAL -> {
                selectedTab.value = 2
            }
            WeeklyProgressType.MINDFULNESS, WeeklyProgressType.MINDFUL -> {
                selectedTab.value = 0
            }
            else -> {}
        }
    }
}
