/*
 * Mutable record of a user's avatar, birth data, gender, height, weight, terms acceptance and
 * three tracking opt-ins; every field may be null.
 */
package de.rennetra.dalnevia.profile.model

data class UserProfile(var avatar: String?, var birthYear: Int?,
                  var birthday: String?, var gender: String?,
                  var height: Int?, var weight: Int?,
                  var termsAccepted: Boolean?, var cookieTrackingOptIn: Boolean?,
                  var crashTrackingOptIn: Boolean?,
                  var userProfileTrackingOptIn: Boolean?)
