/*
 * Feeds the rewards screen through LiveData holders. Each load method subscribes to a single
 * interactor call, posts Loading from doOnSubscribe, then posts Success or Error, using the
 * throwable's message or an empty string. Subscriptions are handed to autoDispose. Balance and
 * HUnit details are the use case's own state, filled when the refresh methods ask it to load.
 * SharedPreferenceManager holds the module id, reward code, finished flag and last health date:
 * survey and CTA completion set the module id to 0, and the last-date flow stores the date and
 * derives trackerInfo, which isHealthKitConnected reads.
 */
package de.rennetra.dalnevia.rewards.viewmodel

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.MutableLiveData

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.appconfig.model.FeatureConfigResponse
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.rewards.RewardsInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.progress.model.ProgressCourseCards
import de.rennetra.dalnevia.rewards.GetUserHUnitPointsUseCase
import de.rennetra.dalnevia.rewards.model.Rewards
import de.rennetra.dalnevia.rewards.model.TotalSteps
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.getFlavorValue
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource

import io.reactivex.Observable

import java.io.File

@SuppressLint("CheckResult")
class RewardsViewModel(
    private val rewardsInteractor: RewardsInteractorInterface,
    private val progressInteractor: ProgressInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val appConfigInteractor: AppConfigInteractor,
    private val getUserHUnitPointsUseCase: GetUserHUnitPointsUseCase
) : BaseViewModel() {
    /**
     * Only loadRewards writes this, through its Loading, Success and Error states.
     */
    val rewards = MutableLiveData<ScreenState<Rewards>>()
    /**
     * This and hUnitDetails are taken from the use case rather than created here, so
     * refreshUserBalance and refreshHUnitPoints are what change their values.
     */
    val userBalance = getUserHUnitPointsUseCase.balanceState
    val hUnitDetails = getUserHUnitPointsUseCase.detailsState
    val photoUploadState = MutableLiveData<ScreenState<Boolean>>()
    val courseCards = MutableLiveData<ScreenState<ProgressCourseCards>>()
    val surveyResponseState = MutableLiveData<ScreenState<Boolean>>()
    val totalSteps = MutableLiveData<ScreenState<TotalSteps>>()
    /**
     * Stays null until saveLastDate posts a value, and isHealthKitConnected reports false while it
     * is null.
     */
    val trackerInfo = MutableLiveData<TrackerInfo?>()
    val ctaState = MutableLiveData<ScreenState<Boolean>>()

    /**
     * Sent as the type argument of getTotalSteps.
     */
    private val stepsType = "steps"

    fun loadRewards() {
        // postValue lets the subscribe and result callbacks run on any thread. The error handler
        // accepts a null throwable and then posts an empty message.
        rewardsInteractor.getRewardsService()
            .doOnSubscribe { rewards.postValue(ScreenState.Loading) }
            .subscribe({ t: Rewards -> onRewardsSuccess(t) },
                { t: Throwable? -> onRewardsError(t) }).autoDispose()
    }

    fun getAlertImageRes(): Int {
        // When the flavor has no entry in the map, the dalnevia icon is used.
        return getFlavorValue(
            mapOf(
                "css" to { R.drawable.ic_css_alert_small },
                "nbg" to { R.drawable.ic_nbg_alert_small },
                "dalnevia" to { R.drawable.ic_hum_alert_small },
                "bayfit" to { R.drawable.ic_bay_alert_small },
                "wlp" to { R.drawable.ic_wlp_alert_small },
            )
        ) ?: R.drawable.ic_hum_alert_small

    }

    fun loadTotalSteps() {
        // Uses the same Loading, Success and Error pattern as loadRewards, with the type fixed to
        // stepsType.
        rewardsInteractor.getTotalSteps(stepsType)
            .doOnSubscribe { totalSteps.postValue(ScreenState.Loading) }
            .subscribe({ t: TotalSteps -> onTotalStepsSuccess(t) },
                { t: Throwable -> onTotalStepsError(t) }).autoDispose()
    }

    /**
     * Stored through the module-finished preference, which isRewardsSeen reads back.
     */
    fun markRewardsSeen() {
        sharedPreferenceManager.isModuleFinished = true
    }

    fun uploadPhoto(id: Int, imageFile: File) {
        // Success carries no upload result and always posts true, and failures post the
        // throwable's message.
        rewardsInteractor.uploadPhoto(id, imageFile)
            .doOnSubscribe { photoUploadState.postValue(ScreenState.Loading) }
            .subscribe(
                { onPhotoSuccess() }, { onPhotoError(it) }
            )
            .autoDispose()
    }

    fun sendSurveyResponse(questionId: Int) {
        // This method and its handlers use value rather than postValue, so subscribing and
        // receiving the result must happen on the main thread, because LiveData.setValue throws on
        // other threads.
        rewardsInteractor.sendSurveyResponseID(questionId)
            .doOnSubscribe { surveyResponseState.value = ScreenState.Loading }
            .subscribe({ onSurveySuccess() }, { onSurveyError(it) })
            .autoDispose()
    }

    fun loadCourseCards() {
        progressInteractor.getCourseCardsDetail()
            .doOnSubscribe { courseCards.postValue(ScreenState.Loading) }
            .subscribe(
                { onCourseCardsSuccess(it) }, { onCourseCardsError(it) }
            )
            .autoDispose()
    }

    fun refreshUserBalance() {
        getUserHUnitPointsUseCase.loadUserBalance()
    }

    fun refreshHUnitPoints() {
        getUserHUnitPointsUseCase.loadHUnitDetails()
    }

    fun loadFeatureConfig() {
        // The feature config is requested only when AppConfig reports it as not yet loaded.
        if (!AppConfig.isFeatureConfigLoaded()) {
            // A loaded response is stored globally in AppConfig.featureConfig. Failures are only
            // logged, so the next call asks again.
            appConfigInteractor.featureConfig
                .subscribe({ onFeatureConfigLoaded(it) }, { onFeatureConfigError(it) })
                .autoDispose()
        }
    }

    fun loadLastDate() {
        // Whichever source getLastHealthDate chooses, its result goes through saveLastDate, which
        // sets trackerInfo.
        getLastHealthDate().subscribe({ lastDate -> saveLastDate(lastDate) }, { onLastDateError(it) })
            .autoDispose()
    }


    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        // The event name and key/value pairs are wrapped in a BIParameter before tracking.
        trackerManager.track(event, BIParameter(paramsPair = params)).autoDispose()
    }

    fun trackActivePoints() {
        trackerManager.track(AdobeScreenStateNameEnum.ACTIVEPOINTS.eventName).autoDispose()
    }

    /**
     * The id is stored as the module id, and getModuleId later puts it into CTA urls as {moduleId}.
     */
    fun saveSurveyAnswer(id: Int, token: String? = null) {
        sharedPreferenceManager.moduleId = id
        // A null token leaves the stored reward code unchanged.
        token?.let{
            sharedPreferenceManager.setRewardCode(it)
        }
    }

    fun isRewardsSeen() = sharedPreferenceManager.isModuleFinished

    fun isHealthKitConnected() = trackerInfo.value?.connected ?: false

    /**
     * If the stored code is null, Kotlin's toString returns the text "null", and that text is what
     * ends up in resolved urls.
     */
    fun getRewardCode() = sharedPreferenceManager.rewardCode.toString()
    fun getModuleId() = sharedPreferenceManager.moduleId

    fun clickRewardsCta(url: String) {
        // The url's placeholders are filled before the call. For example, with module id 7 and
        // code X1, ".../{moduleId}/{rewardCode}" becomes ".../7/X1". The module id is reset to 0
        // whether the call succeeds or fails.
        rewardsInteractor.rewardsDetailCtaBtnClick(resolveUrl(url))
            .doOnSubscribe { ctaState.postValue(ScreenState.Loading) }
            .subscribe(
                { onCtaSuccess() }, { onCtaError(it) }
            ).autoDispose()
    }


    // Fills the {moduleId} and {rewardCode} placeholders of the CTA url
    fun resolveUrl(url: String) =
        url.replace("{moduleId}", getModuleId().toString())
            .replace("{rewardCode}", getRewardCode())

    // Without a connected source id the stored last health date is used
    private fun getLastHealthDate(): Observable<LastDate> {
        // The wearable id is converted to Int for the health-kit request.
        val id = connectedWearableDataSource.get()?.id
        return if (id == null)
            // Wrapping the stored date in LastDate gives both branches the same Observable type,
            // so loadLastDate handles them in one way.
            Observable.just(LastDate(sharedPreferenceManager.getLastHealthDate()))
        else {
            rewardsInteractor.loadLastHealthKitDate(id.toInt())
        }
    }

    private fun saveLastDate(last: LastDate) {
        // The raw string is saved before parsing. The pattern treats the trailing Z as a literal,
        // and the time zone is set to UTC explicitly.
        sharedPreferenceManager.setLastProcessedDate(last.lastDate, false)
        val lastDate = commonUtils.parseDateWithTimeZone(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            last.lastDate,
            "UTC"
        )
        // The data source is read again here and not passed along from getLastHealthDate.
        // connected is true only when a source is present at this moment.
        val dataSource = connectedWearableDataSource.get()
        if (dataSource == null) {
            trackerInfo.postValue(
                TrackerInfo(
                    lastSync = lastDate,
                    dataSource = null,
                    connected = false
                )
            )
        } else {
            trackerInfo.postValue(
                TrackerInfo(
                    lastSync = lastDate,
                    dataSource = dataSource,
                    connected = true
                )
            )
        }

    }

    private fun onLastDateError(it: Throwable) {
        // Failures are only logged, and trackerInfo keeps its previous value.
        Log.e(getClassTag(), it.localizedMessage ?: "")
    }


    private fun onFeatureConfigLoaded(response: FeatureConfigResponse) {
        // Later AppConfig.isFeatureConfigLoaded checks depend on this global assignment.
        AppConfig.featureConfig = response
    }

    private fun onFeatureConfigError(it: Throwable) {
        Log.e(getClassTag(), it.localizedMessage ?: "")
    }

    private fun onPhotoSuccess() {
        photoUploadState.postValue(ScreenState.Success(true))
    }

    private fun onPhotoError(throwable: Throwable) {
        // A throwable with no localized message is posted as an empty error string.
        photoUploadState.postValue(ScreenState.Error(throwable.localizedMessage ?: ""))
    }

    private fun onRewardsSuccess(rewards: Rewards) {
        this.rewards.postValue(ScreenState.Success(rewards))
    }

    /**
     * A null throwable also ends up as an empty message.
     */
    private fun onRewardsError(throwable: Throwable?) {
        this.rewards.postValue(ScreenState.Error(throwable?.localizedMessage ?: ""))
    }

    private fun onTotalStepsSuccess(steps: TotalSteps) {
        totalSteps.postValue(ScreenState.Success(steps))
    }

    private fun onTotalStepsError(throwable: Throwable) {
        totalSteps.postValue(ScreenState.Error(throwable.localizedMessage ?: ""))
    }

    private fun onCourseCardsSuccess(cards: ProgressCourseCards) {
        courseCards.postValue(ScreenState.Success(cards))
    }

    private fun onCourseCardsError(throwable: Throwable) {
        courseCards.postValue(ScreenState.Error(throwable.localizedMessage ?: ""))
    }

    private fun onSurveySuccess() {
        surveyResponseState.value = ScreenState.Success(true)
        // Calling this with no token sets the module id to 0 and leaves the stored reward code
        // unchanged.
        saveSurveyAnswer(0)
    }

    private fun onSurveyError(throwable: Throwable) {
        // setValue is used here, so this needs the main thread in the same way as the success
        // path.
        surveyResponseState.value = ScreenState.Error(throwable.localizedMessage ?: "")
    }

    private fun onCtaSuccess() {
        ctaState.postValue(ScreenState.Success(true))
        saveSurveyAnswer(0)
    }

    private fun onCtaError(throwable: Throwable) {
        // HThrowable wraps the error, and both its message and its code are posted. A null message
        // becomes an empty string.
        val hThrowable = HThrowable(throwable)
        ctaState.postValue(ScreenState.Error(hThrowable.errorMessage ?: "", hThrowable.errorCode))
        // Resetting the module id on failure too means a later CTA url gets 0 for {moduleId}.
        saveSurveyAnswer(0)
    }

}
