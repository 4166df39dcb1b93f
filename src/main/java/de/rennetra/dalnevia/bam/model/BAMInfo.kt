/*
 * Bundles read-only strings and Int image IDs: a title block, an info box with two titled entries,
 * and three question-answer pairs.
 */
package de.rennetra.dalnevia.bam.model

/**
 * As a data class, two instances are equal only when all seventeen values match.
 */
data class BAMInfo(
    val titleImageResourceID: Int,
    val title1: String,
    val description1: String,
    val poweredByImageResourceID: Int,
    val infoBoxHeaderTitle: String,
    val infoBoxUserImageResourceID: Int,
    val infoBoxTitle1: String,
    val infoBoxDescription1: String,
    val infoBoxStepsImageResourceID: Int,
    val infoBoxTitle2: String,
    val infoBoxDescription2: String,
    val question1: String,
    val answer1: String,
    val question2: String,
    val answer2: String,
    val question3: String,
    val answer3: String
)
