/*
 * Declares two image size constants, M and L, with no data.
 */
package de.rennetra.dalnevia.marketplace.model;

public enum ImageSize {
    M,
    L;
}
