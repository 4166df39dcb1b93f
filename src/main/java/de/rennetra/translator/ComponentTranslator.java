package de.rennetra.translator;

/**
 * Marker interface with no members; it declares nothing for implementers to provide.
 */
public interface ComponentTranslator {
}
