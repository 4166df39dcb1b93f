/*
 * Three button states; all() returns a new array: ACTIVE, NORMAL, then DISABLED.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties;

public enum ButtonStatus {
  ACTIVE,
  NORMAL,
  DISABLED;

  ButtonStatus() {
  }

  public static final ButtonStatus[] all() {
    return new ButtonStatus[]{ACTIVE, NORMAL, DISABLED}; }
}
