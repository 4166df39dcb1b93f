/*
 * Runs a request-data dialog as a state machine published through LiveData, moving from Email to
 * ActivationCode, then to Loading, and ending in Confirmation or Dismiss. The init block reads the
 * user's activation code once and starts in Email. submitInput moves the state forward based on
 * the current state. Once a matching code is entered, it starts either the delete call or the send
 * call, depending on the flag set through setDeleteOnConfirm. That flag must therefore be set
 * before the code is submitted. Both network calls are added to the inherited disposables.
 */
package de.rennetra.dalnevia.profile.viewModel

import android.content.Intent
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.RequestDataDialogState
import de.rennetra.dalnevia.profile.model.RequestDataDialogState.*
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class RequestDataViewModel(
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    private val supportKeys: SupportKeysInterface
) : BaseViewModel() {

    /**
     * Defaults to false, so a valid code sends the data unless setDeleteOnConfirm(true) was called
     * earlier.
     */
    private var deleteOnConfirm: Boolean = false
    private val dialogState = MutableLiveData<RequestDataDialogState>()
    /**
     * Captured once at construction. If there is no user or no code, it stays null, and every
     * entered code then fails the equality check.
     */
    private var activationCode: String? = null

    init {
        val user = userDataManager.get()
        activationCode = user?.activationCode?.code
        dialogState.value = RequestDataDialogState.Email
    }

    fun getDialogState(): LiveData<RequestDataDialogState> = dialogState

    fun buildSupportEmailIntent(): Intent {
        val user = userDataManager.get()
        val email = user?.account?.userName.orEmpty()
        val nickname = userDataManager.get()?.account?.nickName ?: email
        val subject = resourceManager.getFormattedString(
            R.string.email_general_support_subject_android,
            "active365"
        )
        val body = resourceManager.getFormattedString(
            R.string.email_support_body_android,
            "active365",
            "active365",
            nickname,
            email,
            Build.MANUFACTURER + " " + Build.MODEL,
            Build.VERSION.SDK_INT.toString(),
            " " + "15.1.0",
            commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        )
        return commonUtils.prepareEmailIntent(supportKeys.emptyHint(), subject, body)
    }

    /**
     * Loading is set when the chain is subscribed. Success moves the dialog to Confirmation, and
     * an error closes it with Dismiss, with no separate error state.
     */
    fun sendUserData(email: String) {
        disposables.add(profileInteractor.requestSendUserData(email)
            .doOnSubscribe { dialogState.value = Loading }
            .subscribe(
                { dialogState.value = Confirmation },
                { dialogState.value = Dismiss }
            )
        )
    }

    fun setDeleteOnConfirm(isActionButtonPressed: Boolean) {
        this.deleteOnConfirm = isActionButtonPressed
    }

    fun submitInput(email: String, enteredCode: String) {
        when (dialogState.value) {
            Email, EmailError -> {
                val validEmail = email.isNotEmpty() && CommonUtils.isValidEmail(email)
                if (validEmail) dialogState.value = ActivationCode
                else dialogState.value = EmailError
            }
            ActivationCode, ActivationCodeError -> {
                // The comparison is exact, so case or surrounding spaces make the code fail.
                val validCode = (enteredCode.isNotEmpty() && enteredCode == activationCode)
                if (validCode) if (deleteOnConfirm) deleteUserData(email) else sendUserData(email)
                else dialogState.value = ActivationCodeError
            }
            Confirmation -> dialogState.value = Dismiss
            else -> {}
        }
    }

    fun deleteUserData(email: String) {
        disposables.add(profileInteractor.requestDeleteUserData(email)
            .doOnSubscribe { dialogState.value = Loading }
            .subscribe(
                { dialogState.value = Confirmation },
                { dialogState.value = Dismiss }
            )
        )
    }
}
