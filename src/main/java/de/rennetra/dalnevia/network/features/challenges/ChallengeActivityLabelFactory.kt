/*
 * Maps a free-form activity key to a label implementation, each built with the shared resource
 * manager. The key is upper-cased and matched against NewActivityType constant names, and the
 * matched constant picks the concrete label class. A null key, an unknown key, or a constant
 * without its own branch all produce the steps label, so build never returns null even though its
 * return type allows it.
 */
package de.rennetra.dalnevia.network.features.challenges

import de.rennetra.dalnevia.challenge.model.NewActivityType
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.CyclingActivityLabel
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.EducationActivityLabel
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.ExerciseActivityLabel
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.MindfulActivityLabel
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.RunningActivityLabel
import de.rennetra.dalnevia.network.features.challenges.model.challenge_activity_label.StepsActivityLabel
import de.rennetra.dalnevia.utils.ResourceManagerInterface

import java.util.Locale

open class ChallengeActivityLabelFactory(
    private val resourceManagerInterface: ResourceManagerInterface
) {

    open fun build(key: String?): ActivityLabelInterface? {
        // Locale.ROOT keeps the upper-casing the same on every device, so "distance" always
        // becomes "DISTANCE" and matches the enum name even under locales with special case rules.
        val type = key?.uppercase(Locale.ROOT)
        val value = try {
            // A null key is replaced by the STEPS name, so valueOf fails only for text that names
            // no constant, such as "walking".
            NewActivityType.valueOf(type?.uppercase(Locale.ROOT) ?: NewActivityType.STEPS.name)
        } catch (e: Throwable) {
            // valueOf throws for unknown names; catching Throwable turns any such failure into the
            // steps default instead of crashing the caller.
            NewActivityType.STEPS
        }

        // Each listed constant gets its own label class; else covers any other NewActivityType
        // constant and also falls back to the steps label.
        return when (value) {
            NewActivityType.STEPS ->
                StepsActivityLabel(resourceManagerInterface)
            NewActivityType.DISTANCE ->
                RunningActivityLabel(resourceManagerInterface)
            NewActivityType.CYCLING_DISTANCE ->
                CyclingActivityLabel(resourceManagerInterface)
            NewActivityType.EXERCISE ->
                ExerciseActivityLabel(resourceManagerInterface)
            NewActivityType.EDUCATIONAL ->
                EducationActivityLabel(resourceManagerInterface)
            NewActivityType.MINDFUL ->
                MindfulActivityLabel(resourceManagerInterface)
            else ->
                StepsActivityLabel(resourceManagerInterface)
        }
    }
}
