/*
 * Holds the title and images for a tracker connection flow screen.
 */
package de.rennetra.dalnevia.wearable.viewmodel

data class TrackerConnectionFlowUIData(
    val title:String,
    val wearableImage:Int,
    val trackerImagePath:String,
    val dalneviaImage:Int,
    val arrowImage:Int,

)
