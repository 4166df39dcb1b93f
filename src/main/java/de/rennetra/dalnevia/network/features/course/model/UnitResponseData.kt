/*
 * Holds one unit summary with done and lock flags, every field nullable.
 */
package de.rennetra.dalnevia.network.features.course.model

data class UnitResponseData(val id: Int?,val orderNo:Int?,val pdfUrl:String?,
                            val title: String?,val done:Boolean?,val lock:Boolean?)
