/*
 * The four states the bam model can be in.
 */
package de.rennetra.dalnevia.bam.model;

public enum BAMState {
   OUTDATED,
   ONBOARDING,
   NO_STEPS,
   CALCULATED;
}
