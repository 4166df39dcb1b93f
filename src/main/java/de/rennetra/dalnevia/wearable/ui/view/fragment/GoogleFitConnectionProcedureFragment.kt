/*
 * Hosts a Compose tutorial for connecting a data source and starts the connection when the
 * connector view model signals it. The connector view model comes from sharedViewModel, so this
 * fragment shares it with its host activity's scope; it is also the base-class viewModel. onReady
 * subscribes to nextEvent, which finishes the activity, and to enableTrackerEvent, which runs
 * startConnection. It also builds the tutorial items from a separate fragment-scoped view model
 * and hides the action bar. startConnection either hands the connection to the view model in place
 * or launches GarlerexConnectorActivity and finishes. Both dataSource and autoConnect are set only
 * through newInstance.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ch.css.active365.R
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.GoogleFitConnectionPrecudureFragmentBinding
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.ui.view.activity.GarlerexConnectorActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.GoogleFitConnectionProcedureScreen
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupTutorialViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * [GoogleFitConnectionProcedureFragment] shows a setup tutorial for connecting a [DataSource].
 */
class GoogleFitConnectionProcedureFragment() :
    NavigationBaseFragment<GoogleFitConnectionPrecudureFragmentBinding, WearableConnectorViewModel>() {

    /**
     * Fragment-scoped and used only to build the tutorial items.
     */
    private val tutorialViewModel: WearableSetupTutorialViewModel by viewModel()
    /**
     * Koin's sharedViewModel resolves this from the host activity, so events posted by other
     * components of that activity reach these observers.
     */
    private val connectorViewModel: WearableConnectorViewModel by sharedViewModel()
    private var dataSource: DataSource? = null
    /**
     * The same flag feeds the tutorial builder as isConnected, the screen as trackerEnabled and
     * the connection calls as autoConnect or isConnection.
     */
    private var autoConnect = false

    companion object {

        /**
         * Creates a new [GoogleFitConnectionProcedureFragment] instance.
         */
        fun newInstance(autoConnect: Boolean, dataSource: DataSource?): Fragment =
            GoogleFitConnectionProcedureFragment().apply {
                // Unlike the details fragment, this assigns the value even when it is null.
                this@apply.dataSource = dataSource
                this@apply.autoConnect = autoConnect
            }
    }

    override fun onReady(savedInstanceState: Bundle?) {
        // Any nextEvent value, including null, finishes the whole host activity.
        connectorViewModel.nextEvent.observe(viewLifecycleOwner, ::closeOnSuccess)
        // If the data source or the activity is missing, no tutorial is built and no Compose
        // content is set.
        dataSource?.let { dataSource ->
            activity?.let {
                val items = buildTutorialItems(it, dataSource)
                this.dataSource = dataSource
                loadComposeView(viewModel, items, dataSource)
            }
        }
        (activity as AppCompatActivity).supportActionBar!!.hide()
        connectorViewModel.enableTrackerEvent.observe(viewLifecycleOwner, this::startConnection)
    }

    /**
     * The payload is ignored; every emission closes the activity.
     */
    private fun closeOnSuccess(aBoolean: Boolean?) {
        activity?.finish()
    }

    /**
     * Only GARLEREX sources other than id 40 go through the connector activity; id 40 and every
     * non-GARLEREX source connect in place via the view model.
     */
    private fun startConnection(aBoolean: Boolean?) {
        dataSource?.let {dataSource->
            activity?.let {
                // The progress bar is shown before either branch and is never hidden in this
                // method.
                binding.progressBar.visibility = View.VISIBLE
                if (dataSource.connector == Connector.GARLEREX) {
                    when (dataSource.id) {
                        GOOGLE_FIT_ID -> {
                            // The Google Fit id connects in place, using the same call as the
                            // non-GARLEREX branch.
                            viewModel.handleGoogleFitConnection(dataSource, autoConnect, it as AppCompatActivity)
                        }
                        else -> {
                            (it as BaseActivity).startActivityWithDirection(
                                intent = GarlerexConnectorActivity.createIntent(
                                    context = it,
                                    dataSource = dataSource,
                                    isConnection = autoConnect
                                ),
                                direction = Direction.LEFT
                            )
                            // Finishing right after the launch takes this activity off the back
                            // stack, so Back from the connector does not return to the tutorial.
                            it.finish()
                        }
                    }
                } else {
                    // Every connector other than GARLEREX is handled by the view model without
                    // leaving this screen.
                    viewModel.handleGoogleFitConnection(dataSource, autoConnect, it as AppCompatActivity)
                }
            }
        }
    }

    /**
     * Exposes the activity-shared connector instance, the same one observed in onReady.
     */
    override val viewModel get() = connectorViewModel

    /**
     * Builds a list of [WearableSetupTutorialItem]'s from a [DataSource] and the autoConnect parameter.
     * Uses a [WearableSetupTutorialViewModel] for that.
     */
    private fun buildTutorialItems(
        activity: FragmentActivity,
        dataSource: DataSource,
    ) = tutorialViewModel.buildTutorialItems(
        activity = activity,
        isConnected = autoConnect,
        dataSource = dataSource
    )

    /**
     * The screen gets the same shared view model, the prebuilt items and the current autoConnect
     * value as trackerEnabled.
     */
    private fun loadComposeView(
        model: WearableConnectorViewModel,
        items: ArrayList<WearableSetupTutorialItem>,
        dataSource: DataSource
    ) {
        binding.composeView.setContent {
            HDLTheme {
                GoogleFitConnectionProcedureScreen(
                    viewModel = model,
                    trackerEnabled = autoConnect,
                    tutorials = items,
                    dataSource = dataSource
                )
            }
        }
    }

    override val layoutId = R.layout.google_fit_connection_precudure_fragment
}
