/*
 * Holds an entered PIN as a string, compared by value.
 */
package de.rennetra.pin.lib.domain.entities

data class PinModel(val pin: String)
