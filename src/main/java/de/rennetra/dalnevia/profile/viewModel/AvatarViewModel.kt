/*
 * Uploads or deletes the user's avatar and reports progress through avatarState. Each request
 * moves the state to Loading on subscribe and then to Success or Error. On success the cached user
 * from UserDataManagerInterface is changed in place and saved again, so other screens reading the
 * cache see the new avatar.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import java.io.File

class AvatarViewModel(
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    private val avatarState = MutableLiveData<ScreenState<String?>>()

    /**
     * Reads from the cached user, not from avatarState; this returns null when there is no user or
     * no profile.
     */
    fun getAvatar(): String? {
        return userDataManager.get()?.profile?.avatar
    }

    /**
     * Exposes the mutable state as read-only LiveData, so only this class can change it.
     */
    fun getAvatarState() = avatarState as LiveData<ScreenState<String?>>

    fun uploadAvatar(filePath: String) {
        disposables.add(
            profileInteractor.uploadAvatar(File(filePath))
                .doOnSubscribe {
                    avatarState.value = ScreenState.Loading
                }.subscribe(
                    {
                        // apply mutates the cached user object; setUser is only reached when a
                        // user exists, and a null profile leaves the avatar unset but still saves.
                        userDataManager.get()?.apply {
                            // A null avatar in the response is stored as an empty string, while
                            // the Success below carries the raw nullable value.
                            profile?.avatar = it.avatar ?: ""
                        }?.let {
                            userDataManager.setUser(it)
                        }
                        avatarState.value = ScreenState.Success(it.avatar)
                    },
                    {
                        avatarState.value = ScreenState.Error(it.localizedMessage ?: "")
                    }
                )
        )
    }

    fun deleteAvatar() {
        disposables.add(
            profileInteractor.deleteAvatar().doOnSubscribe { avatarState.value = ScreenState.Loading }
                .subscribe(
                    {
                        userDataManager.get()?.apply {
                            // Clearing is stored as an empty string, matching the fallback used
                            // after an upload.
                            profile?.avatar = ""
                        }?.let {
                            userDataManager.setUser(it)
                        }
                        // Success with null tells observers that no avatar exists any more.
                        avatarState.value = ScreenState.Success(null)
                    }, {
                        avatarState.value = ScreenState.Error(it.localizedMessage ?: "")
                    })
        )
    }
}
