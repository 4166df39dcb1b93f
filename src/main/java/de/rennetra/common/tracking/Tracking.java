package de.rennetra.common.tracking;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Events are identified by EventType and parameterised by an EventParam keyed map.
 */
public interface Tracking {
    /**
     * Track an event
     * @param eventType Enum value of the [EventType]
     * @param params Parameters attached to the event
     */
    void trackEvent(@NotNull EventType eventType, @NotNull HashMap<EventParam, Object> params);
}
