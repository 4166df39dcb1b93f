/*
 * Decides which screen follows the pre-join step of a challenge and reports whether a fitness
 * tracker is connected. Tracker info reaches onTrackerInfoChanged, which publishes a connected
 * flag and can set trackerLinked. onContinueClicked then reads that flag, the user's nickname and
 * avatar, and creatingTeam to emit a single navigation event.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.utils.ScreenName
import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

class BeforeJoiningChallengeViewModel(
        private val challengesRepository: ChallengesRepository,
        private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {
    /**
     * Starts false and is only ever set to true, so a later disconnection still lets
     * onContinueClicked go past the connect-tracker screen.
     */
    private var trackerLinked = false
    /**
     * Set by the caller; only consulted once the tracker and profile checks have passed.
     */
    var creatingTeam = false

    val trackerInfo = challengesRepository.getTrackerInfo()
    val connectionState: LiveData<ScreenState<Boolean>> = challengesRepository.getScreenState()

    val navigationEvent = SingleLiveEvent<ScreenName>()
    val trackerConnectedData = MutableLiveData<Boolean>()
    private val requestLimit = 10

    fun markTrackerLinked() {
        trackerLinked = true
    }

    /**
     * A null or disconnected tracker both publish false; only a connected one also marks the
     * tracker as linked.
     */
    fun onTrackerInfoChanged(trackerInfo: TrackerInfo?) {
        if (trackerInfo == null) {
            trackerConnectedData.setValue(false)
        }
        trackerInfo?.let {
            if (it.connected) {
                markTrackerLinked()
                trackerConnectedData.setValue(true)
            } else {
                trackerConnectedData.setValue(false)
            }
        }
    }

    /**
     * Checks run in a fixed order: tracker, then profile, then team mode. For example, with the
     * tracker linked, a nickname set and an empty avatar, the result is AVATAR_NICK_NAME_PICKER
     * even if creatingTeam is true.
     */
    fun onContinueClicked() {
        if (!trackerLinked) {
            navigationEvent.setValue(ScreenName.CONNECT_TRACKER)
        } else {
            // A missing user, account or profile counts as empty and sends the user to the picker.
            if (userDataManager.get()?.account?.nickName.isNullOrEmpty() ||
                    userDataManager.get()?.profile?.avatar.isNullOrEmpty()) {
                navigationEvent.setValue(ScreenName.AVATAR_NICK_NAME_PICKER)
            } else {
                if (creatingTeam) {
                    navigationEvent.setValue(ScreenName.CREATE_TEAM)
                } else {
                    navigationEvent.setValue(ScreenName.CHALLENGE_DETAILS)
                }

            }
        }
    }

    /**
     * Passing disposables ties the refresh subscription to this view model's lifetime.
     */
    fun joinChallenge() {
        challengesRepository.refreshGroupChallenges(requestLimit, disposables)
    }

}
