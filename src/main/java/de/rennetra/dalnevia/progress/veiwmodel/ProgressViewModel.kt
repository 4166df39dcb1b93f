/*
 * Backs the progress screen by turning interactor, wearable and preference data into LiveData the
 * UI observes. Weekly progress entries are routed by type into one of three streak LiveData, and
 * each also writes the shared weeklyProgressValues map and weeklyProgressTitles object. The last
 * sync date comes from the interactor when a wearable with an id is connected, otherwise from
 * stored preferences, and it sets trackerInfo and trackerConnectionStatus. Challenge clicks read
 * trackerInfo, so until subscribeToLastSyncDate has delivered, every click is routed to the
 * wearable screen. Each tracking call's Rx result is added to disposables.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import ch.css.active365.BuildConfig
import ch.css.active365.R

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.base.TrackerBaseViewModel
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.model.ActivitiesNameToBeStarted
import de.rennetra.dalnevia.progress.model.PersonalChallenges
import de.rennetra.dalnevia.progress.model.ProgressHistoryStatusType
import de.rennetra.dalnevia.progress.model.SelectedPersonChallenge
import de.rennetra.dalnevia.progress.model.StreakDetails
import de.rennetra.dalnevia.progress.model.TrackerConnectedData
import de.rennetra.dalnevia.progress.model.TrackerConnectionStatusComponentData
import de.rennetra.dalnevia.progress.model.TrackerNotConnectedData
import de.rennetra.dalnevia.progress.model.WeeklyProgress
import de.rennetra.dalnevia.progress.model.WeeklyProgressTitles
import de.rennetra.dalnevia.progress.model.WeeklyProgressType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource

import io.reactivex.Observable

import java.util.Locale

import kotlinx.coroutines.flow.collect

class ProgressViewModel(
    private val interactor: ProgressInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    private val commonUtils: CommonUtilsInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val resourceManagerInterface: ResourceManagerInterface
) : TrackerBaseViewModel(trackerManager) {
    val screenState = MutableLiveData<ScreenState<Boolean>>()
    val personalChallenges = MutableLiveData<PersonalChallenges>()
    val trackerInfo = MutableLiveData<TrackerInfo>()
    val educationStreak = MutableLiveData<StreakDetails>()
    val mindfulnessStreak = MutableLiveData<StreakDetails>()
    val physicalStreak = MutableLiveData<StreakDetails>()
    /**
     * Plain map, not LiveData, so observers are not notified when it changes; it holds recommended
     * minutes as text per type, and a null recommendedMinutes is stored as the text "null" because
     * toString is called on a nullable value.
     */
    val weeklyProgressValues = hashMapOf<WeeklyProgressType, String>()
    val weeklyProgressTitles = WeeklyProgressTitles()
    val selectedChallengeEvent = SingleLiveEvent<SelectedPersonChallenge>()
    val trackerConnectionStatus = MutableLiveData<TrackerConnectionStatusComponentData>()
    val bamDetails = MutableLiveData<BAMDetails>()

    /**
     * The getter builds a new Triple on each access and resolves the colour through the resource
     * manager each time; first is a drawable id, second and third hold the same colour.
     */
    private val educationalStarStyle: Triple<Int /*progressType*/, Int /*startStyle*/, Int /*completedLayoutTint*/,>
        get() = Triple(
            R.drawable.ic_education_shadow_star, resourceManagerInterface.getColor(R.color.educational),
            resourceManagerInterface.getColor(R.color.educational)
        )

    private val mindfulStarStyle: Triple<Int /*progressType*/, Int /*startStyle*/, Int /*completedLayoutTint*/,>
        get() = Triple(
            R.drawable.ic_mindfull_shadow_star, resourceManagerInterface.getColor(R.color.mindful),
            resourceManagerInterface.getColor(R.color.mindful)
        )

    val physicalStarStyle: Triple<Int /*progressType*/, Int /*startStyle*/, Int /*completedLayoutTint*/,>
        get() = Triple(
            R.drawable.ic_physical_shadow_star, resourceManagerInterface.getColor(R.color.exercise),
            resourceManagerInterface.getColor(R.color.exercise)
        )

    private fun loadLastSyncDate(): Observable<LastDate> {
        // Yields null when no wearable is connected or its id is null, which selects the
        // preference fallback below.
        val lastHealthKitDate = connectedWearableDataSource.get()?.id?.toInt()?.let {
            interactor.loadLastHealthKitDate(it)
        }
        // The fallback emits once, with the date stored by the shared preference manager, so
        // subscribers always get a value when no wearable is found.
        return lastHealthKitDate ?: Observable.just(LastDate(sharedPreferenceManager.getLastHealthDate()))
    }

    private fun updateMindfulnessProgress(
        title: String, goodJob: Boolean, minutes: String?, recommendedMinutes: String?
    ) {
        // Each category update writes three places in order: the map, the titles object, then its
        // streak LiveData, whose setter must run on the main thread.
        weeklyProgressValues[WeeklyProgressType.MINDFULNESS] = recommendedMinutes
            .toString()
        val starStyle = mindfulStarStyle
        weeklyProgressTitles.mindfulnessTitle = title
        mindfulnessStreak.value = StreakDetails(
            minutes.toString(),
            recommendedMinutes.toString(),
            starStyle.first,
            starStyle.second,
            starStyle.third,
            goodJob,
        )
    }

    internal fun updatePhysicalProgress(
        title: String,
        goodJob: Boolean,
        minutes: String?,
        recommendedMinutes: String?
    ) {
        weeklyProgressValues[WeeklyProgressType.PHYSICAL] = recommendedMinutes
            .toString()
        val starStyle = physicalStarStyle

        weeklyProgressTitles.exerciseTitle = title
        physicalStreak.value = StreakDetails(
            minutes.toString(),
            recommendedMinutes.toString(),
            starStyle.first,
            starStyle.second,
            starStyle.third,
            goodJob,
        )
    }

    fun getWeeklyProgressAndPersonalChallenge() {
        // The two collects run one after the other, so personal challenges load only once the
        // weekly progress flow completes; if that flow never completes, personalChallenges is
        // never set.
        launchCoroutine({
            interactor.getWeeklyProgress().collect {
                // Success is posted on every emission, before the streaks are updated from it.
                screenState.value = ScreenState.Success(true)
                updateWeeklyProgress(it)
            }
            interactor.getPersonalChallenges().collect {
                personalChallenges.value = it
            }
        }, screenState)
    }

    /**
     * Returns false while trackerInfo is still unset, for example before the first sync date
     * arrives.
     */
    fun isTrackerConnected(): Boolean = trackerInfo.value?.connected ?: false

    /**
     * Joined and connected opens the challenge, not joined and connected opens setup, and in
     * either case a missing tracker opens the wearable screen instead.
     */
    fun onPersonalChallengeClicked(personalActivityInfo: PersonalChallengeInfo) {
        if (personalActivityInfo.joined) {
            handleJoinedChallenge(personalActivityInfo)
        } else {
            handleNotJoinedChallenge(personalActivityInfo)
        }
    }

    private fun handleJoinedChallenge(info: PersonalChallengeInfo) {
        if (isTrackerConnected()) {
            // start personal challenge activity
            selectedChallengeEvent.value = SelectedPersonChallenge(
                ActivitiesNameToBeStarted.PERSONAL_CHALLENGE_ACTIVITY,
                info
            )
        } else {
            // start wearable activity to connect tracker
            selectedChallengeEvent.value =
                SelectedPersonChallenge(ActivitiesNameToBeStarted.WEARABLE_ACTIVITY, info)
            // Source label for the joined branch; the not-joined branch below passes a different
            // label, so the two can be told apart in analytics.
            trackConnectTrackerClick("personalChallengesButton")
        }
    }

    private fun handleNotJoinedChallenge(info: PersonalChallengeInfo) {
        if (isTrackerConnected()) {
            // start challenge setup activity
            trackResetChallengeGoal()
            selectedChallengeEvent.value = SelectedPersonChallenge(
                ActivitiesNameToBeStarted.PERSONAL_CHALLENGE_SETUP_ACTIVITY,
                info
            )
        } else {
            // start wearable activity to connect tracker
            selectedChallengeEvent.value =
                SelectedPersonChallenge(ActivitiesNameToBeStarted.WEARABLE_ACTIVITY, info)
            trackConnectTrackerClick("personalChallengedButton")
        }
    }

    private fun saveLastSyncDate(lastDate: LastDate) {
        // The raw string is stored before it is parsed, so it is saved even if parsing gives an
        // unusable result.
        sharedPreferenceManager.setLastProcessedDate(lastDate.lastDate, false)

        // Expects a pattern with a literal 'Z' and reads it in the UTC zone.
        val dateObject = commonUtils.parseDateWithTimeZone(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            lastDate.lastDate,
            "UTC"
        )
        // The connected flag is true exactly when a wearable is present at this moment; the date
        // plays no part in it.
        trackerInfo.value = connectedWearableDataSource.get()?.let { connectedWearable ->
            TrackerInfo(dateObject, connectedWearable, true)
        } ?: TrackerInfo(dateObject, null, false)

        // Connected data carries only the update-button label, while the not-connected data
        // carries the add-tracker and connect labels, passed by position.
        trackerConnectionStatus.value = if (trackerInfo.value?.connected == true) {
            TrackerConnectionStatusComponentData(
                isConnected = true,
                trackerConnectedData = TrackerConnectedData(
                    resourceManagerInterface.getFormattedString(R.string.update_tracker_data_button)
                ),
                canBeShownShimmer = true
            )
        } else {
            // Positional arguments: not connected, no connected data, the not-connected texts, and
            // then two flags.
            TrackerConnectionStatusComponentData(
                false,
                null,
                TrackerNotConnectedData(
                    resourceManagerInterface.getFormattedString(R.string.progress_add_tracker),
                    resourceManagerInterface.getFormattedString(R.string.connect_generic),
                    true
                ),
                false,
                true
            )
        }
    }

    fun subscribeToLastSyncDate() {
        // Errors are swallowed, so on failure trackerInfo and trackerConnectionStatus keep their
        // previous values and clicks keep routing as before.
        disposables.add(
            loadLastSyncDate().subscribe(
                {
                    saveLastSyncDate(it)
                },
                {
                    // no-op
                })
        )
    }

    @VisibleForTesting
    public fun updateWeeklyProgress(progress: WeeklyProgress?) {
        // A null progress or a null list returns early and leaves every LiveData unchanged.
        val progressList = progress?.progress ?: return

        for (index in progressList.indices) {
            val weeklyProgressTitle = progressList[index].title.orEmpty()

            val recommendedMinutes = progressList[index].recommendedMinutes.toString()
            // unknown status names fall back to NOT_ACHIEVED
            val progressStatus = progressList[index].status?.let { status ->
                try {
                    ProgressHistoryStatusType.valueOf(status.uppercase(Locale.ROOT))
                } catch (e: Throwable) {
                    ProgressHistoryStatusType.NOT_ACHIEVED
                }
            }?.status ?: false
            val minutes = progressList[index].actualMinutes.toString()

                // Types other than the three handled are ignored, and a later entry of the same
                // type overwrites the values of an earlier one.
                when (progressList[index].type) {
                WeeklyProgressType.EDUCATIONAL -> {
                    updateEducationalProgress(
                        weeklyProgressTitle, progressStatus, minutes,
                        recommendedMinutes
                    )
                }
                WeeklyProgressType.MINDFULNESS -> {
                    updateMindfulnessProgress(
                        weeklyProgressTitle, progressStatus, minutes,
                        recommendedMinutes
                    )
                }
                WeeklyProgressType.PHYSICAL -> {
                    updatePhysicalProgress(
                        weeklyProgressTitle, progressStatus, minutes,
                        recommendedMinutes
                    )
                }
                else -> {

                }
            }
        }
    }

    private fun updateEducationalProgress(
        title: String,
        goodJob: Boolean,
        minutes: String?,
        recommendedMinutes: String?
    ) {
        // Same three-step update as the other categories, using the educational star style.
        weeklyProgressValues[WeeklyProgressType.EDUCATIONAL] = recommendedMinutes.toString()
        val starStyle = educationalStarStyle
        weeklyProgressTitles.educationTitle = title
        educationStreak.value = StreakDetails(
            minutes.toString(),
            recommendedMinutes.toString(),
            starStyle.first,
            starStyle.second,
            starStyle.third,
            goodJob
        )
    }

    /**
     * Sends the progress screen state name with no extra parameters.
     */
    fun trackScreenView() {
        disposables.add(
            trackerManager.track(
                AdobeScreenStateNameEnum.PROGRESS.eventName,
            )
        )
    }

    fun trackScreenIfNeeded() {
        // Build-flavor check, resolved at compile time
        if (BuildConfig.FLAVOR == "css") {
            trackScreenView()
        }
    }

    /**
     * Adds the given source as the single BI parameter under the key "source".
     */
    fun trackConnectTrackerClick(source: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedConnectTracker.eventName,
                BIParameter(
                    paramsPair = listOf(
                        Pair("source", source)
                    )
                )
            )
        )
    }

    fun trackLastSyncClick() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ClickedLastSyncButton.eventName
            )
        )
    }

    fun trackResetChallengeGoal() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.ResetPersonalChallengeGoal.eventName,
            )
        )
    }

    fun trackProgressHistoryView() {
        // Goes through the base class helper instead of adding a disposable here.
        triggerTrackerEvent(FirebaseEventNameEnum.HumProgressHistory.eventName)
    }

    fun trackConnectTrackerView() {
        triggerTrackerEvent(FirebaseEventNameEnum.HumProgressConnectTracker.eventName)
    }
}
