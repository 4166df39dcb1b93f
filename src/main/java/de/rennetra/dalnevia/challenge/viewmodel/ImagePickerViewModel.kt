/*
 * Lets the user pick a profile picture and save it together with a nickname. loadGallery publishes
 * the images of one gallery type through galleryState. saveProfileImage chooses between uploading
 * a local file with the profile data and only patching the profile with the image id. Both save
 * paths report through saveState, and getCurrentNickname returns the stored nickname or null when
 * no user data is held.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileRequestData
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.gallery.ImageType
import java.io.File

class ImagePickerViewModel(
    private val galleryInteractor: GalleryInteractor,
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface,
) : BaseViewModel() {
    val galleryState = MutableLiveData<ScreenState<List<GalleryItem>>>()
    val saveState = MutableLiveData<ScreenState<Unit>>()
    fun getCurrentNickname(): String? = userDataManager.get()?.account?.nickName

    fun saveProfileImage(nickname: String, image: GalleryItem?) {
        // A null image does nothing, so saveState emits nothing for that call.
        if (image != null) {
            // Only a custom image with a local path is uploaded; a custom image with a null path
            // falls through to the patch, which sends its id.
            if (image.imageType == ImageType.CUSTOM && image.image != null) {
                uploadAvatarAndProfile(nickname, image)
            } else {
                patchProfile(nickname, image)
            }
        }
    }

    /**
     * The file and the profile request go in one call; the request fills only the nickname, the
     * image id and a true flag, leaving its first four fields null.
     */
    fun uploadAvatarAndProfile(nickname: String, image: GalleryItem) {
        disposables.add(
            profileInteractor.uploadAvatarAndUserProfile(
                File(image.image.orEmpty()), UpdateProfileRequestData(
                    null,
                    null,
                    null,
                    null,
                    nickname,
                    image.id,
                    true
                )
            ).subscribe({
                saveState.value = ScreenState.Success(Unit)
            }, {
                saveState.value = ScreenState.Error(it.localizedMessage.orEmpty())
            })
        )
    }

    /**
     * A null image sends a null image id alongside the nickname.
     */
    fun patchProfile(nickname: String, image: GalleryItem?) {
        disposables.add(
            profileInteractor.patchUserProfile(
                UpdateProfileRequestData(
                    null,
                    null,
                    null,
                    null,
                    nickname,
                    image?.id,
                    true
                )
            ).subscribe({
                // Success carries Unit, so observers learn only that the save finished.
                saveState.value = ScreenState.Success(Unit)
            }, {
                saveState.value = ScreenState.Error(it.localizedMessage.orEmpty())
            })
        )
    }

    /**
     * Successful loads replace galleryState with the full list; failures publish the localized
     * message, or an empty string when none exists.
     */
    fun loadGallery(type : GalleryType) {
        disposables.add(
            galleryInteractor.getImagesGallery(type)
                .subscribe({
                    galleryState.value = ScreenState.Success(it)
                }, {
                    galleryState.value = ScreenState.Error(it.localizedMessage.orEmpty())
                })
        )
    }
}
