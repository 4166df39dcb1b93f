/*
 * Implementations wrap one another, each deriving its name from the key it wraps.
 */
package de.rennetra.dalnevia.utils

/**
 * The name of a string resource key, as the phrase lookup builds it step by step.
 */
interface StringKeyName {
    val name: String
}
