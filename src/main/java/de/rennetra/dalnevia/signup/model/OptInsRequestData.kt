/*
 * Holds one opt-in key string together with its on/off status.
 */
package de.rennetra.dalnevia.signup.model

data class OptInsRequestData(val userOptIns: String, val optInStatus: Boolean)
