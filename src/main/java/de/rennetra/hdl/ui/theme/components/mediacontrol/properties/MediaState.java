/*
 * Two-constant state enum; allStates builds a new array of both constants in declaration order.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol.properties;

public enum MediaState {
    INFORMATIVE,
    CONTROLLING;

    /**
     * Returns all possible enum values.
     */
    public static final MediaState[] allStates() {
        return new MediaState[]{INFORMATIVE, CONTROLLING};
    }
}
