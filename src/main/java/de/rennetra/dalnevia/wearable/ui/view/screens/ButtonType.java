/*
 * Lists the two button kinds, OK and CONNECT, that a screen can show; allButtonTypes returns them
 * in declaration order.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens;

public enum ButtonType {
    OK, CONNECT;

    public static final ButtonType[] allButtonTypes() {
        return new ButtonType[]{OK, CONNECT};
    }
}
