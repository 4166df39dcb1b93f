/*
 * Corner settings read by RoundedEdgesTransformation: fully round, or a fixed radius.
 */
package de.rennetra.dalnevia.utils.transformations

data class RoundedEdges(val isRounded: Boolean, val roundCornerValue: Float?)
