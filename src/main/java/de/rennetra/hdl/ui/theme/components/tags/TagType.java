package de.rennetra.hdl.ui.theme.components.tags;

/**
 * Defines the type (i.e. style) of the tag
 */
public enum TagType {
    NORMAL,
    BOLD;

    /**
     * Returns all possible enum values
     */
    public static final TagType[] allTypes() {
        // A new array is built on every call, so callers may modify it freely.
        return new TagType[]{NORMAL, BOLD};
    }
}
