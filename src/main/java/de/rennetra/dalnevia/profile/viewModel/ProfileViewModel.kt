/*
 * Loads profile and onboarding data for the profile screen and keeps the cached user in sync.
 * Onboarding results are cached in profileWithOnboarding and published through profileState and
 * hasAnswered. Avatar URLs are turned into ImageData for display. A GalleryItem is also built so
 * the image can be opened in the gallery. updateProfile writes avatar or nickname changes into the
 * cached user from UserDataManagerInterface.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.MutableLiveData
import ch.css.active365.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.ImageData
import de.rennetra.dalnevia.profile.model.ImageResourceType
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.gallery.ImageType

class ProfileViewModel(
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    private val profileState = MutableLiveData<ScreenState<UserProfileWithOnBoarding>>()
    /**
     * Holds the last successful onboarding result for synchronous reads, alongside the LiveData
     * copy in profileState.
     */
    private var profileWithOnboarding: UserProfileWithOnBoarding? = null
    /**
     * Only set when updateAvatar receives a non-empty URL.
     */
    private var galleryItem: GalleryItem? = null

    private val userState = MutableLiveData<ScreenState<User>>()
    private val hasAnswered = MutableLiveData<Boolean>()

    fun getProfileWithOnboarding() = profileWithOnboarding

    private val imageData = MutableLiveData<ImageData>()

    private val nickname = MutableLiveData<String>()

    fun getImageData() = imageData

    fun getGalleryItem() = galleryItem

    fun getNickname() = nickname

    /**
     * Passes null as the token to the interactor. On success the user is saved together with the
     * current auth token. userState only ever receives Loading or Error here, never Success.
     */
    fun loadUserDetails() {
        disposables.add(
            profileInteractor.getUserDetails(null)
                .doOnSubscribe { userState.value = ScreenState.Loading }
                .subscribe(
                    {
                        userDataManager.saveSession(it, userDataManager.getAuthToken())
                    },
                    {
                        userState.value = ScreenState.Error(it.localizedMessage ?: "")
                    }
                )
        )
    }

    fun loadProfileWithOnboarding() {
        disposables.addAll(
            profileInteractor.getProfileWithOnboardingDetails(null)
                .doOnSubscribe {
                    // Loading goes to userState, while the result goes to profileState, so
                    // profileState observers see no loading phase.
                    userState.value = ScreenState.Loading
                }
                .subscribe(
                    {
                        // hasAnswered and the cached field are set before profileState, so an
                        // observer of the Success can already read them.
                        hasAnswered.value = it.hasUserAnswered
                        profileWithOnboarding = it
                        profileState.value = ScreenState.Success(it)
                    },
                    {
                        profileState.value = ScreenState.Error(it.localizedMessage ?: "")
                    }
                )
        )
    }

    fun getHasAnswered() = hasAnswered

    fun getProfileState() = profileState

    /**
     * Null arguments leave the matching field untouched. If no user is cached, setUser is called
     * with null.
     */
    fun updateProfile(avatar: String?, userName: String?) {
        val user = userDataManager.get()
        if (avatar != null) {
            user?.profile?.avatar = avatar
        }
        if (userName != null) {
            user?.account?.nickName = userName
        }
        userDataManager.setUser(user)
    }

    /**
     * A null or empty URL shows the empty_photo drawable and leaves galleryItem as it was.
     * Otherwise the URL is loaded. Both cases use Glide's RoundedCorners with a 500-pixel corner
     * radius.
     */
    fun updateAvatar(url: String?) {
        if (url.isNullOrEmpty()) {
            imageData.value = ImageData(
                resourceType = ImageResourceType.RESOURCE,
                resourceID = R.drawable.empty_photo,
                transformation = RoundedCorners(500)
            )
        } else {
            imageData.value = ImageData(
                resourceType = ImageResourceType.URL,
                url = url,
                transformation = RoundedCorners(500)
            )
            galleryItem = GalleryItem(null, url, ImageType.CHALLENGE)
        }
    }

    companion object
}
