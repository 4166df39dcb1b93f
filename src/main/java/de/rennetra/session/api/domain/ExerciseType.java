/*
 * Enumerates seven exercise kinds as plain constants with no fields.
 */
package de.rennetra.session.api.domain;

public enum ExerciseType {
    AUDIO,
    PHYSICAL,
    TIP,
    QUIZ,
    YOGA,
    PODCAST,
    LONG_VIDEO;
}
