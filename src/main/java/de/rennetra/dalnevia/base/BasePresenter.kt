/*
 * Shared presenter logic for update prompts, the introduction screen, loading a company
 * leaderboard, and logout. checkForUpdate turns AppConfig's update info into one of three
 * UpdateState values. logout hands local cleanup to performLogout, which reports Loading, Success
 * or Error through screenState. That cleanup runs only after the server logout succeeds.
 * Subscriptions go into the inherited disposables.
 */
package de.rennetra.dalnevia.base

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource

open class BasePresenter(
    protected val interactor: AuthInteractor,
    protected val challengeInteractor: ChallengeInteractorInterface,
    private val connectedWearableDataSource: ConnectedWearableDataSource,
    protected val userLocalDataManager: UserLocalDataManager,
    private val userDataManager: UserDataManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager
) : Presenter() {

    /**
     * performLogout writes this with setValue, so its callbacks must run on the main thread;
     * subclasses observe it through this protected field.
     */
    protected var screenState: MutableLiveData<ScreenState<Boolean>> = MutableLiveData()

    fun checkForUpdate(callback: ((UpdateState) -> Unit)) {

        val updateInfo = AppConfig.updateInfo

        // A required update wins over an optional one. A null updateInfo gives NONE. If
        // updateRequired is false, updateAvailable is true and the dialog was already shown, the
        // result is NONE.
        if (updateInfo?.updateRequired == true) {

            callback(UpdateState.MANDATORY)
        } else if (AppConfig.updateInfo?.updateAvailable == true &&
            !userLocalDataManager.isUpdateDialogShown()
        ) {

            callback(UpdateState.OPTIONAL)
        } else {
            callback(UpdateState.NONE)
        }
    }

    fun createIntroductionIntent(context: Context): Intent {
        return Intent(context, IntroductionActivity::class.java)
    }

    /**
     * The only thing written here is the tracking-enabled flag.
     */
    fun setIntroductionShown() {
        userLocalDataManager.setTrackingEnabled(true)
    }

    fun loadCompanyLeaderboard(
        companyListId: Int?,
        onSuccess: (Leaderboard) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A null id returns at once, and neither onSuccess nor onError is called.
        if (companyListId != null) {

            disposables.add(
                challengeInteractor
                    .getCompanyChallengeLeaderboard(companyListId, 1, 1, null, null)
                    .subscribe({ onSuccess(it) }, { onError(it) })
            )
        }
    }

    fun restartApp(context: Context) {
        // Opens the Play Store through CommonUtils; the process itself is not restarted here.
        CommonUtils.openPlayStore(context)
    }

    fun logout() {
        // Local state is cleared only when the server logout succeeds. The error callback is
        // empty, so a failed logout keeps the local session and shows the failure only through
        // screenState.
        performLogout({
            userDataManager.setUser(null)
            connectedWearableDataSource.setDataSource(null)
            sharedPreferenceManager.setUserToken(null)
            Config.INSTANCE.isHuaweiProtectedDialogShown = false
            BaseDataManager.INSTANCE.reset()
        }, {})
    }

    protected fun performLogout(successCallback: () -> Unit, errorCallback: () -> Unit) {
        disposables.add(
            interactor.logout()
                .doOnSubscribe {
                    // Loading is published as soon as the request is subscribed, before any result
                    // arrives.
                    screenState.value = ScreenState.Loading
                }
                .subscribe(
                    {
                        // Success is published before successCallback runs, so observers see it
                        // before user, token and data manager state are cleared.
                        screenState.value = ScreenState.Success(true)
                        successCallback.invoke()
                    },
                    { throwable ->
                        val hThrowable = HThrowable(throwable)

                        // A null error message becomes an empty string, and the error code is
                        // passed through unchanged.
                        screenState.value =
                            ScreenState.Error(hThrowable.errorMessage ?: "", hThrowable.errorCode)
                        errorCallback.invoke()
                    })
        )
    }
}
