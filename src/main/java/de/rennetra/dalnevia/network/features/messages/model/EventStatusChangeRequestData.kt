/*
 * Wraps one mutable, non-null status string; as a plain class, equality is by reference, not
 * value.
 */
package de.rennetra.dalnevia.network.features.messages.model

class EventStatusChangeRequestData (
    var status: String,
)
