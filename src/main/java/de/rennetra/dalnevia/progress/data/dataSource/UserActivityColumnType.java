/*
 * Four column categories, with a helper returning a new array of them in declaration order.
 */
package de.rennetra.dalnevia.progress.data.dataSource;

public enum UserActivityColumnType {
    WEEKLY_PROGRESS, ACTIVITY_DETAILS, BAM_DETAILS, BAM_MAIN;

    public final static UserActivityColumnType[] getAllColumnTypes() {
        return new UserActivityColumnType[] {WEEKLY_PROGRESS, ACTIVITY_DETAILS, BAM_DETAILS, BAM_MAIN};
    }
}
