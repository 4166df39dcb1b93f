/*
 * Two named states for the details screen: regular content, or an empty screen.
 */
package de.rennetra.dalnevia.progress.ui.view;

public enum BAMDetailsScreenStateName {
    REGULAR,
    EMPTY,
}
