/*
 * Holds mutable user fields, each defaulting to an empty string, so it can be filled in later.
 */
package de.rennetra.dalnevia.marketplace.model

data class UserData(
    var userName: String = "",
    var userLastName: String="",
    var userIBAN :String="",
    var zipCode :String="",
    var courseId:String=""
)
