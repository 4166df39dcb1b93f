/*
 * Holds one personal activity with its goal and current value; every field is nullable, so readers
 * must handle missing values.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class PersonalActivity(
    val id: Int?,
    val type: String?,
    val title: String?,
    val description: String?,
    val joined: Boolean?,
    val goalValue: Int?,
    val goalType: String?,
    val value: Int?
)
