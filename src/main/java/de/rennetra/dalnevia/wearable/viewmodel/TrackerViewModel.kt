/*
 * Drives the tracker list screen. It loads the available data sources, works out which one is
 * connected, and turns clicks into navigation, one-shot events and analytics. The smartphone and
 * wearable header texts are built once in init as Compose state. fetchConnectedDataSource decides
 * the connected source from the server answer and, for most sources, a Garlerex sync, and each
 * path that publishes writes the same value to ConnectedWearableDataSource and
 * connectedSourceLiveData. matchesSelectedSource reads that LiveData, so it reflects only what the
 * last fetch or disconnect published.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R
import com.garlerex.connector.sdk.model.user.UserInformation

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.DataSourceKt.DALNEVIA_GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.model.DataSourceKt.GOOGLE_FIT_ID
import de.rennetra.dalnevia.wearable.model.GoogleFitConnectionParameters
import de.rennetra.dalnevia.wearable.model.PlatformType
import de.rennetra.dalnevia.wearable.model.SmartPhoneTrackerListUIData
import de.rennetra.dalnevia.wearable.model.WearableListHeader
import de.rennetra.dalnevia.wearable.ui.view.fragment.NewWearableListFragmentDirections
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.worker.GoogleFitHelper
import de.rennetra.dalnevia.worker.GarlerexConnectedSources

class TrackerViewModel(
    private val wearableInteractor: WearableInteractor,
    private val googleFitHelper: GoogleFitHelper,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    private val resourceManagerInterface: ResourceManagerInterface,
    private val trackerManagerInterface: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
) : BaseViewModel() {
    /**
     * Moves to Loading, then to Success or Error, on each loadDataSources call.
     */
    val dataSourcesState = MutableLiveData<ScreenState<List<DataSource>>>()
    /**
     * Holds the currently connected source, or null when none is connected or the new Garlerex
     * environment is on with Garlerex calls allowed.
     */
    val connectedSourceLiveData = MutableLiveData<DataSource?>()
    /**
     * Private mutable Compose state, exposed read-only through smartPhoneListUiState and set once
     * in init.
     */
    private val smartPhoneListState = mutableStateOf<SmartPhoneTrackerListUIData?>(null)
    var smartPhoneListUiState: State<SmartPhoneTrackerListUIData?> = smartPhoneListState
        private set
    /**
     * Fired by selectDefaultSource, and by onDataSourceClicked for sources that do not take the
     * Google Fit flow.
     */
    var dataSourceSelectedEvent: SingleLiveEvent<DataSource> = SingleLiveEvent()
    /**
     * Private mutable Compose state, exposed read-only through wearableHeader and set once in
     * init.
     */
    private val wearableHeaderState = mutableStateOf<WearableListHeader?>(null)
    var wearableHeader: State<WearableListHeader?> = wearableHeaderState
        private set
    /**
     * Set to true only by postPrompt.
     */
    var promptEvent = SingleLiveEvent<Boolean>()

    /**
     * Both texts are built at construction, so both states are non-null before the view first
     * reads them.
     */
    init {
        smartPhoneListState.value = buildSmartPhoneList()
        wearableHeaderState.value = buildWearableHeader()
    }

    fun loadDataSources() {
        dataSourcesState.setValue(ScreenState.Loading)
        disposables.add(wearableInteractor.getAvailableDataSources()
            .subscribe({ result ->
                if (result == null) {
                    dataSourcesState.setValue(ScreenState.Success(emptyList()))
                } else {
                    dataSourcesState.setValue(ScreenState.Success(result))
                }

            }, {
                // Falls back to an empty message when the throwable has no localized message.
                dataSourcesState.setValue(ScreenState.Error(errorMessage = it.localizedMessage.orEmpty()))
            }))

    }

    /**
     * In the new Garlerex environment, when Garlerex may be called, the source is treated as
     * disconnected without asking the server.
     */
    fun fetchConnectedDataSource() {
        if (sharedPreferenceManager.isNewGarlerex && sharedPreferenceManager.canCallGarlerex()) {
            // The shared holder and the LiveData are cleared together here, as in every other
            // branch that publishes.
            connectedWearableDataSource.setDataSource(null)
            connectedSourceLiveData.setValue(null)
        } else {
            disposables.add(wearableInteractor.getConnectedDataSource().subscribe({
                // Sources from the DALNEVIA connector or the iOS platform are trusted as reported.
                // All other sources, including a null result, are checked against Garlerex first.
                if (it?.connector == Connector.DALNEVIA || it?.platformType == PlatformType.IOS) {
                    connectedWearableDataSource.setDataSource(it)
                    connectedSourceLiveData.setValue(it)
                } else {
                    // A null result also reaches this branch, because it?.connector and
                    // it?.platformType are then null, and the Garlerex check then looks for a null
                    // id.
                    checkIfGarlerexSourceIsConnected(it)
                }
            }, {
                // A failed request is treated as no connected source.
                connectedWearableDataSource.setDataSource(null)
                connectedSourceLiveData.setValue(null)
            }))
        }

    }

    // Publishes the source only if Garlerex lists it among the user's connected sources.
    private fun checkIfGarlerexSourceIsConnected(source: DataSource?) {
        // The answer comes only through the callback, so nothing is published until syncGarlerex
        // calls setUserInformation.
        googleFitHelper.syncGarlerex(object : GarlerexConnectedSources {
            override fun setUserInformation(user: UserInformation?) {
                // Example: for a source with id 7 and a user whose connectedSources holds an entry
                // with dataSource 7, a match is found and the source is published. A null user or
                // no matching entry clears the connection instead.
                val filterSources = user?.let { info ->
                    info.connectedSources.firstOrNull {
                        it.dataSource == source?.id
                    }
                }

                if (filterSources != null) {
                    connectedWearableDataSource.setDataSource(source)
                    connectedSourceLiveData.setValue(source)
                } else {
                    connectedWearableDataSource.setDataSource(null)
                    connectedSourceLiveData.setValue(null)
                }

            }
        })
    }

    /**
     * Returns the first source that is not a Garlerex source, or the Garlerex source with id 40. Uses
     * the same rule as isDefaultGarlerexSource and must stay in step with it.
     */
    fun findDefaultGarlerexSource(dataSource: List<DataSource>): DataSource? {
        // forEach is inline, so the return inside it leaves the function at the first match. An
        // empty list or no match gives null.
        dataSource.forEach { source ->
            if (source.connector != Connector.GARLEREX || source.id == GOOGLE_FIT_ID) {
                return source
            }
        }

        return null
    }

    /**
     * Changes the passed objects in place. Each default source loses its image and is renamed, and
     * the sort below then uses the new name's length.
     */
    fun getShorted(dataSource: List<DataSource>):List<DataSource> {
      dataSource.forEach { source ->
          if(isDefaultGarlerexSource(source)){
              source.imagePath=null
              source.typeName = resourceManagerInterface.getFormattedString(R.string.another_fitness_wearable)

          }
      }
       // Sorts by name length, shortest first. A null typeName sorts before any name, and equal
       // lengths keep their input order. Example: names of 6, 5 and 6 letters come out as the
       // 5-letter name, then the two 6-letter names in their original order.
       return dataSource.sortedBy { it.typeName?.length }
    }

    /**
     * googleFitTitle formats one string with a second one, the Google Fit name, as its argument.
     */
    private fun buildSmartPhoneList(): SmartPhoneTrackerListUIData {
        return SmartPhoneTrackerListUIData(
            title = resourceManagerInterface.getFormattedString(R.string.activity_tracking_smartphone),
            googleFitImage = resourceManagerInterface.getDrawable(R.drawable.google_fit_logo),
            googleFitTitle = resourceManagerInterface.getFormattedString(
                R.string.connect_to_tracker_android,
                resourceManagerInterface.getFormattedString(R.string.google_fit)
            ),
            byIntentTitle = resourceManagerInterface.getFormattedString(R.string.google_fit_not_installed),
            byIntentButtonTitle = resourceManagerInterface.getFormattedString(R.string.download_google_fit),
            titleTwo = resourceManagerInterface.getFormattedString(R.string.connect_wearable_android),
            description = resourceManagerInterface.getFormattedString(R.string.connect_wearable_descr_android),
        )
    }

    private fun buildWearableHeader(): WearableListHeader {
        return WearableListHeader(
            title = resourceManagerInterface.getFormattedString(R.string.activity_tracking_wearable),
            description = resourceManagerInterface.getFormattedString(
                R.string.activity_tracking_wearable_subtitle_android,
                "active365"
            )
        )
    }

    fun postPrompt() {
        promptEvent.setValue(true)

    }

    /**
     * Compares the two typeName values case-sensitively. With no connected source, the result is
     * true only for a source whose typeName is null, because null equals null.
     */
    fun matchesSelectedSource(dataSource: DataSource): Boolean {
        val selectedSourceName = connectedSourceLiveData.value?.typeName
        val currentSourceName = dataSource.typeName
        return currentSourceName.equals(selectedSourceName)
    }

    /**
     * Example: a non-Garlerex source counts as default whatever its id, while a Garlerex source
     * counts only when its id equals GOOGLE_FIT_ID.
     */
    fun isDefaultGarlerexSource(dataSource: DataSource) =
        dataSource.connector != Connector.GARLEREX || dataSource.id == GOOGLE_FIT_ID

    fun selectDefaultSource(dataSource: List<DataSource>) {
        // The Google Fit click is tracked even when the list holds no default source, and in that
        // case no event fires.
        trackConnectGoogleFitClicked()
        findDefaultGarlerexSource(dataSource)?.let {
            dataSourceSelectedEvent.setValue(it)
        }


    }

    fun onDataSourceClicked(dataSource: DataSource) {
        // Garlerex id 40 and id 10001 go to the Google Fit connection flow. Every other source is
        // handed to the view through dataSourceSelectedEvent.
        if ((dataSource.connector == Connector.GARLEREX && dataSource.id == GOOGLE_FIT_ID) || dataSource.id == DALNEVIA_GOOGLE_FIT_ID) {
            // This branch records the another-wearable event, while the else branch records the
            // connect-wearable event.
            trackAnotherWearableClicked()
           val action = NewWearableListFragmentDirections.actionWearableListToGoogleFitConnectionProcedure(
                GoogleFitConnectionParameters(true)
            )
            navigate(action)
        } else {
            trackConnectWearableClicked()
            dataSourceSelectedEvent.setValue(dataSource)
        }
    }

    /**
     * Each track method sends one named analytics event and adds the returned subscription to
     * disposables.
     */
    fun trackAnotherWearableClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumAnotherWearableClicked.eventName
        ))
    }

    fun trackConnectGoogleFitClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumConnectGoogleFitTracker.eventName
        ))
    }
    fun trackConnectWearableClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumConnectTrackerWearable.eventName
        ))
    }

    fun trackDownloadGoogleFitClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumDownloadGoogleFit.eventName
        ))
    }

    fun trackFitnessWearableDetailClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumFitnessWearableDetail.eventName
        ))
    }

    fun trackGooglefitDetailClicked() {
        disposables.add(trackerManagerInterface.track(
            FirebaseEventNameEnum.HumGooglefitDetail.eventName
        ))
    }

    /**
     * Clears the connection only in the new Garlerex environment when Garlerex may be called.
     * Returns true when it was cleared, so the caller can tell whether anything happened.
     */
    fun tryDisconnect(): Boolean {
        return if (sharedPreferenceManager.isNewGarlerex && sharedPreferenceManager.canCallGarlerex()) {
            connectedWearableDataSource.setDataSource(null)
            connectedSourceLiveData.setValue(null)
            true
        } else {
            false
        }

    }

    /**
     * Same condition and effect as tryDisconnect, for callers that do not need the result.
     */
    fun disconnectIfConnected() {
        if (sharedPreferenceManager.isNewGarlerex && sharedPreferenceManager.canCallGarlerex()) {
            connectedWearableDataSource.setDataSource(null)
            connectedSourceLiveData.setValue(null)
        }
    }

}
