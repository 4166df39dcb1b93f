/*
 * Runs the wearable setup flow. It reads a connected flag and an optional DataSource from its
 * launch Intent, picks a first fragment, and then reacts to view model LiveData, activity results
 * and permission results. Each connection result goes through processGoogleFitConnection, which
 * either connects the data source through proceedWithDataSource, disconnects it, or shows an error
 * dialog. When the view model emits on selectedDataSource or disconnectResult, the container shows
 * a success fragment or the activity finishes. All of these paths share the mutable connected and
 * dataSource fields, and most of them do nothing once dataSource is null.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.util.Log
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.model.ConnectionResult
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.fragment.GoogleFitConnectionProcedureFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableConnectSuccessFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableSetupStepsFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerConnectSuccessFragment
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTrackerDisconnectSuccessFragment
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import kotlinx.android.synthetic.main.wearable_setup_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements the success listener so that the connect-success fragment can call onContinue back on
 * this activity.
 */
class WearableSetupActivity : BaseActivity(), WearableConnectSuccessFragment.WearableConnectorSuccessListener {

    /**
     * Supplied by Koin's viewModel delegate, which ties the instance to this activity's lifecycle.
     */
    private val viewModel: WearableConnectorViewModel by viewModel()
    /**
     * Null until onCreate runs, and stays null if the Intent has no extras; with extras present
     * but the key absent, Bundle.getBoolean yields false.
     */
    private var connected: Boolean? = null
    /**
     * Later code writes an auth token into this object for GARLEREX and clears the field after a
     * disconnect, so later calls see null.
     */
    private var dataSource: DataSource? = null

    companion object {

        /**
         * The extra keys must match the ones onCreate reads; the DataSource must be Parcelable
         * because it is read back with getParcelable.
         */
        fun createIntent(context: Context, connected: Boolean, dataSource: DataSource?): Intent {

            return Intent(context, WearableSetupActivity::class.java).apply {
                putExtra("connected", connected)
                putExtra("data_source", dataSource)
            }
        }
    }

    private fun processGoogleFitConnection(screenStateConnectorResult: ScreenState<ConnectionResult>) {
        // When dataSource is null every state is ignored, NoData included, so no error dialog is
        // shown either.
        dataSource?.let { dataSource ->
            when (screenStateConnectorResult) {
                is ScreenState.Success -> {
                    // A successful result with isConnection false means the user disconnected, so
                    // the else branch below runs.
                    if (screenStateConnectorResult.data.isConnection) {
                        if (dataSource.connector == Connector.GARLEREX) {
                            // For GARLEREX the token is stored and the connection continues only if
                            // Google Fit already reports connected; otherwise this result is
                            // dropped.
                            if (viewModel.isGoogleFitConnected(this)) {
                                this.dataSource?.apply {
                                    this.authToken = screenStateConnectorResult.data.accessToken
                                }
                                proceedWithDataSource()
                            }
                        } else {
                            // Other connectors pass proceedWithDataSource as the callback,
                            // together with the root view.
                            viewModel.checkGoogleFitOrRun(this, root) { proceedWithDataSource() }
                        }
                    } else {
                        dataSource.apply {
                            viewModel.disconnect(this)
                            // Clearing the field makes later results, such as request 701, skip
                            // proceedWithDataSource.
                            this@WearableSetupActivity.dataSource = null
                        }
                    }
                }
                is ScreenState.NoData -> {
                    // Confirming the dialog closes the whole setup activity.
                    showAlertDialog(R.string.tracker_gf_issue_body, R.string.tracker_gf_issue_title, R.string.ok_generic, {
                        finish()
                    })
                }
                is ScreenState.Loading -> {
                }
                else -> {}
            }
        }
    }

    private fun showSetupScreen() {
        // With the flag on, connected == false opens the first-run procedure, while true or null
        // goes to showGoogleFitProcedure, which shows nothing for null; with the flag off, the
        // older steps fragment is used.
        if (AppConfig.canShowNewTrackerConnectionView()){
            if (connected == false) showGoogleFitProcedureFirstRun()
            else showGoogleFitProcedure()
        }else{
            showSetupSteps()
        }
    }

    private fun showGoogleFitProcedureFirstRun() {
        // If connected is null, no fragment is committed and the container stays empty.
        connected?.let { dataSourceAvailable ->
            root.setBackgroundColor(getColor(R.color.white))
            // Clears the activity's padding so the procedure fragment fills the whole root.
            root.setPadding(0,0,0,0)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, GoogleFitConnectionProcedureFragment.newInstance(dataSourceAvailable, dataSource), "javaClass")
                    .disallowAddToBackStack()
                    .commit()
        }
    }

    private fun showGoogleFitProcedure() {
        connected?.let { dataSourceAvailable ->
            root.setBackgroundColor(getColor(R.color.white))
            root.setPadding(0,0,0,0)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, GoogleFitConnectionProcedureFragment.newInstance(dataSourceAvailable, dataSource), "javaClass")
                    .disallowAddToBackStack()
                    .commit()
        }
    }

    private fun showSetupSteps() {
        // Unlike the procedure screens, this fragment receives connected even when it is null.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, WearableSetupStepsFragment.newInstance(connected, dataSource), "javaClass")
                .disallowAddToBackStack()
                .commit()
    }

    override fun getLayoutResId() = R.layout.wearable_setup_activity

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onContinue() {
        // Finishing right after the start keeps Back from returning to this setup screen.
        startActivityWithDirection(ConnectedTrackerInfoActivity.newIntent(this, TrackerInfo(null, dataSource, true)), Direction.LEFT)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child result of 10009 is passed up to this activity's caller; the when below still
        // runs for the same result.
        if(resultCode == 10009) {
            setResult(10009)
            finish()
        }
        when (requestCode) {
            // Request 0 closes the activity whatever the result code is.
            0 -> {
                finish()
            }
            // Retries the connection only while a data source is still selected, for example not
            // after a disconnect.
            701 -> {
                if (dataSource != null) {
                    proceedWithDataSource()
                }
            }
            // For GARLEREX the view model handles the result first, so the token is in place before
            // the data source is connected.
            707,
            10195,
            10196 -> {
                // A cancelled or failed result for these codes is ignored without feedback.
                if (resultCode == Activity.RESULT_OK) {
                    dataSource?.apply {
                        if (connector == Connector.GARLEREX) {
                            viewModel.onActivityResult(this@WearableSetupActivity, requestCode, resultCode, data)
                        }
                        proceedWithDataSource()
                    }

                }
            }
            777 -> {
                // Request 777 starts the Google Fit sign-in no matter what result code came back.
                viewModel.signInGoogleFit(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields are read before the observers and showSetupScreen, because both of those
        // depend on them.
        connected = this.intent?.extras?.getBoolean("connected")
        dataSource = this.intent?.extras?.getParcelable("data_source")

        // LiveData delivers to these observers only while this activity is at least started.
        viewModel.connectionResultState.observe(this) { processGoogleFitConnection(it) }
        viewModel.selectedDataSource.observe(this) { showConnectSuccessScreen() }
        viewModel.disconnectResult.observe(this) { showDisconnectSuccessScreen() }

        showSetupScreen()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)



        when (requestCode) {
            10195,
            10196 -> {
                // Only the first grant is checked; if it is denied, nothing is forwarded and
                // nothing is shown.
                if (grantResults.isNotEmpty() && permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
                    Log.d("WearableSetupActivity", "GoogleFit permissions granted $permissions!")
                }
            }
        }
    }

    private fun proceedWithDataSource() {
        // The elvis return makes this a no-op when no data source is set.
        viewModel.connectDataSource(dataSource ?: return)
    }

    private fun showConnectSuccessScreen() {
        // Closes any child activity that this activity started with request code 10009 before the
        // success fragment is shown.
        finishActivity(10009)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                if (AppConfig.canShowNewTrackerConnectionView()){
                    // Uses the same AppConfig flag as showSetupScreen, so both screens come from
                    // the same generation of the flow.
                    WearableTrackerConnectSuccessFragment.newInstance(this)
                }else {
                    WearableConnectSuccessFragment.newInstance(this)
                },
                "javaClass"
            )
            .disallowAddToBackStack()
            .commit()
    }

    private fun showDisconnectSuccessScreen() {
        if (AppConfig.canShowNewTrackerConnectionView()) {
            // In the newer flow a disconnect shows a confirmation fragment, while the older flow
            // below just finishes.
            finishActivity(10009)
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    WearableTrackerDisconnectSuccessFragment.newInstance(),
                    "javaClass"
                )
                .disallowAddToBackStack()
                .commit()
        }else{
            finish()
        }
    }
}
