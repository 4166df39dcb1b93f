/*
 * Describes one gradient; every field stays null until it is assigned.
 */
package com.dalnevia.coaches.data.entity.uiOption

data class PrimaryGradient(
    var degrees: Int? = null,
    var length: Int? = null,
    var startColor: Int? = null,
    var endColor: Int? = null
)
