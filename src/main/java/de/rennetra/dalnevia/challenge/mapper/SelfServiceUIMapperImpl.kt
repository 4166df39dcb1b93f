/*
 * Turns team scores into display strings chosen by activity type. bindTeams writes such a string
 * into each team's scoreTitle in place, using formatActivityValue. That method picks a string
 * resource for the type and fills it with the score formatted by formatThousandsDouble.
 */
package de.rennetra.dalnevia.challenge.mapper

import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.Team
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatThousandsDouble

internal class SelfServiceUIMapperImpl(
        private val resourceManagerInterface: ResourceManagerInterface
) : SelfServiceUIMapper {

    /**
     * Changes the given Team objects directly; an empty list does nothing.
     */
    override fun bindTeams(activityType: ActivityType, items: List<Team>) {
        items.forEach { team ->
            team.scoreTitle = formatActivityValue(activityType, team.score)
        }
    }

    /**
     * A null score passes null in place of a formatted number. Types not listed fall back to the
     * points resource.
     */
    override fun formatActivityValue(activityType: ActivityType, score: Double?): String = when (activityType) {
        ActivityType.MINDFUL,
        ActivityType.EXERCISE,
        ActivityType.EDUCATIONAL -> resourceManagerInterface.getFormattedString(R.string.avg_points_android, score?.let { formatThousandsDouble(it) })
        // Both cycling distance and distance use the minutes resource.
        ActivityType.CYCLING_DISTANCE,
        ActivityType.DISTANCE -> resourceManagerInterface.getFormattedString(R.string.avg_minutes_android, score?.let { formatThousandsDouble(it) })
        ActivityType.STEPS -> resourceManagerInterface.getFormattedString(R.string.avg_steps_android, score?.let { formatThousandsDouble(it) })
        else -> resourceManagerInterface.getFormattedString(R.string.avg_points_android, score?.let { formatThousandsDouble(it) })
    }

}
