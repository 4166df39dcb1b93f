/*
 * One month as a Date, with its score and score units.
 */
package de.rennetra.dalnevia.healthscore.model

import java.util.Date

class MonthScore (val month: Date, val score: Int, val units: List<ScoreUnit>)
