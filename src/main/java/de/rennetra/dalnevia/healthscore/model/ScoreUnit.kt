/*
 * A named score part with a color resource id and an optional UnitType.
 */
package de.rennetra.dalnevia.healthscore.model

import androidx.annotation.ColorRes

class ScoreUnit (val name: String, val score: Int, @ColorRes val color: Int, val type: UnitType?)
