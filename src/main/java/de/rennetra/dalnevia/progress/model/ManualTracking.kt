/*
 * Abstract base for manual tracking entries; subclasses may override activityName.
 */
package de.rennetra.dalnevia.progress.model

abstract class ManualTracking(open val activityName:String)  {
}
