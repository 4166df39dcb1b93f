/*
 * Drives the tournament-creation screen: createTournament asks the challenge interactor to create
 * a tournament, then either uploads a custom picture for it or observes it, and publishes Loading,
 * Success or Error through tournamentState. The created tournament is kept in `tournament`, which
 * trackTournamentCreated and createShareLink read, so before a successful creation those send
 * nothing or use empty text. loadRandomImage fills selectedImage, and createShareLink fills
 * shareLink, each with null on failure. Every Rx subscription is added to disposables.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.gallery.GalleryInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.gallery.ImageType
import java.io.File

class CreateTournamentViewModel(
    private val tournamentInteractor: ChallengeInteractorInterface,
    private val galleryInteractor: GalleryInteractor,
    private val dynamicLinkManager: DynamicLinkManagerInterface,
    private val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    private val userDataManager: UserDataManagerInterface,
) : BaseViewModel() {
    val tournamentState = MutableLiveData<ScreenState<Tournament>>()
    /**
     * Set only in the success branch of createTournament; until then trackTournamentCreated does
     * nothing and createShareLink formats an empty date and title.
     */
    var tournament: Tournament? = null
    val selectedImage = MutableLiveData<GalleryItem>()
    val shareLink = MutableLiveData<Uri?>()

    fun loadRandomImage() {
        disposables.add(
            galleryInteractor.getRandomImage()
                .subscribe({
                    selectedImage.value = it
                }, {
                    // On failure the observed value becomes null, so observers of selectedImage
                    // must handle a missing image.
                    selectedImage.value = null
                })
        )
    }

    /**
     * True when either the nickname or the avatar is null or empty, and also when get() returns no
     * user data, since the safe-call chain then yields null; for example nickname "Kim" with
     * avatar "" gives true.
     */
    fun isProfileIncomplete(): Boolean {
        return userDataManager.get()?.account?.nickName.isNullOrEmpty() ||
            userDataManager.get()?.profile?.avatar.isNullOrEmpty()
    }

    fun trackScreenShown() {
        disposables.add(
            trackerManager.track("yhw97e")
        )
    }

    fun trackDetailPageClicked() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumDetailPageClicked.eventName)
        )
    }

    fun trackInvitationLinkShared(link: String) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumInvitationLinkShareClicked.eventName,
                BIParameter(paramsPair = listOf(Pair("invitationLink", link)))
            )
        )
    }

    /**
     * Sends every field as a string; startDate goes under the key "fillLine" and endDate under
     * "end".
     */
    fun trackTournamentCreated(source: String) {
        tournament?.let {
            disposables.add(
                trackerManager.track(
                    FirebaseEventNameEnum.HumTournamentCreated.eventName,
                    BIParameter(paramsPair = listOf(
                        Pair("tournamentId", it.id.toString()),
                        Pair("image", it.image),
                        Pair("title", it.title),
                        Pair("description", it.description),
                        Pair("fillLine", it.startDate.toString()),
                        Pair("end", it.endDate.toString()),
                        Pair("source", source),
                    ))
                )
            )
        }
    }

    fun trackCreationCancelled() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumTournamentCreationCancelled.eventName
            )
        )
    }

    fun createShareLink(linkId: Int) {
        // The message combines the start date formatted as "dd MMM" with the title, each replaced
        // by an empty string when the tournament or value is null.
        val shareMessage = resourceManager.getFormattedString(
            R.string.tournament_start_date_android,
            commonUtils.formatDateString("dd MMM", tournament?.startDate).orEmpty(),
            tournament?.title.orEmpty())
        // The success callback stores the link in shareLink; the failure callback sets shareLink
        // to null.
        dynamicLinkManager.createLink(
            linkId, shareMessage, resourceManager, {
                shareLink.value = it
            }, {
                shareLink.value = null
            }
        )
    }

    fun createTournament(
        title: String,
        description: String,
        startDate: String,
        endDate: String,
        image: GalleryItem,
        source: String = "plusButton"
    ) {
        disposables.add(
            tournamentInteractor.createTournament(
                title,
                description,
                startDate,
                endDate,
                image.id
            )
                .doOnSubscribe {
                    // Loading is published at subscription, before the create request's result
                    // arrives.
                    tournamentState.value = ScreenState.Loading
                }
                .flatMap {
                    // A custom image with a local path is uploaded against the new tournament's
                    // id; any other image, including a custom one with a null path, only observes
                    // the tournament, since its id was already sent at creation. Either branch
                    // emits the Tournament that reaches subscribe.
                    if (image.imageType == ImageType.CUSTOM && image.image != null) {
                        tournamentInteractor.uploadTournamentImage(it.id, File(image.image))
                    } else
                        tournamentInteractor.observeTournament(it)
                }
                .subscribe({
                    // Stored before trackTournamentCreated runs, because that method reads this
                    // field and skips tracking while it is null.
                    tournament = it
                    tournamentState.value = ScreenState.Success(it)
                    trackTournamentCreated(source)
                }, {
                    // The message is empty when the throwable has no localized message.
                    tournamentState.value = ScreenState.Error(it.localizedMessage.orEmpty())
                })
        )
    }
}
