/*
 * Declares three times of day, and allValues returns them in declaration order.
 */
package de.rennetra.dalnevia.coach.viewmodel;

public enum DayTime {
    MORNING,
    MIDDAY,
    EVENING;

    public static DayTime[] allValues(){
        return new DayTime[]{MORNING,MIDDAY,EVENING};
    }
}
