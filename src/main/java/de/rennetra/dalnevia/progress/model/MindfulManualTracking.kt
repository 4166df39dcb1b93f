/*
 * Manual mindful entry whose minutes text also goes to the ManualTracking constructor.
 */
package de.rennetra.dalnevia.progress.model

data class MindfulManualTracking(
        override var activityName: String,
        var minutes:String)
    : ManualTracking ( minutes)
