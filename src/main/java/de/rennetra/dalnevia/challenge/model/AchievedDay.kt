/*
 * Pairs an optional drawable with an optional day label.
 */
package de.rennetra.dalnevia.challenge.model

import android.graphics.drawable.Drawable

data class AchievedDay(val drawable: Drawable?, val day: String?)
