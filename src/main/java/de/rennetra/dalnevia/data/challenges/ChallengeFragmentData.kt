/*
 * Bundles five mutable LiveData holders for challenge data, one of them a paged Listing of group
 * challenges and one an error holder. The fields are var, so a whole holder can be swapped, not
 * just its value.
 */
package de.rennetra.dalnevia.data.challenges

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.challenge.model.AvailableChallengeData
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.data.Listing
import de.rennetra.dalnevia.network.utils.HThrowable

data class ChallengeFragmentData(
    var availableChallenges: MutableLiveData<AvailableChallengeData>,
    var personalChallenge: MutableLiveData<PersonalChallengeInfo>,
    var syncDate: MutableLiveData<TrackerInfo>,
    var currentChallenges: MutableLiveData<Listing<GroupChallenge>>,
    var errorState: MutableLiveData<HThrowable>
)
