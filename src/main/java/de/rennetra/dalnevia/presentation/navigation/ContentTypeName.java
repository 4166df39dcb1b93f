package de.rennetra.dalnevia.presentation.navigation;

/**
 * Content kinds used for navigation.
 */
public enum ContentTypeName {
    SESSION,
    PROGRAM,
    RECIPE,
    CATEGORY,
    TEASER,
    COMPANY_TEASER,
    COURSE,
    EVENT,
    ;

    /**
     * values() returns a new array on every call, so callers may modify it.
     */
    public static final ContentTypeName[] getAll() {
        return values();
    }
}
