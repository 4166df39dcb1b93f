/*
 * Enumerates four kinds of equipment: ball, dumbbells, kettlebell and plate.
 */
package de.rennetra.dalnevia.sessionflow.model;

public enum EquipmentType {
    BALL,
    DUMBBELLS,
    KETTLEBELL,
    PLATE
}
