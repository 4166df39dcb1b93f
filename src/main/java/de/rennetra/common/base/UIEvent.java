/*
 * Marker interface with no members; it bounds BaseViewModel's event type.
 */
package de.rennetra.common.base;

public interface UIEvent {
}
