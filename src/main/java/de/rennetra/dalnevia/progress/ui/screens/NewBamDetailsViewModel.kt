/*
 * Runs a progress-details screen for one activity type: it loads a weekly timeline, activity
 * highlight cards and a shareable image, and it sends analytics events. Screen actions arrive
 * through onEvent, which chooses the week parameters and then calls getData, the highlights use
 * case or the sharing use case, and logs tracking. Each use case returns a flow of Result values,
 * which are turned into ScreenState and stored in Compose state (timeline, overview cards) or
 * LiveData (loading flag, share intent). The screen sets activityType before sending events; while
 * it is null, requests and tracking use an empty string, except the sharing request, which
 * receives it unchanged.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import android.content.Intent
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
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.BAMTimeLineMapperDomainToPresenter
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.NewBAMTimeLineUI
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressDetailsEvents
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.utils.ScreenState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NewBamDetailsViewModel @Inject constructor(
    private val useCase: GetProgressDetailsUseCase,
    private val timeLineMapper: BAMTimeLineMapperDomainToPresenter,
    private val highlightsMapper: ActivityHighlightsPresenterMapper,
    private val activityHighlightsUseCase: GetActivityHighlightsUseCase,
    private val getSharingImageUseCase: GetSharingImageUseCase,
    private val commonUtilsInterface: CommonUtilsInterface,
    private val timeLineTracker: TimeLineViewTracker,
    private val trackerManager: TrackerManagerInterface,
) : BaseViewModel() {

    /**
     * Read each time an event is handled or tracked, so a change applies only to later requests,
     * not to collections already running.
     */
    var activityType: String? = null

    /**
     * Starts as Loading so the screen shows progress before the first result. Each emission from
     * getData then replaces it with Success or Error.
     */
    private val _timeLineState = mutableStateOf<ScreenState<NewBAMTimeLineUI>>(ScreenState.Loading)
    /**
     * Exposes the same MutableState object, so callers can write to it too; onEvent does this for
     * the Current event.
     */
    val timeLineState = _timeLineState

    private val _overViewCards = mutableStateOf<ScreenState<List<OverViewCardProperties>>>(ScreenState.Loading)

    val overViewCards = _overViewCards

    /**
     * Has no initial value, so it holds null until the first timeline result. It is set true only
     * when a successful response has a non-null bamRegular and false on an error; a success with a
     * null bamRegular keeps the previous value.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading

    /** The share action is offered once the timeline has loaded, not while it loads. */
    val shareVisibility: LiveData<Boolean> = _loading.map { loaded -> loaded }

    /**
     * Each share click sets this to Loading, then to Success wrapping a view intent or to Error.
     */
    private val _shareIntent: MutableLiveData<ScreenState<Intent>> =
        MutableLiveData()
    val shareIntent = _shareIntent

    /**
     * Each call starts its own collection in viewModelScope, and collectLatest cancels only the
     * handling of a replaced value within that one flow.
     */
    private fun getActivityHighLights(activityType: String) {
        viewModelScope.launch {
            activityHighlightsUseCase.getActivityHighlights(activityType).collectLatest { result ->
                this@NewBamDetailsViewModel._overViewCards.value = when (result) {
                    is Result.Success -> {

                        ScreenState.Success(
                            highlightsMapper.toDetailedOverViewCards(
                                result.data
                            )
                        )

                    }

                    is Result.Error -> {

                        // The message is empty and nothing from the Result.Error is copied, so the
                        // screen can only tell that loading failed.
                        ScreenState.Error("")
                    }
                }

            }
        }
    }

    /**
     * Passes its arguments straight to the use case; a null date is what the current-week request
     * sends.
     */
    fun getData(
        date: String?,
        weekType: WeeklyProgressTimeWeekType,
        requestType: WeeklyProgressTimelineRequestType,
        activityType: String
    ) {
        viewModelScope.launch {
            useCase.getProgressDetails(
                weekPeriod = date,
                timeWeekType = weekType,
                timelineRequestType = requestType,
                activityType = activityType
            )
                .collectLatest { response ->
                    this@NewBamDetailsViewModel._timeLineState.value = when (response) {
                        is Result.Success -> {
                            // The loading flag depends only on bamRegular, but a Success state is
                            // built below whether or not bamRegular is null.
                            if (response.data.bamRegular != null) {
                                this@NewBamDetailsViewModel._loading.setValue(true)
                            }

                            // The mapper receives the whole response data, not just bamRegular.
                            ScreenState.Success(
                                timeLineMapper.toTimeLineUI(
                                    response.data,

                                    )
                            )
                        }

                        is Result.Error -> {
                            // setValue must run on the main thread; this block runs in
                            // viewModelScope, which dispatches on the main thread.
                            this@NewBamDetailsViewModel._loading.setValue(false)
                            ScreenState.Error("")
                        }
                    }

                }
        }
    }

    /**
     * When isPager is true, the week still loads but no week-view event is tracked. Previous and
     * Next pass on the event's own date and week type.
     */
    fun onEvent(events: ProgressDetailsEvents, isPager: Boolean = false) {
        when (events) {

            is ProgressDetailsEvents.Previous -> {
                getData(
                    date = events.date,
                    weekType = events.weekType,
                    requestType = WeeklyProgressTimelineRequestType.PREVIOUS,
                    activityType = activityType ?: ""
                )
                trackWeekView(events.weekType, events.date, isPager)
            }

            is ProgressDetailsEvents.Current -> {
                // Only Current resets the timeline to Loading first; Previous and Next keep the
                // old timeline visible until the new result arrives.
                timeLineState.value = ScreenState.Loading
                // Asks for THIS_WEEK with a null date and the PREVIOUS request type; the tracked
                // date still comes from the event.
                getData(
                    date = null,
                    weekType = WeeklyProgressTimeWeekType.THIS_WEEK,
                    requestType = WeeklyProgressTimelineRequestType.PREVIOUS,
                    activityType = activityType ?: ""
                )
                trackWeekView(
                    WeeklyProgressTimeWeekType.THIS_WEEK,
                    events.date,
                    isPager
                )
            }

            is ProgressDetailsEvents.Next -> {
                getData(
                    date = events.date,
                    weekType = events.weekType,
                    requestType = WeeklyProgressTimelineRequestType.NEXT,
                    activityType = activityType ?: ""
                )
                trackWeekView(events.weekType, events.date, isPager)
            }

            is ProgressDetailsEvents.GetActivityHighlight -> {
                getActivityHighLights(activityType = activityType ?: "")
            }

            is ProgressDetailsEvents.OnSharingButtonClicked -> {
                // Loading is set before tracking and before the request, so an observer can show
                // progress at once. The share event is logged on every click, whatever the
                // outcome.
                shareIntent.setValue(ScreenState.Loading)
                trackProgressShare()
                viewModelScope.launch {
                    getSharingImageUseCase.getSharingImage(activityType)
                        .collectLatest {
                            when (it) {
                                is Result.Success -> {
                                    // The image data from the use case is turned into a view
                                    // intent by the shared utilities.
                                    shareIntent.setValue(
                                        ScreenState.Success(commonUtilsInterface.createViewIntent(it.data))
                                    )
                                }
                                is Result.Error -> {
                                    // An error without an errorCode still posts an error, just
                                    // without a code.
                                    shareIntent.setValue(
                                        it.errorCode?.let { code ->
                                            ScreenState.Error("", errorCode = code)
                                        } ?: ScreenState.Error("")
                                    )
                                }
                            }
                        }
                }
            }
        }

    }


    /**
     * Example: with isTriggeredByPager false and activityType null, the event carries start_date
     * set to the formatted week label and type set to an empty string.
     */
    private fun trackWeekView(
        weekType: WeeklyProgressTimeWeekType,
        date: String,
        isTriggeredByPager: Boolean
    ) {
        if (!isTriggeredByPager) {
            val formattedWeekLabel: String = timeLineTracker.formatWeekLabel(date, weekType)
            val items: MutableList<Pair<String, String>> = mutableListOf(
                Pair("start_date", formattedWeekLabel),
                Pair("type", activityType ?: "")
            )

            trackEvent(
                event = FirebaseEventNameEnum.HumWeekProgressDetails.eventName,
                params = items
            )
        }
    }




    /**
     * The value returned by track is added to the disposables inherited from BaseViewModel. A null
     * params list means no BIParameter is passed, but every caller here passes a non-null list.
     */
    private fun trackEvent(event: String, params: List<Pair<String, String>>?) {
        disposables.add(
            trackerManager.track(
                event,
                params?.let { BIParameter(paramsPair = it) }
            )
        )
    }

    /**
     * Returns a list of tracking parameters for analytics events.
     *
     * @return A list of key-value pairs representing the tracking parameters.
     */
    private fun getTrackingParams(): List<Pair<String, String>> {
        return listOf(
            Pair("type", activityType ?: "")
        )
    }

    /**
     * Sends the same single type parameter as the share event, under a different event name.
     */
    fun trackProgressInfo() {
        trackEvent(
            event = FirebaseEventNameEnum.HumProgressInfo.eventName,
            params = getTrackingParams()
        )
    }

    /**
     * onEvent calls this on each share click before the image is requested.
     */
    fun trackProgressShare() {
        trackEvent(
            event = FirebaseEventNameEnum.HumProgressShare.eventName,
            params = getTrackingParams()
        )
    }

}
