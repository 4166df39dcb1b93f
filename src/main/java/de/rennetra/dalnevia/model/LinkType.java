/*
 * Enumerates five kinds of link, with no data or behavior attached.
 */
package de.rennetra.dalnevia.model;

public enum LinkType {
    INTERNAL,
    EXTERNAL,
    EMAIL,
    BROWSER,
    CODEBASE;
}
