/*
 * Declares two lowercase constants, program and course, as training kinds.
 */
package de.rennetra.dalnevia.coach.model;

public enum TrainingType {
    program,
    course
}
