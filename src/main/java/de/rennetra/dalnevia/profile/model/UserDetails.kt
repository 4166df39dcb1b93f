/*
 * Pairs an optional nickname with an optional avatar string.
 */
package de.rennetra.dalnevia.profile.model

data class UserDetails(val nickName:String?, val avatar: String?)
