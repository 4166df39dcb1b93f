/*
 * Holds one routine entry in a unit; every field is nullable, and only lock can be reassigned.
 */
package de.rennetra.dalnevia.network.features.course.model

data class RoutineUnitResponseData(val id:Int?,val type:String?,val title:String?,val imageUrl:String?,
                                   val duration:String?,var lock:Boolean?)
