/*
 * Holds a unit's details plus its routine list; of all the fields, only routines can be
 * reassigned.
 */
package de.rennetra.dalnevia.network.features.course.model

data class UnitDetailsResponseData(
    val id:Int?,val orderNo:Int?,val title: String?,val courseLogoUrl:String?,val description:String?,
    val pdfUrl:String?,val pdfLock:Boolean?,var routines:ArrayList<RoutineUnitResponseData>?
    )
