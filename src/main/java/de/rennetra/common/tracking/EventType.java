package de.rennetra.common.tracking;

/**
 * Kinds of user interaction reported through Tracking.
 */
public enum EventType {
    BUTTON_CLICK,
    INFO_CLICK,
    LIST_ITEM_CLICK;

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final EventType[] getAll() {
        return new EventType[]{BUTTON_CLICK, INFO_CLICK, LIST_ITEM_CLICK};
    }
}
