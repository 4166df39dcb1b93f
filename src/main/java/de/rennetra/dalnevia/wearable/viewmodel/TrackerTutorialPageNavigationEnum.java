/*
 * Names the three steps of the tracker tutorial: back to the first page, on to the second page, or
 * connect the tracker; allNavigations returns a new array of them on each call.
 */
package de.rennetra.dalnevia.wearable.viewmodel;

public enum TrackerTutorialPageNavigationEnum {
    MOVE_TO_FIRST_PAGE, MOVE_TO_SECOND_TUTORIAL_PAGE, CONNECT_TRACKER;

    public static final TrackerTutorialPageNavigationEnum[] allNavigations() {
        return new TrackerTutorialPageNavigationEnum[]{MOVE_TO_FIRST_PAGE, MOVE_TO_SECOND_TUTORIAL_PAGE, CONNECT_TRACKER};
    }
}
