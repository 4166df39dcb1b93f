/*
 * Hosts a navigation fragment for self-service screens and copies its launch extras into the
 * shared SelfServiceViewModel. createIntent carries a challenge id, title, description and
 * activity type, while createTeamIntent carries a challenge id and a team id. onCreate writes
 * these into the view model with defaults for missing values. Only when a positive team id arrives
 * does it store that id and install the navigation graph, starting at team details with the id as
 * an argument.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin

import java.util.Locale

import org.koin.android.viewmodel.ext.android.viewModel

class SelfServiceFrameActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, challengeId: Int?, actionBarTitle: String?, teamDescription: String?, activityType: String): Intent {
            val intent = Intent(context, SelfServiceFrameActivity::class.java)
            intent.putExtra("ARG_ID", challengeId)
            intent.putExtra("TITLE", actionBarTitle)
            // The team description travels under the "START_DATE" key, and onCreate reads it back
            // from that same key.
            intent.putExtra("START_DATE", teamDescription)
            intent.putExtra("ACTIVITY_TYPE", activityType)
            return intent
        }

        fun createTeamIntent(context: Context, challengeId: Int?, teamId: Int?): Intent {
            val intent = Intent(context, SelfServiceFrameActivity::class.java)
            intent.putExtra("ARG_ID", challengeId)
            intent.putExtra("TEAM_ID", teamId)
            return intent
        }
    }

    val viewModel: SelfServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.self_service_base_activity_layout)
        // A missing id becomes -1, and a missing title or description becomes an empty string.
        viewModel.challengeId = intent?.extras?.getInt("ARG_ID", -1) ?: -1
        supportActionBar?.title = intent?.extras?.getString("TITLE", "") ?: ""
        viewModel.teamDescription = (intent?.extras?.getString("START_DATE", "") ?: "")
        // The extra is uppercased with the default locale before conversion, so "cycling_distance"
        // becomes "CYCLING_DISTANCE". A missing extra gives a null name, and convertTo also
        // receives CYCLING_DISTANCE.
        viewModel.activityType = CommonUtilsKotlin.convertTo(intent.getStringExtra("ACTIVITY_TYPE")?.uppercase(Locale.getDefault()), ActivityType.CYCLING_DISTANCE)
        val teamId = intent?.extras?.getInt("TEAM_ID", 0) ?: 0
        // A missing, null or non-positive team id leaves viewModel.teamId unset and skips
        // setupNavGraph entirely.
        if (teamId > 0) {
            viewModel.teamId = teamId
            setupNavGraph(teamId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupNavGraph(teamId: Int) {
        val args = Bundle().apply {
            // The team id is passed as a String under "teamID", so the destination must read it as
            // a string.
            putString("teamID", teamId.toString())

        }
        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(de.rennetra.dalnevia.R.id.Ob) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val teamDetails = inflater.inflate(R.xml.self_service_nav_graph)

        // The graph is given its start destination before being assigned, with the arguments, since
        // assigning it navigates to that destination straight away.
        teamDetails.setStartDestination(R.id.teamDetails)

        navHostFragment.navController.setGraph(teamDetails, args)
    }
}
