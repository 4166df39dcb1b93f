/*
 * Three colour levels for the result of a comparison.
 */
package de.rennetra.dalnevia.bam.model;

public enum ComparisonStatus {
   GREEN,
   RED,
   YELLOW;
}
