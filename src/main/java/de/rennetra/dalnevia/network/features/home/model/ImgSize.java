/*
 * Offers exactly two image size constants, M and L, with no data attached.
 */
package de.rennetra.dalnevia.network.features.home.model;

public enum ImgSize {
    M, L;
}
