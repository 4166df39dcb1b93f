/*
 * Turns a group challenge response into display data for a collective challenge once its result is
 * revealed. Implementers supply only convertToChallenge, and the default methods supply the rest:
 * they pick labels and an icon per activity type, decide whether the goal was met, and build the
 * fun-fact strings. onRevealed takes its labels as a parameter, so they are built beforehand, for
 * example with getLabelsBasedActivityType for the same activity type. The step conversions feed
 * each other: steps become kilometres, and kilometres become a fraction of one trip around the
 * earth.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import ch.css.active365.R

import de.rennetra.dalnevia.challenge.model.BaseChallenge
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeData
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeLabels
import de.rennetra.dalnevia.challenge.model.CollectiveChallengeStatus
import de.rennetra.dalnevia.challenge.model.NewActivityType
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatFloatLocale
import de.rennetra.dalnevia.utils.formatIntegerLocale
import de.rennetra.dalnevia.utils.formatOneDecimal

interface ChallengesInterface {

    /**
     * This is the one abstract member, so every implementer decides which challenge model a
     * response becomes.
     */
    fun convertToChallenge(data: GroupChallengeResponseData): BaseChallenge

    /**
     * Builds the revealed-state data. The two branches differ only in status and title string, so
     * a change to any other field must be made in both. canShowFunFacts is true only for STEPS.
     */
    fun onRevealed(
        data: GroupChallengeResponseData,
        resourceManagerInterface: ResourceManagerInterface,
        labels: CollectiveChallengeLabels,
        activityType: NewActivityType
    ): CollectiveChallengeData {
        // The distance passed to getDistanceInTimeAround is already divided by 1000. For 120000
        // steps it gets 120, and 120 / 40075 is about 0.003 trips around the earth. The steps
        // string gets the raw 120000 and divides it itself, giving 120.
        return if (isGoalAchieved(data = data)) {
            CollectiveChallengeData(
                challengeID = data.id,
                challengeStatus = CollectiveChallengeStatus.REVEALED_GOAL_MET,
                isAchieved = isGoalAchieved(data = data),
                targetValue = data.targetCollectiveValue,
                actualValue = data.actualCollectiveValue,
                collectiveProgressTitle = resourceManagerInterface.getFormattedString(R.string.collective_finished_congratulations),
                stepsInDistance = getStepsInDistanceString(data.actualCollectiveValue, resourceManagerInterface),
                distanceInTimeAround = getDistanceInTimeAround(data.actualCollectiveValue?.let { it / 1000 }, resourceManagerInterface),
                collectiveChallengeLabels = labels,
                canShowFunFacts = activityType.canShowFunFacts()
            )
        } else {
            // Reached when the actual value is below the target, including when the actual value
            // is missing but the target is above zero.
            CollectiveChallengeData(
                challengeID = data.id,
                challengeStatus = CollectiveChallengeStatus.REVEALED_GOAL_NOT_MET,
                isAchieved = isGoalAchieved(data = data),
                targetValue = data.targetCollectiveValue,
                actualValue = data.actualCollectiveValue,
                collectiveProgressTitle = resourceManagerInterface.getFormattedString(R.string.collective_finished_goodtry),
                stepsInDistance = getStepsInDistanceString(data.actualCollectiveValue, resourceManagerInterface),
                distanceInTimeAround = getDistanceInTimeAround(data.actualCollectiveValue?.let { it / 1000 }, resourceManagerInterface),
                collectiveChallengeLabels = labels,
                canShowFunFacts = activityType.canShowFunFacts()
            )
        }
    }

    /**
     * Picks the target label, the actual label and the icon for the activity type. The when is
     * used as an expression, so each NewActivityType value needs a branch here or this stops
     * compiling.
     */
    fun getLabelsBasedActivityType(
        activityType: NewActivityType,
        data: GroupChallengeResponseData,
        resourceManagerInterface: ResourceManagerInterface
    ): CollectiveChallengeLabels {
        return when (activityType) {
            // Both values are shown as whole, locale-formatted numbers; toInt drops any fraction,
            // so 1234.9 is formatted as 1234.
            NewActivityType.STEPS -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_steps_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatIntegerLocale(it.toInt()) },
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_sneakers)
                )
            }
            // The target is shown as a whole number, but the actual value keeps its fraction
            // through formatFloatLocale. actualValueString passes through toString, so unlike in
            // the STEPS branch it is never null here.
            NewActivityType.CYCLING_DISTANCE -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_minutes_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatFloatLocale(it) }.toString(),
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_bicycle)
                )
            }
            // Uses the same strings and formatting as cycling; only the icon differs.
            NewActivityType.DISTANCE -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_minutes_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatFloatLocale(it) }.toString(),
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_sneakers)
                )
            }
            // The three point-based types (mindful, educational, exercise) share one layout and
            // differ only in icon, with both values truncated to whole points.
            NewActivityType.MINDFUL -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_points_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatIntegerLocale(it.toInt()) }.toString(),
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_mindful_ellipse)
                )
            }
            NewActivityType.EDUCATIONAL -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_points_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatIntegerLocale(it.toInt()) }.toString(),
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_educational_ellipse)
                )
            }
            NewActivityType.EXERCISE -> {
                CollectiveChallengeLabels(
                    targetedValueString = resourceManagerInterface.getFormattedString(
                        R.string.out_of_points_android,
                        data.targetCollectiveValue?.let { formatIntegerLocale(it.toInt()) }
                    ),
                    actualValueString = data.actualCollectiveValue?.let { formatIntegerLocale(it.toInt()) }.toString(),
                    activityTypeImageResource = resourceManagerInterface.getDrawable(R.drawable.ic_exercise_ellipse)
                )
            }
        }
    }

    /**
     * Missing values count as 0, so a missing actual value with a positive target is not met. If
     * both are missing, 0 >= 0 makes the goal met. Reaching the target exactly also counts as met.
     */
    fun isGoalAchieved(data: GroupChallengeResponseData): Boolean {
        val actual = data.actualCollectiveValue ?: 0.0f
        val target = data.targetCollectiveValue ?: 0.0f
        return actual >= target
    }

    /**
     * The argument is a step count, which is turned into whole kilometres before formatting. A
     * null count is passed on as a null format argument.
     */
    fun getStepsInDistanceString(steps: Float?, resourceManagerInterface: ResourceManagerInterface): String {
        return resourceManagerInterface.getFormattedString(
            R.string.collective_finished_distance_android,
            steps?.let {
                formatIntegerLocale(
                    convertStepToDistance(
                        it
                    )
                )
            }
        )
    }

    /**
     * Expects kilometres, not steps, which is why onRevealed divides by 1000 before calling. For
     * example, 40075 km gives 1.0 and 20037.5 km gives 0.5 before one-decimal formatting.
     */
    fun getDistanceInTimeAround(distance: Float?, resourceManagerInterface: ResourceManagerInterface): String {
        return resourceManagerInterface.getFormattedString(
            R.string.collective_finished_globe_android,
            distance?.let { formatOneDecimal(convertDistanceToTimeAroundWorld(it)) }
        )
    }

    /**
     * 1 Step = 1 Meter
     * 1000 steps = 1 Km
     */
    fun convertStepToDistance(steps: Float): Int {
        // Integer conversion truncates toward zero, so 1999 steps gives 1 km and anything under
        // 1000 steps gives 0.
        return (steps / 1000).toInt()
    }

    /**
     * 40,075 km = 1 time around earth
     * km left * 1 / 40075 earth
     */
    fun convertDistanceToTimeAroundWorld(distance: Float): Float {
        // A Float divided by a Double literal is computed in Double and narrowed back to Float;
        // 80150 km gives 2.0.
        return (distance / 40075.0).toFloat()
    }
}

/** The fun facts (distance walked, times around the world) are worked out from steps. */
internal fun NewActivityType.canShowFunFacts() = this == NewActivityType.STEPS
