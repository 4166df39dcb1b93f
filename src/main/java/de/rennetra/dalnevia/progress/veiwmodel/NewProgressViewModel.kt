/*
 * Backs the progress screen by loading one combined progress result and splitting it into Compose
 * state holders for rings, score cards, activity cards, tracker info and the BAM summary. A
 * LiveData screen state reports whether that load is loading, has no data or succeeded. A separate
 * call fetches BAM status and emits it once through a single live event. Tracking calls turn an
 * activity type string into an analytics event name and hand the tracker manager's returned
 * disposable to the base class's disposables. The state holders and rings stay at their defaults
 * until getProgressScreenData has collected a result.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.ScoreCardProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.components.progress.properties.Ring
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.challenge.model.TrackerDetails
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork
import de.rennetra.dalnevia.progress.domain.usecase.GetBAMUseCaseImpl
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.progress.ui.mapper.ActivityCardmapper
import de.rennetra.dalnevia.progress.ui.mapper.BAMStateName
import de.rennetra.dalnevia.progress.ui.mapper.BAMStatusUI
import de.rennetra.dalnevia.progress.ui.mapper.NewBAMMainUI
import de.rennetra.dalnevia.progress.ui.mapper.NewBAMMainUIMapper
import de.rennetra.dalnevia.progress.ui.mapper.TrackerMapper
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressScoreCardMapper
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressUIMapper
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.utils.ScreenState
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class NewProgressViewModel @Inject constructor(
    private val progressModuleUseCase: ProgressModuleUseCase,
    private val mapper: WeeklyProgressUIMapper,
    private val scorecardMapper: WeeklyProgressScoreCardMapper,
    private val activityCardmapper: ActivityCardmapper,
    private val trackerMapper: TrackerMapper,
    private val trackerManager: TrackerManagerInterface,
    private val newBAMUiMapper: NewBAMMainUIMapper,
    private val appConfig: AppConfig,
    private val bamUseCaseImpl: GetBAMUseCaseImpl
) : BaseViewModel() {
    /**
     * Filled by applyWeeklyProgressScores, with the recommended minutes stored as text per
     * progress type. Entries are overwritten but never removed, so types from earlier loads stay
     * in the map.
     */
    val recommendedMinutesByType: HashMap<WeeklyProgressType, String> = hashMapOf()

    /**
     * True only when both card lists are empty. A reload whose sections are all null therefore
     * switches to NoData only if no cards from an earlier load are still on screen.
     */
    private fun isEmptyState(): Boolean {
        return activityCardsStateView.value.isEmpty() && scoreCardsStateView.value.isEmpty()
    }

    fun getBAMDetails() {
        viewModelScope.launch {
            // Only Success results with non-null data update bamStatusEvent; every other result is
            // ignored.
            bamUseCaseImpl.getBamDetails().collect { result ->
                if (result is Result.Success) {
                    val data = result.data
                    data?.let {
                        bamStatusEvent.value = BAMStatusUI(
                            data.activityDataType ?: "",
                            try {
                                // A null bamState, or a name with no matching constant, makes
                                // valueOf throw. The catch turns that into null, which falls back
                                // to EMPTY.
                                BAMStateName.valueOf(data.bamState ?: "")
                            } catch (e: Exception) {
                                null
                            }
                                ?: BAMStateName.EMPTY
                        )
                    }
                }
            }
        }
    }

    private val mutableScreenState = MutableLiveData<ScreenState<Unit>>()
    val screenState: LiveData<ScreenState<Unit>> = mutableScreenState

    /**
     * Starts at Loading. It is reset to Loading for each collected emission and becomes Success
     * only when weekly progress is present or the flow fails.
     */
    private val ringsState = mutableStateOf<ScreenState<List<Ring>>>(ScreenState.Loading)
    val ringsStateView: MutableState<ScreenState<List<Ring>>> = ringsState

    private val scoreCardsState = mutableStateOf<List<ScoreCardProperties>>(emptyList())
    val scoreCardsStateView: MutableState<List<ScoreCardProperties>> = scoreCardsState

    private val activityCardsState = mutableStateOf<List<ActivityCardProperties>>(emptyList())
    val activityCardsStateView: MutableState<List<ActivityCardProperties>> = activityCardsState
    private val bamDetailsLiveData = MutableLiveData<BAMDetails>()
    private val bamMainState = mutableStateOf<NewBAMMainUI?>(null)

    val bamMainStateView: MutableState<NewBAMMainUI?> = bamMainState
    private val trackerInfoState = mutableStateOf<TrackerInfo?>(null)

    val trackerInfoStateView: MutableState<TrackerInfo?> = trackerInfoState

    /**
     * Holds the last mapped rings so the failure path can still show them. It stays an empty list
     * until weekly progress first arrives.
     */
    var rings = listOf<Ring>()
    /**
     * Each BAM status is delivered once rather than replayed to new observers.
     */
    val bamStatusEvent =
        SingleLiveEvent<BAMStatusUI>()

    /**
     * The type is uppercased before lookup, so "steps" matches STEPS and yields the walking event.
     * The else branch covers any remaining constants by reporting exercise progress.
     */
    private fun toEventName(type: String): String {
        // Unknown activity types are tracked as educational progress
        val activityType = try {
            ActivityTypes.valueOf(type.uppercase())
        } catch (e: Exception) {
            null
        } ?: ActivityTypes.EDUCATIONAL
        return when (activityType) {
            ActivityTypes.EDUCATIONAL -> FirebaseEventNameEnum.HumEducationalProgress.getEventName()
            ActivityTypes.MINDFULNESS, ActivityTypes.MINDFUL -> FirebaseEventNameEnum.HumMindfulProgress.getEventName()
            ActivityTypes.EXERCISE, ActivityTypes.PHYSICAL -> FirebaseEventNameEnum.HumExerciseProgress.getEventName()
            ActivityTypes.CYCLING_DURATION -> FirebaseEventNameEnum.HumCyclingProgress.getEventName()
            ActivityTypes.RUNNING_TIME -> FirebaseEventNameEnum.HumRunningProgress.getEventName()
            ActivityTypes.STEPS -> FirebaseEventNameEnum.HumWalkingProgress.getEventName()
            ActivityTypes.BIOLOGICAL_AGE -> FirebaseEventNameEnum.HUM_BAM.getEventName()
            else -> FirebaseEventNameEnum.HumExerciseProgress.getEventName()
        }
    }

    fun getProgressScreenData() {
        viewModelScope.launch {
            mutableScreenState.value = ScreenState.Loading

            // The biologicAge feature flag value is passed to the use case along with the request.
            progressModuleUseCase.getProgressOverAll(appConfig.isFeatureEnabled("biologicAge"))
                .catch {
                    // On failure, show the rings known so far
                    if (mutableScreenState.value == ScreenState.Loading) mutableScreenState.value = ScreenState.NoData
                    // Passing through Loading first makes the ring state change, even when it
                    // already held the same rings.
                    ringsStateView.value = ScreenState.Loading
                    ringsStateView.value =
                        ScreenState.Success(rings)

                }
                .collect {
                    // All three sections are null and no cards remain from an earlier load, so
                    // mapping is skipped entirely.
                    if (it.weeklyProgressDomain == null && it.activityDailyDomain == null && isEmptyState()
                        && it.newBamDetails == null
                    ) {
                        mutableScreenState.value = ScreenState.NoData
                        return@collect
                    }
                    mutableScreenState.value = ScreenState.Success(Unit)

                    // If this emission has no weekly progress, rings stay Loading, because only
                    // applyWeeklyProgressNetwork sets Success.
                    ringsState.value = ScreenState.Loading

                    // Tracker info is always assigned, even when it is null. The other apply
                    // methods ignore a null section and keep the previous value.
                    applyTrackerDetails(it.lastDate)
                    applyWeeklyProgressNetwork(it.weeklyProgressDomain)
                    applyWeeklyProgressScores(it.weeklyProgressDomain)
                    applyActivityDetails(it.activityDailyDomain)
                    applyBAMMainNetwork(it.newBamDetails)
                }
        }
    }

    private fun applyBAMMainNetwork(network: NewBAMMainNetwork?) {
        network?.let {
            bamMainStateView.value = newBAMUiMapper.toPresenter(network)
        }
    }

    private fun applyActivityDetails(network: ActivityDetailsNetwork?) {
        network?.let {
            val cards = activityCardmapper.toPresenter(network)
            // A null result from the mapper clears the activity cards instead of keeping the old
            // ones.
            activityCardsState.value = cards ?: emptyList()
        }
    }

    private fun applyWeeklyProgressNetwork(network: WeeklyProgressNetwork?) {
        network?.let {
            // Kept in the field as well as in the state, so the catch branch of
            // getProgressScreenData can republish it.
            rings = mapper.toPresenter(network)
            ringsState.value = ScreenState.Success(rings)
        }
    }

    private fun applyWeeklyProgressScores(network: WeeklyProgressNetwork?) {
        network?.let {
            it.progress.forEach {
                // Each progress entry's type is uppercased and looked up by constant name. For
                // example, type "exercise" with 150 recommended minutes stores "150" under
                // EXERCISE.
                recommendedMinutesByType[WeeklyProgressType.valueOf(
                    it.type.uppercase()
                )] = it.recommendedMinutes.toString()
            }
            val cards = scorecardMapper.toPresenter(network)
            scoreCardsState.value = cards
        }
    }

    /**
     * The BAM status name travels as the single "type" parameter of the event.
     */
    fun trackBamStatus(activityTypesValue: String, bamStatusName: String) {
        trackEvent(
            toEventName(activityTypesValue),
            listOf(
                Pair("type", bamStatusName)
            )
        )
    }

    fun trackActivity(activityTypesValue: String) {
        trackEvent(toEventName(activityTypesValue))
    }

    private fun trackEvent(eventName: String, params: List<Pair<String, String>>? = null) {
        // Calls without parameters send a null BIParameter rather than an empty one.
        val biParameter = if (params == null) {
            null
        } else BIParameter(paramsPair = params)
        // The returned disposable is added to the shared disposables held by BaseViewModel.
        disposables.add(trackerManager.track(eventName, biParameter))
    }

    private fun applyTrackerDetails(details: TrackerDetails?) {
        // Always overwrites the state, so a null lastDate replaces earlier tracker info with
        // whatever the mapper returns for null.
        trackerInfoState.value = trackerMapper.toPresenter(details)
    }
}
