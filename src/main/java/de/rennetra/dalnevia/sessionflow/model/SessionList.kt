/*
 * Mutable holder for one page of session routines with an optional experience level.
 */
package de.rennetra.dalnevia.sessionflow.model

import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.search.model.ExperienceLevel
import java.util.ArrayList

class SessionList(var items: ArrayList<SessionRoutine>, var experienceLevel: ExperienceLevel?, var page: Page)
