/*
 * Pairs an experience level type and level with a drawable as a search list item, and maps each
 * Level to its title and description string resources.
 */
package de.rennetra.dalnevia.search.model

import androidx.annotation.StringRes

import ch.css.active365.R

class ExperienceLevel(
    val type: ExperienceLevelType,
    val level: Level,
    val drawableId: Int
) : SearchListItem() {

    @StringRes
    fun getTitleId(): Int {
        // There is no else branch, so every Level value must be mapped both here and in
        // getDescriptionId.
        return when (level) {
            Level.BEGINNER -> R.string.beginner_fitness_level
            Level.INTERMEDIATE -> R.string.intermediate_fitness_level
            Level.FIT -> R.string.fit_fitness_level
            Level.PRO -> R.string.pro_fitness_level
        }
    }

    @StringRes
    fun getDescriptionId(): Int {
        return when (level) {
            Level.BEGINNER -> R.string.select_level_1_about
            Level.INTERMEDIATE -> R.string.select_level_2_about
            Level.FIT -> R.string.select_level_3_about
            Level.PRO -> R.string.select_level_4_about
        }
    }
}
