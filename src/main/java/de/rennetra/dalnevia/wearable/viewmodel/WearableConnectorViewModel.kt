/*
 * Drives the connect, disconnect and tutorial flow for wearable data sources and publishes each
 * outcome through LiveData and Compose state. Generic connects and disconnects go through
 * WearableInteractor. Their results update the shared ConnectedWearableDataSource, plus either
 * selectedDataSource or disconnectResult. Garlerex and Google Fit connects instead use connectors
 * built by ConnectorFactory, whose callbacks fill dataSourceState or connectionResultState.
 * Activity and permission results are passed on to GoogleFitHelper, and most user actions also
 * send an analytics event.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import android.util.Log
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

import com.garlerex.connector.sdk.network.ConnectorCallback

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.model.ConnectionResult
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.WearableSetupTutorialItem
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactory
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnectorParams
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnectorParams
import de.rennetra.dalnevia.worker.GoogleFitConnectionInterface
import de.rennetra.dalnevia.worker.GoogleFitHelper

class WearableConnectorViewModel(
    private val wearableInteractor: WearableInteractor,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    private val connectorFactory: ConnectorFactory,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val trackerManager: TrackerManagerInterface,
    private val googleFitHelper: GoogleFitHelper,
    private val resourceManagerInterface: ResourceManagerInterface
) : BaseViewModel() {

    /**
     * Tutorial pages for the current flow. They are replaced through setTutorials, which also
     * rewinds pageNavigation.
     */
    @JvmField
    var tutorials: List<WearableSetupTutorialItem>? = null

    /**
     * Filled only by the Garlerex connector callback, with either Success or an Error message.
     */
    val dataSourceState = MutableLiveData<ScreenState<DataSource>>()

    /**
     * Filled only by the Google Fit listener. Values are posted, so the listener may call from any
     * thread.
     */
    val connectionResultState = MutableLiveData<ScreenState<ConnectionResult>>()

    /**
     * Holds the returned source after a successful connect, the requested source after an ATC_3
     * error, or null after any other failure.
     */
    val selectedDataSource = MutableLiveData<DataSource>()

    /**
     * True after a successful disconnect, false when the call fails.
     */
    val disconnectResult = MutableLiveData<Boolean>()

    /**
     * Compose state that starts on the first page and is advanced by moveToNextTutorial.
     */
    val pageNavigation =
        mutableStateOf(TrackerTutorialPageNavigationEnum.MOVE_TO_FIRST_PAGE)

    val enableTrackerEvent = SingleLiveEvent<Boolean>()

    val nextEvent = SingleLiveEvent<Boolean>()

    /**
     * DALNEVIA sources reuse the user token as their auth token; every other connector clears any
     * stored wearable token first.
     */
    fun connectDataSource(dataSource: DataSource) {
        if (dataSource.connector == Connector.DALNEVIA) {
            dataSource.authToken = sharedPreferenceManager.userToken
        } else {
            sharedPreferenceManager.saveWearableToken(null)
        }
        // The partner id is attached for every connector, DALNEVIA included.
        dataSource.partnerId = sharedPreferenceManager.getGarlerexPartnerId()

        // Success and failure go to onConnectSuccess and onConnectError. Both receive the original
        // dataSource along with the call's result.
        disposables.add(
            wearableInteractor.connectToDataSource(dataSource)
                .subscribe(
                    { onConnectSuccess(dataSource, it) },
                    { onConnectError(dataSource, it) }
                )
        )
    }

    /**
     * The request object is stored in ConnectedWearableDataSource, while selectedDataSource
     * publishes the object returned by the call. Three tracking calls fire in order: lov2ge, the
     * connected event tagged with the type name, then the plain connected event.
     */
    private fun onConnectSuccess(dataSource: DataSource, source: DataSource) {
        connectedWearableDataSource.setDataSource(dataSource)
        trackLov2geEvent()
        trackConnectionResult(dataSource, true)
        trackConnectedEvent()
        selectedDataSource.value = source
    }

    private fun onConnectError(dataSource: DataSource, e: Throwable) {
        // ATC_3 still marks the data source as connected.
        if (HThrowable(e).errorCode == HThrowable.ErrorCode.ATC_3) {
            connectedWearableDataSource.setDataSource(dataSource)
            selectedDataSource.value = dataSource
        } else {
            // Every other error code publishes null and leaves ConnectedWearableDataSource
            // unchanged.
            selectedDataSource.value = null
        }
    }

    /**
     * Disconnect results arrive through disconnectResult, not selectedDataSource.
     */
    fun disconnect(dataSource: DataSource) {
        disposables.add(
            wearableInteractor.disconnectFromDataSource(dataSource)
                .subscribe(
                    { onDisconnectSuccess(dataSource) },
                    { onDisconnectError(it) }
                )
        )
    }

    /**
     * Clears the shared connected source first, then tracks the disconnect and posts true.
     */
    private fun onDisconnectSuccess(dataSource: DataSource) {
        connectedWearableDataSource.setDataSource(null)
        trackConnectionResult(dataSource, false)
        disconnectResult.postValue(true)
    }

    private fun onDisconnectError(e: Throwable) {
        // A null message is logged as an empty string.
        Log.e("disconnection api call is failed ", e.localizedMessage.orEmpty())
        disconnectResult.postValue(false)
    }

    /**
     * Clears the Garlerex call flag before connecting; if the factory does not return a GarlerexConnector, nothing else
     * happens and no state is posted.
     */
    fun handleGarlerexConnection(dataSource: DataSource, firstConnect: Boolean, webView: WebView) {
        sharedPreferenceManager.setCanCallGarlerex(false)
        val garlerexConnector = connectorFactory.createConnector(dataSource) as? GarlerexConnector
        garlerexConnector?.handleDataSourceConnection(
            GarlerexConnectorParams(
                isConnected = firstConnect,
                dataSource = dataSource,
                webView = webView,
                callback = object : ConnectorCallback() {
                    // The token is copied onto the source only when connected is true. Both
                    // branches publish the same source as Success, so the state alone does not
                    // show which branch ran. Setting value directly means this callback has to run
                    // on the main thread.
                    override fun onResponse(
                        token: String?,
                        detail: String?,
                        code: Int,
                        connected: Boolean,
                        message: String?
                    ) {
                        if (connected) {
                            dataSource.authToken = token
                            dataSourceState.value = ScreenState.Success(dataSource)
                        } else {
                            dataSourceState.value = ScreenState.Success(dataSource)
                        }
                    }

                    // Only the error message is kept, and a null message becomes an empty string.
                    override fun onError(tpName: String?, detail: String?, code: Int, errorMessage: String?) {
                        dataSourceState.value = ScreenState.Error(errorMessage.orEmpty())
                    }
                }

            )
        )
    }

    fun handleGoogleFitConnection(
        dataSource: DataSource,
        connect: Boolean,
        activity: AppCompatActivity
    ) {
        // If the factory does not return a GoogleFitConnector, nothing is called and
        // connectionResultState stays unchanged.
        val googleFitConnector =
            connectorFactory.createConnector(dataSource) as? GoogleFitConnector
        googleFitConnector?.handleDataSourceConnection(
            GoogleFitConnectorParams(
                isConnected = connect,
                dataSource = dataSource,
                activity = activity,
                listener = object : GoogleFitConnectionInterface {
                    // A received token is also written onto the data source, and the result is
                    // marked as a connection.
                    override fun onMessage(accessToken: String) {
                        Log.e("", "access token received")
                        dataSource.authToken = accessToken
                        Log.e("", "notify the view that token is received")
                        connectionResultState.postValue(
                            ScreenState.Success(
                                ConnectionResult(
                                    accessToken = accessToken,
                                    isConnection = true
                                )
                            )
                        )
                    }

                    // Errors post NoData rather than an Error state, so the message appears only
                    // in the log.
                    override fun onError(e: HThrowable?) {
                        Log.e("error on access token received ", e?.localizedMessage.orEmpty())
                        connectionResultState.postValue(ScreenState.NoData)
                    }

                    // Posts an empty token with isConnection false, so observers tell this case
                    // apart from onMessage by that flag.
                    override fun onConnected() {
                        connectionResultState.postValue(
                            ScreenState.Success(
                                ConnectionResult(
                                    accessToken = "",
                                    isConnection = false
                                )
                            )
                        )
                    }
                }

            )
        )

    }

    /**
     * Reads only GoogleFitHelper's permission state.
     */
    fun isGoogleFitConnected(activity: AppCompatActivity): Boolean {
        return googleFitHelper.hasPermissions(activity)
    }

    fun trackTrackerEvent(eventName: String, dataSource: DataSource) {
        // The type name is sent as the tracker parameter, or an empty string when it is null.
        trackerManager.track(
            eventName = eventName,
            event = BIParameter(paramsPair = listOf("tracker" to dataSource.typeName.orEmpty()))
        )
    }

    fun emitNextEvent() {
        nextEvent.value = true
    }

    /**
     * Moves the current tutorial page on by one, without closing; the screen scrolls its pager itself.
     */
    fun moveToNextTutorial() {
        val pages = TrackerTutorialPageNavigationEnum.allNavigations()
        // The index is clamped to the last entry. With three entries, ordinal 0 moves to index 1,
        // and ordinal 2 stays at index 2 instead of running past the list.
        pageNavigation.value = pages[minOf(pageNavigation.value.ordinal + 1, pages.size - 1)]
    }

    /**
     * A failed enable is tracked as a connect click. The enable event is raised whatever the
     * result.
     */
    fun onTrackerEnableResult(success: Boolean) {
        if (!success) {
            trackConnectClicked()
        }
        enableTrackerEvent.value = true
    }

    /**
     * This hook and onRequestPermissionsResult pass their arguments straight to GoogleFitHelper,
     * so the host screen must forward them for the helper to see the results.
     */
    fun onActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        googleFitHelper.onActivityResult(
            activity,
            requestCode,
            resultCode,
            data
        )
    }

    fun onRequestPermissionsResult(
        activity: AppCompatActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        googleFitHelper.onRequestPermissionsResult(
            activity,
            requestCode,
            permissions,
            grantResults
        )
    }

    fun onNextClicked() {
        trackNextClicked()
    }

    fun signInGoogleFit(activity: Activity) {
        googleFitHelper.requestFitnessPermissions(activity)
    }

    fun onDataSourceSelected(dataSource: DataSource) {

    }

    /**
     * Each new list restarts at the first page, so the position from a previous flow is not
     * carried over.
     */
    fun setTutorials(tutorials: List<WearableSetupTutorialItem>) {
        this.tutorials = tutorials
        pageNavigation.value = TrackerTutorialPageNavigationEnum.MOVE_TO_FIRST_PAGE
    }

    fun trackConnectClicked() {
        disposables.add(
            trackerManager.track(
                eventName = FirebaseEventNameEnum.HumConnectTrackerClicked.eventName
            )
        )
    }

    /**
     * Maps the flag to the connected or disconnected event name and sends it with the tracker type
     * name. For example, a successful disconnect calls this with false.
     */
    fun trackConnectionResult(dataSource: DataSource, isConnected: Boolean) {
        val eventName = if (isConnected) {
            FirebaseEventNameEnum.TRACKER_CONNECTED.eventName
        } else {
            FirebaseEventNameEnum.TRACKER_DISCONNECTED.eventName
        }
        trackTrackerEvent(eventName, dataSource)
    }

    fun trackLov2geEvent() {
        // The event name is a literal string, not an enum entry.
        trackerManager.track(eventName = "lov2ge")
    }

    fun trackConnectedEvent() {
        disposables.add(
            trackerManager.track(
                eventName = FirebaseEventNameEnum.HumTrackerConnected.eventName
            )
        )
    }

    fun trackNextClicked() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.HumNextTrackerClicked.eventName))
    }

    /**
     * Without activity-recognition permission, the action is handed to the connect dialog instead
     * of being run here. With the permission, the action runs at once on the caller's thread.
     */
    fun checkGoogleFitOrRun(
        activity: Activity,
        anchorView: ViewGroup?,
        onSuccessAction: () -> Unit
    ) {
        if (!googleFitHelper.hasActivityRecognitionPermission(activity)) {
            googleFitHelper.showConnectDialog(
                activity,
                anchorView,
                onSuccessAction
            )
        } else {
            onSuccessAction.invoke()
        }
    }
}
