/*
 * Distinguishes two question styles, BUTTON and SLIDER, carrying no data.
 */
package de.rennetra.dalnevia.model;

public enum QuestionStyle {
    BUTTON,
    SLIDER
}
