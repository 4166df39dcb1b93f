/*
 * Distinguishes three gallery sources and carries no other data.
 */
package de.rennetra.dalnevia.network.features.gallery;

public enum GalleryType {
    CHALLENGE, USER, SELF_SERVICED_TEAM
}
