/*
 * Mutable holder for one page of programmes and an optional experience level.
 */
package de.rennetra.dalnevia.search.model

import de.rennetra.dalnevia.model.Page

class ProgrammeList(
    var programmes: ArrayList<Programme>,
    var experienceLevel: ExperienceLevel?,
    var page: Page
)
