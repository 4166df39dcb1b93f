package de.rennetra.dalnevia.push_notification.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.push_notification.PushOptInInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import java.util.Date

class PushNotificationOptInViewModel(
    val optIn: PushOptInInterface,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonUtils: CommonUtilsInterface
) : BaseViewModel() {

    private val mutableScreenState: MutableLiveData<ScreenState<Boolean>> = MutableLiveData()
    val screenState: MutableLiveData<ScreenState<Boolean>> = mutableScreenState

    fun logEvent(event: String, parameter: BIParameter) {
        disposables.add(trackerManager.track(event, parameter))
    }

    /**
     * Returns true when no prompt time is stored or the stored one is at least
     * PROMPT_EXPIRATION_DAYS old.
     */
    fun shouldPromptOptIn(): Boolean {
        // The time of the last prompt, written by setOptInPromptTime in logOptionPrompt.
        val promptTime = sharedPreferenceManager.getOptInPromptTime()

        // A null value skips parsing, so a user never prompted counts as due.
        val promptTimeExpiration = promptTime?.let {
            commonUtils.parseDateWithTimeZone(
                DATE_TIME_FORMAT,
                it,
                TIME_ZONE_UTC
            )
        }
        // An unparseable value also reaches here as null if convertStringToDate returns null, and
        // so counts as expired.
        return isPromptExpired(promptTimeExpiration)
    }

    private fun isPromptExpired(date: Date?): Boolean {
        return date?.let {
            val daysDifference = commonUtils.daysBetween(date, Date())
            // With 21 days, a prompt shown 20 days ago blocks a new one and one shown 21 days ago
            // allows it.
            daysDifference >= PROMPT_EXPIRATION_DAYS
        } ?: true
    }

    fun reportOptInStatus(screenName: String) {
        logOptInActivation(if (optIn.isOptedIn) "yes" else "no", screenName)
    }

    /**
     * Can be called with an arbitrary screenName string to be used
     * for BI reporting.
     *
     * @param screenName The name of the currently shown screen, to be used in BI reporting.
     */
    fun logOptInDrawerShown(screenName: String) {
        logEvent(
            FirebaseEventNameEnum.NOTIFICATION_OPT_IN.eventName,
            BIParameter(
                paramsPair = listOf(
                    "notification_type" to "drawer",
                    "screen_name" to screenName
                )
            )
        )
    }

    /**
     * Can be called with an arbitrary screenName string to be used
     * for BI reporting.
     *
     * @param screenName The name of the currently shown screen, to be used in BI reporting.
     */
    fun logOptOutDrawerShown(screenName: String) {
        logEvent(
            FirebaseEventNameEnum.NOTIFICATION_OPT_OUT.eventName,
            BIParameter(
                paramsPair = listOf(
                    "notification_type" to "drawer",
                    "screen_name" to screenName
                )
            )
        )
    }

    /**
     * Can be called with an arbitrary screenName string to be used
     * for BI reporting.
     *
     * @param screenName The name of the currently shown screen, to be used in BI reporting.
     */
    fun logOptionPrompt(screenName: String) {
        // Check if the prompt can be shown at the right time
        if (shouldPromptOptIn() && !optIn.isOptedIn) {
            logEvent(
                FirebaseEventNameEnum.NOTIFICATION_OPTION_PROMPT.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "notification_type" to "drawer",
                        "screen_name" to screenName
                    )
                )
            )
            // Observers get Success(true) only when the prompt is due and the user is not opted
            // in; otherwise screenState keeps its last value.
            mutableScreenState.setValue(ScreenState.Success(true))
            // Saves the current time as the new prompt time, restarting the 21-day wait, and must
            // use the same format that shouldPromptOptIn parses.
            sharedPreferenceManager.setOptInPromptTime(commonUtils.translate(DATE_TIME_FORMAT))
        }
    }

    /**
     * Can be called with an arbitrary screenName string to be used
     * for BI reporting.
     *
     * @param optedIn The status of opt in, whether it was activated or not.
     * @param screenName The name of the currently shown screen, to be used in BI reporting.
     */
    fun logOptInActivation(optedIn: String, screenName: String) {
        logEvent(
            FirebaseEventNameEnum.NOTIFICATION_ACTIVATION.eventName,
            BIParameter(
                paramsPair = listOf(
                    "notification_type" to "drawer",
                    "notification_opt_in" to optedIn,
                    "screen_name" to screenName
                )
            )
        )
    }

    companion object {
        /**
         * Shared by the writer and the reader of the prompt time, so changing it makes stored
         * values unreadable until they expire.
         */
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val TIME_ZONE_UTC = "UTC"
        private const val PROMPT_EXPIRATION_DAYS = 21
    }
}
