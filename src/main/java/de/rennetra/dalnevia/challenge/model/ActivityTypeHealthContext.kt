/*
 * The when has no else branch, so adding an ActivityType fails compilation until it gets a key
 * here.
 */
package de.rennetra.dalnevia.challenge.model

/** The health-context key under which the tracker data of an activity type is stored (HealthContext's names). */
val ActivityType.healthContext: String
    get() = when (this) {
        ActivityType.STEPS -> HealthContext.DAILYSTEPS
        ActivityType.WALKING -> HealthContext.DAILYWALKINGDISTANCE
        // DISTANCE shares the running-distance key with RUNNING_DISTANCE, not the walking key.
        ActivityType.DISTANCE, ActivityType.RUNNING_DISTANCE -> HealthContext.DAILYRUNNINGDISTANCE
        ActivityType.RUNNING_TIME -> HealthContext.DAILYRUNNINGTIME
        ActivityType.CYCLING_DISTANCE -> HealthContext.DAILYCYCLINGDISTANCE
        ActivityType.FLOORS_CLIMBED -> HealthContext.DAILYFLOORSCLIMBED
        ActivityType.EXERCISE -> HealthContext.DAILYEXERCISETIME
        // Both session kinds read the same total-session-time key.
        ActivityType.MINDFUL, ActivityType.EDUCATIONAL -> HealthContext.DAILYTOTALSESSIONTIME
    }
