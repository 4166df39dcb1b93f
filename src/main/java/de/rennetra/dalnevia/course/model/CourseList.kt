/*
 * Pairs one page of course overviews with its Page data, and both fields can be reassigned.
 */
package de.rennetra.dalnevia.course.model

import de.rennetra.dalnevia.model.Page

class CourseList (
    var list: ArrayList<CourseOverview>,
    var page: Page
)
