/*
 * Enumerates three named BAM states: REGULAR, ONBOARDING and EMPTY.
 */
package de.rennetra.dalnevia.progress.ui.mapper;

public enum BAMStateName {
    REGULAR,
    ONBOARDING,
    EMPTY
}
