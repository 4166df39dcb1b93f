/*
 * Turns nullable network responses from the search endpoints into app models for programmes,
 * programme lists, goals and subgoals. A missing number becomes 0, missing text an empty string
 * and a missing added flag false, so the only field left nullable is a programme list's experience
 * level. The list and goal converters reuse the single-item conversions or build subgoals inline,
 * and the experience level is resolved through ExperienceLevelHelper rather than read directly.
 */
package de.rennetra.dalnevia.network.features.search

import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.search.model.GoalsResponseData
import de.rennetra.dalnevia.network.features.search.model.ProgrammeListResponseData
import de.rennetra.dalnevia.network.features.search.model.ProgrammeResponseData
import de.rennetra.dalnevia.network.features.search.model.SubGoalResponseData
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelInfo
import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.model.Goal
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.model.ProgrammeList
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.search.utils.ExperienceLevelHelper

object SearchConverter {

    /**
     * Returns null for a null input; otherwise it takes the levels matching the response's short
     * code and picks the first whose level token equals the response level, so first throws
     * NoSuchElementException when none match.
     */
    private fun convertResponseToExperienceLevel(levelInfo: ExperienceLevelInfo?): ExperienceLevel? {
        return levelInfo?.let { unwrappedLevelInfo ->
            ExperienceLevelHelper()
                    .filterByShortCode(unwrappedLevelInfo.shortCode)
                    .first { it.level.levelToken == unwrappedLevelInfo.level }
        }
    }

    fun convertResponseToProgramme(data: ProgrammeResponseData): Programme {
        return Programme(
                id = data.id ?: 0,
                image = data.imageUrl ?: "",
                title = data.title ?: "",
                description = data.description ?: "",
                sessionCount = data.length ?: 0,
                sessionDuration = data.duration ?: "",
                focus = data.focus ?: "",
                fitnessLevel = data.experienceLevel ?: "",
                frequency = data.frequency ?: 0,
                added = data.added ?: false
        )
    }

    fun convertResponseToProgrammeList(data: ProgrammeListResponseData): ProgrammeList {
        // Without page info the list reads as page 1 of 1 with 0 elements; for example, a response
        // whose page is null gives Page(1, 1, 0).
        return ProgrammeList(
                programmes = ArrayList<Programme>().apply {
                    // A null content list leaves programmes empty; each entry goes through
                    // convertResponseToProgramme in the server's order.
                    data.contentList?.forEach { this.add(convertResponseToProgramme(it)) }
                },
                experienceLevel = data.levelInfo?.let {
                    convertResponseToExperienceLevel(it)
                },
                page = Page(
                        number = data.page?.number ?: 1,
                        totalPages = data.page?.totalPages ?: 1,
                        totalElements = data.page?.totalElements ?: 0
                )
        )
    }

    /**
     * The response name becomes the subgoal title and the response title becomes its caption.
     */
    fun convertResponseToSubgoal(data: SubGoalResponseData): SubGoal {
        return SubGoal(
                id = data.id ?: 0,
                image = data.imageUrl ?: "",
                title = data.name ?: "",
                caption = data.title ?: "",
                description = data.description ?: ""
        )
    }

    fun convertToGoalList(data: GoalsResponseData): ArrayList<Goal> {
        // A null model yields an empty list.
        val goals = ArrayList<Goal>()
        data.model?.forEach { goalResponseData ->
            val subgoals = ArrayList<SubGoal>()
            // Only one level of nesting is read: each child GoalResponseData becomes a SubGoal
            // with an empty description, since that type carries none, and any subgoals of a child
            // are ignored.
            goalResponseData.subgoals?.forEach {
                subgoals.add(SubGoal(id = it.id ?: 0,
                        image = it.imageUrl ?: "",
                        title = it.name ?: "",
                        caption = it.title ?: "",
                        description = ""))
            }
            // Each goal is added after its subgoals are collected, so subgoals is empty
            // when subgoals is null.
            goals.add(Goal(id = goalResponseData.id ?: 0,
                    image = goalResponseData.imageUrl ?: "",
                    title = goalResponseData.name ?: "",
                    subgoals = subgoals))
        }
        return goals
    }
}
