/*
 * Three constants, two for personal-challenge screens and one for wearables.
 */
package de.rennetra.dalnevia.progress.model;

public enum ActivitiesNameToBeStarted {
    PERSONAL_CHALLENGE_ACTIVITY,
    WEARABLE_ACTIVITY,
    PERSONAL_CHALLENGE_SETUP_ACTIVITY
}
