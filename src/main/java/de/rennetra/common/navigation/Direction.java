package de.rennetra.common.navigation;

/**
 * NONE stands for no direction, so callers need not pass null.
 */
public enum Direction {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    NONE;

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final Direction[] getAll() {
        // Built fresh on each call, so callers may change the returned array freely.
        return new Direction[] {LEFT, RIGHT, TOP, BOTTOM, NONE};
    }
}
