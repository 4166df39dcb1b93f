/*
 * Six categories of health-score unit, from challenges to general activity.
 */
package de.rennetra.dalnevia.healthscore.model;

public enum UnitType {
    CHALLENGES,
    FITNESS,
    PHYSIO,
    WELLBEING,
    NUTRITION,
    GENERAL_ACTIVITY;
}
