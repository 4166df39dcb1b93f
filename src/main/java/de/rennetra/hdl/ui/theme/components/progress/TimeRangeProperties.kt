/*
 * Bundles integer ages, a fractional current age, and nullable text, outdated-flag and image
 * fields.
 */
package de.rennetra.hdl.ui.theme.components.progress

data class TimeRangeProperties(
    val ages: List<Int>,
    val currentAge: Double,
    val rewards: String?,
    val description: String?,
    val isOutDated: Boolean?,
    val subTitle: String?,
    val userProfileImage: String?
)
