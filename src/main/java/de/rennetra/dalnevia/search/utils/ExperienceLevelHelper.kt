/*
 * Holds a fixed table of experience levels, each pairing a type and a level with a drawable, and
 * finds entries by the type's short code and the level's token.
 */
package de.rennetra.dalnevia.search.utils

import ch.css.active365.R

import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.model.ExperienceLevelType
import de.rennetra.dalnevia.search.model.Level

class ExperienceLevelHelper {

    /**
     * Twelve entries: ENDURANCE, STRENGTH and WEIGHT, each with BEGINNER, INTERMEDIATE, FIT and
     * PRO in that order, and filterByShortCode keeps that order.
     */
    val experienceLevels: List<ExperienceLevel> = listOf(
        ExperienceLevel(ExperienceLevelType.ENDURANCE, Level.BEGINNER, R.drawable.ic_endurance1),
        ExperienceLevel(ExperienceLevelType.ENDURANCE, Level.INTERMEDIATE, R.drawable.ic_endurance2),
        ExperienceLevel(ExperienceLevelType.ENDURANCE, Level.FIT, R.drawable.ic_endurance3),
        ExperienceLevel(ExperienceLevelType.ENDURANCE, Level.PRO, R.drawable.ic_endurance4),

        ExperienceLevel(ExperienceLevelType.STRENGTH, Level.BEGINNER, R.drawable.ic_strength1),
        ExperienceLevel(ExperienceLevelType.STRENGTH, Level.INTERMEDIATE, R.drawable.ic_strength2),
        ExperienceLevel(ExperienceLevelType.STRENGTH, Level.FIT, R.drawable.ic_strength3),
        ExperienceLevel(ExperienceLevelType.STRENGTH, Level.PRO, R.drawable.ic_strength4),

        ExperienceLevel(ExperienceLevelType.WEIGHT, Level.BEGINNER, R.drawable.ic_weight1),
        ExperienceLevel(ExperienceLevelType.WEIGHT, Level.INTERMEDIATE, R.drawable.ic_weight2),
        ExperienceLevel(ExperienceLevelType.WEIGHT, Level.FIT, R.drawable.ic_weight3),
        ExperienceLevel(ExperienceLevelType.WEIGHT, Level.PRO, R.drawable.ic_weight4)
    )

    /**
     * Returns an empty list when no type has that short code.
     */
    fun filterByShortCode(shortCode: String): List<ExperienceLevel> {
        return experienceLevels.filter { it.type.shortCode == shortCode }
    }

    fun findLevel(shortCode: String, levelToken: String): ExperienceLevel {
        // first throws NoSuchElementException when nothing matches, for example an unknown short
        // code or token, instead of returning null.
        return filterByShortCode(shortCode).first { it.level.levelToken == levelToken }
    }
}
