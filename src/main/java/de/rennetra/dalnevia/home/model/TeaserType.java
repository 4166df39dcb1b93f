/*
 * Ten teaser kinds for home content, ending with UNKNOWN.
 */
package de.rennetra.dalnevia.home.model;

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
}
