/*
 * Pairs a required short code with a level string, both non-null.
 */
package de.rennetra.dalnevia.network.features.session.model

data class ExperienceLevelInfo (
    val shortCode: String,
    val level: String,
)
