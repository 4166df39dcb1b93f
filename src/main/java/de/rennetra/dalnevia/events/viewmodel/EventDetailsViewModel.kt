/*
 * Backs the event details screen. loadEvent fetches one event and stores it in currentEvent. It
 * publishes loading, success or error on eventState. changeEventStatus sends a participation
 * change and publishes the updated event on statusState. A SurveyMonkey survey can also be
 * started, and its outcome is tracked. startSurvey must run before onSurveyResult because the
 * survey id is kept between them. Every subscription and analytics call is added to the inherited
 * disposables.
 */
package de.rennetra.dalnevia.events.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import java.util.Date

class EventDetailsViewModel(
    eventsInteractor: MessagesInteractor,
    trackerManager: TrackerManagerInterface,
    commonUtils: CommonUtilsKotlin,
    surveyMonkey: SurveyMonkey,
    sharedPreference: SharedPreferenceManager
) : BaseViewModel() {

    /**
     * This is null until loadEvent succeeds, so the getters below fall back to defaults.
     */
    var currentEvent: CompanyEvent? = null
    /**
     * Set by startSurvey and read back by onSurveyResult.
     */
    var surveyId: String? = null
    private val messagesInteractor = eventsInteractor
    private val trackerManager = trackerManager
    private val commonUtils = commonUtils
    private val surveyMonkey = surveyMonkey
    private val sharedPreferenceManager = sharedPreference

    private val statusState: MutableLiveData<ScreenState<CompanyEvent>> = MutableLiveData()
    private val eventState: MutableLiveData<ScreenState<CompanyEvent>> = MutableLiveData()

    fun getEventState(): LiveData<ScreenState<CompanyEvent>> {
        return eventState
    }

    fun getEventId(): String {
        // Returns an empty string while no event is loaded.
        return currentEvent?.id ?: ""
    }

    fun getEventStatusName(): String {
        // Returns the status name, or NONE's name if there is no event or no status.
        return currentEvent?.status?.name ?: CompanyEventStatus.NONE.name
    }

    /**
     * Formats 24-hour times: a 09:00 start and a 10:30 end give "09:00 - 10:30". With no end it
     * gives just "09:00". A null start gives null, even when an end is given.
     */
    fun formatTimeRange(date: Date?, endDate: Date?): String? {
        if (date == null) return null

        val builder = StringBuilder()
        builder.append(commonUtils.formatDateString("HH:mm", date))
        if (endDate != null) {
            builder.append(" - ")
            builder.append(commonUtils.formatDateString("HH:mm", endDate))
        }
        return builder.toString()
    }


    fun getStatusState(): LiveData<ScreenState<CompanyEvent>> {
        return statusState
    }

    fun onSurveyResult(resultCode: Int) {
        // The finish is tracked for every result, with "yes" only for RESULT_OK.
        trackSurveyFinished(resultCode == Activity.RESULT_OK)
        if (resultCode == Activity.RESULT_OK) {
            // A null survey id is passed on as an empty string.
            this.saveSurveyId(surveyId ?: "")
        }
    }

    fun startSurvey(context: Activity, surveyId: String?) {
        trackSurveyStarted()
        surveyMonkey.startSMFeedbackActivityForResult(context, 9999, surveyId)
        // The id is stored after launching so the later result can be matched to it.
        this.surveyId = surveyId
    }

    private fun saveSurveyId(surveyId: String) {
        // This removes the preference entry keyed by the survey id; hasSurveyBeenShown tests the
        // same key.
        sharedPreferenceManager.removeEntry(surveyId)
    }

    fun trackParticipation(status: CompanyEventStatus, id: String) {
        // GOING is sent as "going", NOT_GOING as "ignore" and INTERESTED as "interested". Any
        // other status sends nothing.
        when (status) {
            CompanyEventStatus.GOING -> {
                disposables.add(
                    trackerManager.track(
                        FirebaseEventNameEnum.EventParticipation.eventName,
                        BIParameter(paramsPair = listOf("value" to "going"))
                    )
                )
            }
            CompanyEventStatus.NOT_GOING -> {
                disposables.add(
                    trackerManager.track(
                        FirebaseEventNameEnum.EventParticipation.eventName,
                        BIParameter(paramsPair = listOf("value" to "ignore"))
                    )
                )
            }
            CompanyEventStatus.INTERESTED -> {
                disposables.add(
                    trackerManager.track(
                        FirebaseEventNameEnum.EventParticipation.eventName,
                        BIParameter(paramsPair = listOf("value" to "interested"))
                    )
                )
            }
            else -> {}
        }
    }

    fun trackSurveyFinished(completed: Boolean) {
        // The outcome is sent as "completed" with the value "yes" or "no".
        val value = if (completed) "yes" else "no"
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SurveyFinished.eventName,
                BIParameter(paramsPair = listOf("completed" to value))
            )
        )
    }

    fun trackSurveyStarted() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.SurveyStarted.eventName)
        )
    }

    /**
     * On success the passed event is changed in place, marked seen, and posted as is. A failure
     * posts its message, or an empty string.
     */
    fun changeEventStatus(event: CompanyEvent, status: CompanyEventStatus) {
        disposables.add(
            messagesInteractor.changeEventStatus(event.id, status)
                .subscribe(
                    {
                        event.status = status
                        event.seen = true
                        statusState.postValue(ScreenState.Success(event))
                    },
                    {
                        statusState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                    }
                )
        )
    }

    fun hasSurveyBeenShown(survey: String): Boolean {
        return sharedPreferenceManager.containsKey(survey)
    }

    fun loadEvent(id: String) {
        disposables.add(
            messagesInteractor.getCompanyEventWithID(id)
                .doOnSubscribe {
                    // Loading is posted at subscribe time, before any result arrives.
                    eventState.postValue(ScreenState.Loading)
                }.subscribe({
                    // currentEvent is set before Success is posted, so observers can already read
                    // the getters.
                    currentEvent = it
                    eventState.postValue(ScreenState.Success(it))
                }, {
                    eventState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                })
        )
    }
}
