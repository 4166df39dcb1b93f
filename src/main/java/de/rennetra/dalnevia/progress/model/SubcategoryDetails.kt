/*
 * Immutable record holding a subcategory's texts, image URL, FAQ survey questions and programme
 * overviews, and unlike the subcategory overview it is not Parcelable.
 */
package de.rennetra.dalnevia.progress.model

import de.rennetra.dalnevia.coach.model.ProgrammeOverview
import de.rennetra.dalnevia.model.Survey

data class SubcategoryDetails(
    val id: Int,
    val title: String,
    val headline: String,
    val caption: String,
    val imageUrl: String,
    val paragraph: String,
    val faqTitle: String,
    val questions: List<Survey>,
    val programs: List<ProgrammeOverview>
)
