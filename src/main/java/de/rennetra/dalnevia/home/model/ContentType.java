/*
 * Nine kinds of home content item, the last being UNKNOWN.
 */
package de.rennetra.dalnevia.home.model;

public enum ContentType {
    ARTICLE,
    ROUTINE,
    RECIPE,
    TEASER,
    ROUTINE_GOAL,
    CATEGORY,
    RECOMMENDATION,
    PROGRAM_RECOMMENDATION,
    UNKNOWN;
}
