/*
 * Keeps mixed search items ordered by kind and remembers the last sub goal and experience level
 * set.
 */
package de.rennetra.dalnevia.search.utils

import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.model.SearchListItem
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine

class SearchListItemHelper {
    val items: ArrayList<SearchListItem> = arrayListOf()

    fun indexOfExperienceLevel(): Int = items.indexOfFirst { it is ExperienceLevel }

    fun getExperienceLevel(): ExperienceLevel? = experienceLevel
    fun getSubGoal(): SubGoal? = subGoal

    /**
     * items holds at most one ExperienceLevel: an existing one is replaced in place, otherwise the
     * new one is appended.
     */
    fun setExperienceLevel(experienceLevel: ExperienceLevel?) {
        val index = indexOfExperienceLevel()
        if (index == -1) {
            items.add(experienceLevel!!)
        } else {
            items[index] = experienceLevel!!
        }

        sortItems()
        this.experienceLevel = experienceLevel
    }

    fun addItems(searchList: List<SearchListItem>, skipSort: Boolean = false) {
        items.addAll(searchList)
        if (!skipSort) {
            sortItems()
        }
    }

    /**
     * This always appends, so a second call leaves two sub goals in items, while getSubGoal
     * returns the latest.
     */
    fun setSubGoal(subGoal: SubGoal?) {
        items.add(subGoal!!)

        sortItems()
        this.subGoal = subGoal
    }

    // Orders items as: sub goals, then experience levels, then programmes and routines
    fun sortItems() {
        // Kinds matching none of the three keys sort first, and the stable sort keeps each group
        // in insertion order.
        items.sortWith(compareBy({ it is Programme || it is SessionRoutine }, { it is ExperienceLevel }, { it is SubGoal }))
    }

    private var subGoal: SubGoal? = null
    private var experienceLevel: ExperienceLevel? = null
}
