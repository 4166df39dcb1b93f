/*
 * Maps two statuses to a boolean: getStatus() returns true for ACHIEVED and false for
 * NOT_ACHIEVED.
 */
package de.rennetra.dalnevia.progress.model;

public enum ProgressHistoryStatusType {
    NOT_ACHIEVED(false),
    ACHIEVED(true);

    private final boolean status;

    ProgressHistoryStatusType(boolean status) {
        this.status = status;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
