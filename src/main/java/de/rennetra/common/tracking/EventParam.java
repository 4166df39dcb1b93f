package de.rennetra.common.tracking;

/**
 * Keys of the parameter map passed to Tracking.trackEvent.
 */
public enum EventParam {
    ID_PARAM,
    CATEGORY_TYPE_PARAM,
    CONTENT_TYPE_PARAM,
    TITLE_PARAM,
    SESSION_ID_PARAM;

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final EventParam[] getAll() {
        // Fresh array per call, in declaration order; keep it in step with the constants.
        return new EventParam[] {ID_PARAM, CATEGORY_TYPE_PARAM, CONTENT_TYPE_PARAM, TITLE_PARAM, SESSION_ID_PARAM};
    }
}
