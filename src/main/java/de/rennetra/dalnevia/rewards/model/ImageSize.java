package de.rennetra.dalnevia.rewards.model;

/**
 * Two image size options, M and L, in the rewards model.
 */
public enum ImageSize {
    M,
    L
}
