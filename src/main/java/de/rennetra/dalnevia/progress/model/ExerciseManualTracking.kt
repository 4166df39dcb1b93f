/*
 * Exercise form of manual tracking, with minutes held as text plus intensity.
 */
package de.rennetra.dalnevia.progress.model

data class ExerciseManualTracking(
    override var activityName: String,
    var minutes:String,
    var intenseLevel: IntenseLevelType
) : ManualTracking(minutes)
