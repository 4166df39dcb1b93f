/*
 * Four states held by ProgressCourseCards.state, which may also be null.
 */
package de.rennetra.dalnevia.progress.model;

public enum StateType {
    NOT_REGISTERED,
    REGISTERED,
    COMPLETED,
    LOCKED
}
