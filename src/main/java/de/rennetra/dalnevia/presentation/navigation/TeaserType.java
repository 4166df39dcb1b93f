/*
 * Ten teaser kinds, with UNKNOWN declared last; getAll returns values() in declaration order.
 */
package de.rennetra.dalnevia.presentation.navigation;

public enum TeaserType {
    COURSE,
    PROGRAM,
    RECOMMENDATION,
    ACUTE_RELIEF,
    QUALITRAIN,
    REWARD,
    APP_DEEPLINK,
    CERTIFIED_COURSE,
    VIDEO_COACH,
    UNKNOWN;



    public static final TeaserType[] getAll() {
        return values();
    }
}
