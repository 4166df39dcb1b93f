/*
 * Holds the gradient settings, defaulting to a PrimaryGradient whose fields are all null.
 */
package com.dalnevia.coaches.data.entity.uiOption

data class Gradients(
    var primaryGradient: PrimaryGradient = PrimaryGradient()
)
