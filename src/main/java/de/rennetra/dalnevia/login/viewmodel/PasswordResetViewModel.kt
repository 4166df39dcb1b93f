/*
 * Validates the new password and sends it with the recovery details gathered earlier.
 * setRecoverStatus and setResetEmail must be called before resetPassword, which chooses the
 * request from the stored status and reports Loading, Success or Error through the reset state.
 */
package de.rennetra.dalnevia.login.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

/**
 * Sets the new password at the end of the recovery: with the mailed reset token, or, after the
 * security questions (anonymous account), with the answered questions.
 */
class PasswordResetViewModel(
    private val authInteractor: AuthInteractor,
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private val resetState = MutableLiveData<ScreenState<Unit>>()
    /**
     * Status from the earlier recovery step; it decides between the anonymous and the e-mail
     * request.
     */
    private var recoverStatus: RecoverStatus? = null
    private var resetToken: String? = null

    fun getResetState(): LiveData<ScreenState<Unit>> = resetState

    fun getRecoverStatus() = recoverStatus

    fun setRecoverStatus(status: RecoverStatus?) {
        recoverStatus = status
    }

    fun setResetEmail(token: String?) {
        resetToken = token
    }

    /**
     * Valid only when isValidInput accepts the password and it contains at least one digit.
     */
    fun isPasswordValid(password: String) =
        commonUtils.isValidInput(password) && commonUtils.matchesPattern(password, ".*\\d.*")

    /**
     * Needs at least one lower-case and one upper-case ASCII letter: "Ab1" passes, "ab1" does not.
     */
    fun hasMixedCase(password: String) = commonUtils.matchesPattern(password, "^(?=.*[a-z])(?=.*[A-Z]).*$")

    /**
     * An empty text gives null; otherwise the whole text is tinted dark_grey.
     */
    fun buildColoredHint(text: String): SpannableString? = if (text.isEmpty()) null else SpannableString(text).apply {
        setSpan(ForegroundColorSpan(resourceManager.getColor(ch.css.active365.R.color.dark_grey)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun resetPassword(newPassword: String) {
        val status = recoverStatus
        // The reset token takes precedence over the status's activation code; with neither, an
        // empty string is sent.
        val token = resetToken ?: status?.activationCode ?: ""
        // The anonymous request needs both the ANONYMOUS type and non-null questions; anything
        // else, including no status at all, uses the e-mail request.
        val request = if (status?.type == LoginType.ANONYMOUS && status.questions != null) {
            authInteractor.resetPassAnonymous(token, newPassword, status.questions)
        } else {
            authInteractor.resetPassEmail(newPassword, token)
        }
        disposables.add(
            request.doOnSubscribe { resetState.value = ScreenState.Loading }
                .subscribe({ resetState.value = ScreenState.Success(Unit) }, {
                    // Errors are wrapped in HThrowable to read their message and code, with a null
                    // message shown as empty.
                    val error = HThrowable(it)
                    resetState.value = ScreenState.Error(error.errorMessage ?: "", error.errorCode)
                })
        )
    }

    fun trackLoginHelp() {
        disposables.add(trackerManager.track(FirebaseEventNameEnum.LoginHelp.eventName, null, false))
    }
}
