/*
 * Two direction constants, NEXT and PREVIOUS, with no fields or methods.
 */
package de.rennetra.dalnevia.progress.data.model;

public enum WeeklyProgressTimelineRequestType {
    NEXT, PREVIOUS
}
