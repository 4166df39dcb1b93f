/*
 * Broadcasts GarlerexEvent values inside the module through one shared flow, and each published
 * event is logged at debug level first.
 */
package com.garlerex.connector.sdk.event

import com.garlerex.connector.sdk.logger.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object GarlerexEventBus {

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the event, and
     * an event published with no subscribers is lost.
     */
    private val mutableEvents = MutableSharedFlow<GarlerexEvent>()
    internal val events = mutableEvents.asSharedFlow()

    internal suspend fun publish(event: GarlerexEvent) {
        Logger.debug(GarlerexEventBus::class.java.simpleName, "$event")
        mutableEvents.emit(event)
    }
}
