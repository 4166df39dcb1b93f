/*
 * Shows one past week: its date, three streak views for mindfulness, educational and physical
 * progress, and a list of streaks. Both data objects arrive as intent extras set by createIntent
 * and are read back as Parcelables in populateDetails. onCreate sets the title, binds the data,
 * then sizes the streaks container from the screen width.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.progress.model.Streak
import de.rennetra.dalnevia.progress.model.StreakDetails
import de.rennetra.dalnevia.progress.model.Streaks
import de.rennetra.dalnevia.progress.model.StreaksType
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.progress.ui.adapters.ProgressStreaksAdapter
import de.rennetra.dalnevia.utils.Device
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.hideKeyboard

class ProgressHistoryDetailsActivity : BaseActivity() {

    companion object{
        /**
         * Either argument may be null; populateDetails then leaves the related views unset.
         */
        fun createIntent(context: Context, history: WeeklyProgressHistory?, details: Streaks?): Intent {
            val homeScreenIntent = Intent(context, ProgressHistoryDetailsActivity::class.java)
            homeScreenIntent.putExtra("streakDetails", details);
            homeScreenIntent.putExtra("history", history);
            return homeScreenIntent
        }
    }

    override fun getLayoutResId() = R.layout.activity_weekly_progress_history_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setStreaksTitle()
        populateDetails()
        resizeStreaksLayout()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Hides the keyboard before going back. Only this branch reports the item as handled;
            // other items return false without consulting the superclass.
            android.R.id.home -> {
                hideKeyboard()
                onBackPressed()
                return true
            }
            else -> return false
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.rootLayout)
    }

    /**
     * Each call makes a fresh adapter and layout manager, replacing what the list showed before.
     * The items are added after the adapter is attached.
     */
    fun showStreaks(list: List<Streak>) {
        val adapter = ProgressStreaksAdapter()
        findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.streaksList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(de.rennetra.dalnevia.R.id.streaksList).adapter = adapter
        adapter.addStreaks(list)
    }

    private fun resizeStreaksLayout() {
        val screenWidth = Device.getScreenWidth(windowManager)
        // Margins count as 0 when the container's layout params carry none.
        val marginStart = (findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.streaks).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val marginEnd = (findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.streaks).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        // The height is the screen width minus 0.6875 of the width left between the margins. For a
        // width of 1080 with margins of 40 and 40: 1080 - 1000 * 0.6875 = 392.5, truncated to 392.
        val streaksWidth = screenWidth - (screenWidth - (marginStart + marginEnd)) * 0.6875
        // Only the height changes, written into the existing layout params during onCreate, before
        // the first layout pass.
        findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.streaks).layoutParams.height = streaksWidth.toInt()
    }

    private fun setStreaksTitle(){
        findViewById<TextView>(de.rennetra.dalnevia.R.id.streaksTitle)?.let {
            // The text comes from getPhrase for the streaks string resource; a missing view is
            // skipped.
            it.text = it.getPhrase(R.string.progress_streaks)
        }
    }

    private fun populateDetails(){
        // Reads back the extras put by createIntent; each is null when the caller passed null.
        val history = intent.getParcelableExtra<WeeklyProgressHistory>("history")
        val streaks = intent.getParcelableExtra<Streaks>("streakDetails")

        findViewById<TextView>(de.rennetra.dalnevia.R.id.weekDate)?.let{
            it.text = history?.weekDate
        }
        // Each entry fills the view for its streak type. A null entry, a null type or any other
        // type is skipped, and a later entry of the same type overwrites an earlier one.
        history?.progress?.forEach{ progress ->
            when(progress?.streaksType){
                StreaksType.MINDFULNESS ->{
                    // Minutes are turned into text for StreakDetails, and the type's colour is
                    // passed for both colour parameters; the other two branches follow the same
                    // pattern.
                    findViewById<StreakView>(de.rennetra.dalnevia.R.id.mindfullStreak).setData(StreakDetails(progress.actualMinutes.toString(),
                        progress.recommendedMinutes.toString(),
                        R.drawable.ic_mindfull_shadow_star, ContextCompat.getColor(this, R.color.mindful),
                        ContextCompat.getColor(this, R.color.mindful), progress.status)
                    )
                    findViewById<TextView>(de.rennetra.dalnevia.R.id.mindfulTitle)?.let{
                        it.text = progress.title
                    }
                }
                StreaksType.EDUCATIONAL ->{
                    findViewById<StreakView>(de.rennetra.dalnevia.R.id.educationStreak).setData(StreakDetails(progress.actualMinutes.toString(),
                        progress.recommendedMinutes.toString(),
                        R.drawable.ic_education_shadow_star, ContextCompat.getColor(this, R.color.educational),
                        ContextCompat.getColor(this, R.color.educational), progress.status)
                    )
                    findViewById<TextView>(de.rennetra.dalnevia.R.id.educationTitle)?.let{
                        it.text = progress.title
                    }
                }
                StreaksType.PHYSICAL ->{
                    findViewById<StreakView>(de.rennetra.dalnevia.R.id.physicalStreak).setData(StreakDetails(progress.actualMinutes.toString(),
                        progress.recommendedMinutes.toString(),
                        R.drawable.ic_physical_shadow_star, ContextCompat.getColor(this, R.color.exercise),
                        ContextCompat.getColor(this, R.color.exercise), progress.status)
                    )
                    findViewById<TextView>(de.rennetra.dalnevia.R.id.physicalTitle)?.let{
                        it.text = progress.title
                    }
                }
                else -> {}
            }
        }
        // The streak list is filled only when the Streaks extra is present; otherwise the
        // RecyclerView gets no adapter.
        streaks?.let { showStreaks(it.list) }

    }
}
