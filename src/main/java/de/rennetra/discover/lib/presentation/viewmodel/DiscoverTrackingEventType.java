/*
 * Enumerates ten tracking event types whose declaration order fixes each constant's ordinal.
 */
package de.rennetra.discover.lib.presentation.viewmodel;

public enum DiscoverTrackingEventType {
  ADD_PROGRAM,
  TOP_NAVIGATION,
  RECIPE,
  SESSION,
  PROGRAM_INFO_ICON,
  TEASER_CLICKED,
  CATEGORY,
  PROGRAM_CLICKED,
  SESSION_CLICKED,
  HUM_COACH_VIDEO;

  DiscoverTrackingEventType() {
  }

  /**
   * Returns a new array on every call, listing all ten constants in ordinal order, so callers can
   * change it without affecting other callers.
   */
  public static final DiscoverTrackingEventType[] all() {
    return new DiscoverTrackingEventType[] {
        ADD_PROGRAM,
        TOP_NAVIGATION,
        RECIPE,
        SESSION,
        PROGRAM_INFO_ICON,
        TEASER_CLICKED,
        CATEGORY,
        PROGRAM_CLICKED,
        SESSION_CLICKED,
        HUM_COACH_VIDEO
    }; }
}
