/*
 * Enum of three week-type constants, with no fields or methods.
 */
package de.rennetra.dalnevia.progress.data.model;

public enum WeeklyProgressTimeWeekType {
    THIS_WEEK, LAST_WEEK, WEEK_PERIOD
}
