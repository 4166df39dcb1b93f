/*
 * Turns a raw group challenge response into CollectiveChallengeData for display.
 * convertToChallenge first parses the activity type and the state text into enums, each with a
 * fallback value. It then builds the activity labels once and hands off to one builder per state.
 * Each builder copies the id, target and actual values and sets a status plus the progress text
 * that fits the state. The started builder also splits on whether the goal has been met.
 */
package de.rennetra.dalnevia.network.features.challenges.model.challenge_type_converter

import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.BaseChallenge
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeData
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeLabels
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeStatus
import de.rennetra.dalnevia.challenge.model.NewActivityType
import de.rennetra.dalnevia.network.features.challenges.model.ChallengesInterface
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeResponseData
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import java.util.Locale

class CollectiveChallenge(
    val resourceManagerInterface: ResourceManagerInterface
) : ChallengesInterface {
    override fun convertToChallenge(data: GroupChallengeResponseData): BaseChallenge {
        // The text is upper-cased with Locale.ROOT, so it can match enum names. A missing
        // type defaults to the STEPS name.
        val type = try {
            NewActivityType.valueOf(
                data.type?.uppercase(Locale.ROOT) ?: NewActivityType.STEPS.name
            )
        } catch (ex: Throwable) {
            // Reached when valueOf throws for a name that is not a constant. Because Throwable is
            // caught, any failure in parsing also ends up as STEPS, so the conversion does not
            // abort.
            NewActivityType.STEPS
        }
        // The labels are built before the state is known and passed to every builder except the
        // not-started one.
        val labels = getLabelsBasedActivityType(type, data, resourceManagerInterface)
        val state = try {
            // The state text is upper-cased twice, first with the device locale and then with
            // Locale.ROOT, and a missing state counts as NOT_STARTED; for example, ended becomes
            // ENDED.
            ChallengeState.valueOf(
                data.state?.uppercase(Locale.getDefault())?.uppercase(Locale.ROOT) ?: ChallengeState.NOT_STARTED.name
            )
        } catch (ex: Throwable) {
            // An unknown state name also falls back to NOT_STARTED, the same default used for a
            // missing state.
            ChallengeState.NOT_STARTED
        }
        // This when has no else branch, so it must name every ChallengeState constant. Adding a
        // new state makes the compiler demand a builder here.
        return when (state) {
            ChallengeState.NOT_STARTED -> {
                onChallengeNotStarted(data)
            }
            ChallengeState.STARTED -> {
                onChallengeStarted(data, resourceManagerInterface, labels)
            }
            ChallengeState.ENDED -> {
                onChallengeEnd(data, resourceManagerInterface, labels, type)
            }
            ChallengeState.REVEALED -> {
                onRevealed(data, resourceManagerInterface, labels, type)
            }
        }
    }

    /**
     * Used for ENDED. The title is the congratulations text, and both distance strings are derived
     * from the actual collective value.
     */
    private fun onChallengeEnd(
        data: GroupChallengeResponseData,
        rmi: ResourceManagerInterface,
        labels: CollectiveChallengeLabels,
        type: NewActivityType,
    ): CollectiveChallengeData =
        CollectiveChallengeData(
            challengeID = data.id,
            challengeStatus = CollectiveChallengeStatus.ENDED,
            isAchieved = isGoalAchieved(data),
            targetValue = data.targetCollectiveValue,
            actualValue = data.actualCollectiveValue,
            collectiveProgressTitle = rmi.getFormattedString(R.string.collective_finished_congratulations),
            stepsInDistance = getStepsInDistanceString(data.actualCollectiveValue, rmi),
            distanceInTimeAround = getDistanceInTimeAround(data.actualCollectiveValue, rmi),
            collectiveChallengeLabels = labels,
        )

    /**
     * A challenge that has not started gets empty progress and distance texts. No labels or
     * time-around text are passed, so the constructor's defaults apply.
     */
    private fun onChallengeNotStarted(data: GroupChallengeResponseData): CollectiveChallengeData =
        CollectiveChallengeData(
            challengeID = data.id,
            challengeStatus = CollectiveChallengeStatus.NOT_YET_STARTED,
            isAchieved = isGoalAchieved(data),
            targetValue = data.targetCollectiveValue,
            actualValue = data.actualCollectiveValue,
            collectiveProgressTitle = "",
            stepsInDistance = "",
        )

    /**
     * isGoalAchieved is called once to choose the branch and again for the isAchieved field. The
     * two branches differ only in the status constant and the title resource.
     */
    private fun onChallengeStarted(
        data: GroupChallengeResponseData,
        rmi: ResourceManagerInterface,
        labels: CollectiveChallengeLabels,
    ): CollectiveChallengeData =
        if (isGoalAchieved(data)) {
            // goal was reached
            CollectiveChallengeData(
                challengeID = data.id,
                challengeStatus = CollectiveChallengeStatus.STARTED_GOAL_MET,
                isAchieved = isGoalAchieved(data),
                targetValue = data.targetCollectiveValue,
                actualValue = data.actualCollectiveValue,
                collectiveProgressTitle = rmi.getFormattedString(R.string.collective_keep_going_title),
                collectiveChallengeLabels = labels,
            )
        } else {
            // challenge still ongoing
            CollectiveChallengeData(
                challengeID = data.id,
                challengeStatus = CollectiveChallengeStatus.STARTED_GOAL_NOT_MET,
                isAchieved = isGoalAchieved(data),
                targetValue = data.targetCollectiveValue,
                actualValue = data.actualCollectiveValue,
                collectiveProgressTitle = rmi.getFormattedString(R.string.collective_progress_title),
                collectiveChallengeLabels = labels,
            )
        }
}
