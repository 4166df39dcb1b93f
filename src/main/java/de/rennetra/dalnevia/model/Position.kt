package de.rennetra.dalnevia.model

/** A point on screen, in pixels. */
data class Position(val x: Float, val y: Float)
