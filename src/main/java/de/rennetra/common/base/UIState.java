/*
 * Marker interface with no members; it bounds BaseViewModel and TimeCapsule state types.
 */
package de.rennetra.common.base;

public interface UIState { }
