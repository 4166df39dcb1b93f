/*
 * Four status constants for a company event: going, not going, interested or none.
 */
package de.rennetra.dalnevia.events.model;

public enum CompanyEventStatus {
    GOING,
    NOT_GOING,
    INTERESTED,
    NONE;
}
