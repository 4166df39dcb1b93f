/*
 * Three image sources: URL, file and resource.
 */
package de.rennetra.dalnevia.profile.model;

public enum ImageResourceType {
    URL,
    FILE,
    RESOURCE
}
