/*
 * Holds an immutable birth date, insurance id and verification flag, all required at construction.
 */
package de.rennetra.dalnevia.marketplace.model

data class VVGUserData(val birthDate:String, val insuranceId:String, val isVerified:Boolean)
