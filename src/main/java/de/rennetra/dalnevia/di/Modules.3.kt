package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.features.wearable.WearableInteractorImpl
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapter
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapterHelper
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactory
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupViewModel
import org.koin.dsl.module.module

/**
 * Koin module for the wearable screens. The two single definitions hand every caller the same
 * instance, so connected-source state and the connector builder are shared.
 */
private val wearableModule = module(definition = {
    single<ConnectedWearableDataSource>() {
        ConnectedWearableDataSource()
    }
    single<GarlerexCoreConnectorBuilder>() {
        GarlerexCoreConnectorBuilder()
    }
    factory<WearableInteractor>() {
        WearableInteractorImpl(get())
    }
    factory<DataSourcesAdapterHelper>() {
        DataSourcesAdapterHelper()
    }
    factory<DataSourcesAdapter>() {
        DataSourcesAdapter(get())
    }
    factory<GarlerexConnector>() {
        GarlerexConnector()
    }
    factory<GoogleFitConnector>() {
        GoogleFitConnector()
    }
    factory<ConnectorFactory>() {
        ConnectorFactory()
    }
    factory<TrackerViewModel>() {
        // Koin fills the six get() arguments by type in constructor order; every type must be
        // defined in a loaded module, or resolution fails when the model is created.
        TrackerViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }
    factory<WearableSetupViewModel>() {
        WearableSetupViewModel()
    }
    factory<WearableConnectorViewModel>() {
        WearableConnectorViewModel(get(), get())
    }
    factory<ConnectedTrackerInfoViewModel>() {
        ConnectedTrackerInfoViewModel(get())
    }
})
