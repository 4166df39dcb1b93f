/*
 * Runs the security-question step of account recovery. A caller sets recoverStatus, reads the
 * first two question texts and calls submitAnswers with the user's replies. The request carries
 * the activation code, both answers and both question texts. screenState then shows Loading
 * followed by Success with the updated status or Error, and each outcome is tracked. A missing
 * status or fewer than two questions become empty strings rather than an exception.
 */
package de.rennetra.dalnevia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.ScreenState.Error
import de.rennetra.dalnevia.utils.ScreenState.Loading
import de.rennetra.dalnevia.utils.ScreenState.Success
import de.rennetra.dalnevia.utils.SupportKeysInterface

class AccountRecoveryViewModel(
    val interactor: AuthInteractor,
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface,
    private val emailSupportEmailManager: SupportKeysInterface
) : BaseViewModel() {

    /**
     * Each submission emits Loading on subscribe, then either Success or Error.
     */
    val screenState = MutableLiveData<ScreenState<RecoverStatus?>>()

    var recoverStatus: RecoverStatus? = null

    fun getQuestionTexts(): Pair<String, String>? {
        // A null status or question list counts as size 0, so one question (size 1) or none
        // returns null.
        val size = recoverStatus?.questions?.size ?: 0
        return if (size >= 2) {
            // The non-null assertions rely on the size check, which can reach 2 only when both
            // recoverStatus and questions are non-null.
            Pair(recoverStatus!!.questions!![0].question, recoverStatus!!.questions!![1].question)
        } else {
            null
        }
    }

    /**
     * Called with "success" and an empty error, or "fail" and the server message.
     */
    fun trackRecoveryEvent(status: String, error: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.RecoveryQuestions.eventName,
                BIParameter(paramsPair = listOf("status" to status, "error" to error))
            )
        )
    }

    fun submitAnswers(answer1: String, answer2: String) {
        val questionTexts = getQuestionTexts()
        disposables.add(
            interactor
                .answerSecurityQuestions(
                    recoverStatus?.activationCode ?: "",
                    answer1,
                    answer2,
                    questionTexts?.first ?: "",
                    questionTexts?.second ?: ""
                )
                .doOnSubscribe { screenState.value = Loading }
                .subscribe(
                    {
                        trackRecoveryEvent("success", "")
                        // Runs before Success is posted, so observers receive a status that
                        // already holds the answers.
                        fillAnswers(answer1, answer2)
                        screenState.value = Success(recoverStatus)
                    },
                    { t: Throwable ->
                        val error = HThrowable(t)
                        trackRecoveryEvent("fail", error.errorMessage ?: "")
                        screenState.value = Error(
                            errorMessage = error.errorMessage ?: "",
                            errorCode = error.errorCode
                        )
                    }
                )
        )
    }

    /**
     * Writes only the first two questions; any further ones keep their answers.
     */
    private fun fillAnswers(answer1: String, answer2: String) {
        val size = recoverStatus?.questions?.size ?: 0
        if (size >= 2) {
            recoverStatus!!.questions!![0].answer = answer1
            recoverStatus!!.questions!![1].answer = answer2
        }
    }
}
