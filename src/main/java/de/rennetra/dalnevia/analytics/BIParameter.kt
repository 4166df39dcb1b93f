/*
 * Holds optional event parameters as a plain list or as key-value pairs.
 */
package de.rennetra.dalnevia.analytics

import kotlin.Pair

data class BIParameter(
    val paramsList: List<String>?= null,
    val paramsPair: List<Pair<String, String>>?= null
)
