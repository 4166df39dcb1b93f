/*
 * Loads a weekly progress timeline, activity highlights and a shareable image from three use
 * cases, and exposes each one as observable screen state. Screen events enter through onEvent. It
 * picks a request, launches a coroutine in viewModelScope and maps each Result from the use case's
 * flow into a ScreenState. The timeline and the highlight cards are held in Compose MutableState,
 * while the loading flag and the sharing intent go through LiveData. analyticsType is read by
 * every load and every tracking call, and a null value is sent or tracked as an empty string where
 * the code applies orEmpty or the elvis operator.
 */
package de.rennetra.dalnevia.progress.ui.screens

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimelineRequestType
import de.rennetra.dalnevia.progress.domain.usecase.GetActivityHighlightsUseCase
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase
import de.rennetra.dalnevia.progress.domain.usecase.GetSharingImageUseCase
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ActivityHighlightsPresenterMapper
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressWeeklyTimeLineDomainToPresenter
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.WeeklyProgressTimeLine
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.utils.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class ProgressDetailsViewModel @Inject constructor(
     private val useCase: GetProgressDetailsUseCase,
     private val mapper: ProgressWeeklyTimeLineDomainToPresenter,
     private val activityHighlightsUseCase: GetActivityHighlightsUseCase,
     private val highlightsMapper: ActivityHighlightsPresenterMapper,
     private val trackerManager: TrackerManagerInterface,
     private val commonUtilsInterface: CommonUtilsInterface,
     private val getSharingImageUseCase: GetSharingImageUseCase,
     private val timeLineTracker: TimeLineViewTracker,

    ) :
    BaseViewModel() {

    /**
     * Read at the moment each event is handled, so changing it affects only later loads and
     * tracking calls, not flows that are already being collected.
     */
    var analyticsType: String? = null

    /**
     * Starts in Loading, so the screen shows the loading state until the first timeline emission
     * is mapped.
     */
    private val _weeklyTimeLineState =
        mutableStateOf<ScreenState<WeeklyProgressTimeLine>>(ScreenState.Loading)
    val weeklyTimeLineState: MutableState<ScreenState<WeeklyProgressTimeLine>> =
        _weeklyTimeLineState


    /**
     * Starts in Loading and is replaced only by loadActivityHighlights, with Success holding the
     * mapped cards or Error holding an empty message.
     */
    private val _overViewCardsState = mutableStateOf<ScreenState<List<OverViewCardProperties>>>(ScreenState.Loading)
    val overViewCardsState: MutableState<ScreenState<List<OverViewCardProperties>>> = _overViewCardsState

    /**
     * Set to true on construction and after each successful load, and to false after each failed
     * load of either the timeline or the highlights.
     */
    private val _loadingLiveData : MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData : MutableLiveData<Boolean> = _loadingLiveData

    /**
     * Emits Loading, then either the view intent for the image or an error carrying the error
     * code when there is one.
     */
    val sharingIntentLiveData = MutableLiveData<ScreenState<Intent>>()

    /**
     * No data request starts here, so the first load waits for an event sent through onEvent.
     */
    init {
        val eventsParams = HashMap<String, Any>()
        _loadingLiveData.value = true


    }

    /**
     * collectLatest cancels the handling of an older emission when a newer one arrives. Each call
     * launches its own collector, and every collector writes to the same cards state.
     */
    private fun loadActivityHighlights(type: String) {
        viewModelScope.launch {
            activityHighlightsUseCase.getActivityHighlights(type).collectLatest { response ->
                _overViewCardsState.value = when (response) {
                    is Result.Success -> {
                        _loadingLiveData.value = true
                        ScreenState.Success(highlightsMapper.toOverViewCards(response.data))
                    }
                    is Result.Error -> {
                         _loadingLiveData.value = false
                        ScreenState.Error("")
                    }
                }
            }
        }
    }

    /**
     * Always yields exactly one "type" pair, so the parameter is present even when analyticsType
     * is null.
     */
    private fun buildTrackingParams(): List<Pair<String,String>> {
        return listOf(Pair("type", analyticsType.orEmpty()))
    }

    /**
     * Previous and Next do not reset the timeline state to Loading before calling this, so the old
     * week stays visible until the new emission replaces it.
     */
    private fun loadData(
        date: String?,
        type: WeeklyProgressTimeWeekType,
        progressWeeklyTimeLineRequestType: WeeklyProgressTimelineRequestType,
        analyticsType: String
    ) {
        viewModelScope.launch {
            useCase.getProgressDetails(
                date,
                type,
                progressWeeklyTimeLineRequestType,
                analyticsType
            ).collectLatest { response ->
                _weeklyTimeLineState.value = when (response) {
                    is Result.Success -> {

                        _loadingLiveData.value = true
                        ScreenState.Success(mapper.mapDomain(response.data))
                    }
                    is Result.Error -> {
                         _loadingLiveData.value = false
                        ScreenState.Error("")
                    }
                }
            }
        }
    }

    /**
     * skipTracking suppresses only the navigation analytics event, never the data load. For
     * example, Next with skipTracking true still requests the NEXT page but never reaches the
     * tracker.
     */
    fun onEvent(
        event: ProgressDetailsEvents,
        skipTracking: Boolean = false
    ) {
        when (event) {
            is ProgressDetailsEvents.Previous -> {
                loadData(
                    event.date,
                    event.weekType,
                    WeeklyProgressTimelineRequestType.PREVIOUS,
                    analyticsType ?: ""
                )
                trackTimelineNavigation(event.weekType, event.date, skipTracking)
            }
            is ProgressDetailsEvents.Next -> {
                loadData(
                    event.date,
                    event.weekType,
                    WeeklyProgressTimelineRequestType.NEXT,
                    analyticsType ?: ""
                )
                trackTimelineNavigation(event.weekType, event.date, skipTracking)
            }
            is ProgressDetailsEvents.Current -> {
                // The shown week is cleared before reloading. Because the request passes a null
                // date with THIS_WEEK, the use case decides which week is current.
                _weeklyTimeLineState.value = ScreenState.Loading
                loadData(
                    null,
                    WeeklyProgressTimeWeekType.THIS_WEEK,
                    WeeklyProgressTimelineRequestType.PREVIOUS,
                    analyticsType ?: ""
                )
                // The week type is fixed to THIS_WEEK, but the label is built from the date
                // carried by the Current event itself.
                trackTimelineNavigation(
                    WeeklyProgressTimeWeekType.THIS_WEEK,
                    event.date,
                    skipTracking
                )
            }
            is ProgressDetailsEvents.GetActivityHighlight -> {
                // The highlights request uses analyticsType as its type, with null replaced by an
                // empty string.
                loadActivityHighlights(analyticsType ?: "")
            }
            is ProgressDetailsEvents.OnSharingButtonClicked -> {
                // Loading is published, and the share is tracked, before the image request starts.
                sharingIntentLiveData.value = ScreenState.Loading
                trackProgressShare()
                viewModelScope.launch {
                    // Unlike the other loads, analyticsType is passed here unchanged and may be
                    // null.
                    getSharingImageUseCase.getSharingImage(analyticsType)
                        .collectLatest { b64SharingImageRes ->
                            when(b64SharingImageRes) {
                                is Result.Error -> {
                                    // An error with no errorCode still sets an error state, just
                                    // without a code.
                                    sharingIntentLiveData.value = b64SharingImageRes.errorCode?.let {
                                        ScreenState.Error("", it)
                                    } ?: ScreenState.Error("")
                                }
                                is Result.Success -> {
                                    // The data from a successful result is turned into an Intent
                                    // by createViewIntent before it is published.
                                    sharingIntentLiveData.value =
                                        ScreenState.Success(commonUtilsInterface.createViewIntent(b64SharingImageRes.data))
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * When skipTracking is true, the method returns before the week label is formatted, so the
     * tracker is never touched. Otherwise the label from timeLineTracker becomes start_date, next
     * to the type.
     */
    private fun trackTimelineNavigation(
        weekType: WeeklyProgressTimeWeekType,
        date: String,
        skipTracking: Boolean
    ) {
        if (skipTracking) return
        val startDate = timeLineTracker.formatWeekLabel(date, weekType)
        val properties = listOf(
            Pair("start_date", startDate),
            Pair("type", analyticsType.orEmpty())
        )
        trackEvent(FirebaseEventNameEnum.HumWeekProgressDetails.eventName, properties)
    }

    /**
     * A null properties list gives a null BIParameter, so the event is tracked without parameters.
     * The returned value is added to the disposables inherited from BaseViewModel.
     */
    private fun trackEvent(eventName: String, properties: List<Pair<String, String>>?) {
        val biParameter = properties?.let { BIParameter(paramsPair = it) }
        disposables.add(trackerManager.track(eventName, biParameter))
    }

    /**
     * Public so the screen can report this event directly, using the single "type" parameter from
     * buildTrackingParams.
     */
    fun trackProgressInfo() {
        trackEvent(FirebaseEventNameEnum.HumProgressInfo.eventName, buildTrackingParams())
    }

    /**
     * Also called from the sharing branch of onEvent, so every share request is tracked once,
     * before the image is fetched.
     */
    fun trackProgressShare() {
        trackEvent(FirebaseEventNameEnum.HumProgressShare.eventName, buildTrackingParams())
    }

}
