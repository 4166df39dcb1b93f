package de.rennetra.dalnevia.progress.model;

/**
 * Intensity level; the string label passed to each constant is dropped, so name() is the only text
 * available.
 */
public enum IntenseLevelType {
    MODERATE("MODERATE"),
    HIGH("HIGH");

    // The label is accepted but not stored.
    IntenseLevelType(String values) {
    }
}
