/*
 * Two button text color kinds; all() returns a new array with NORMAL first.
 */
package de.rennetra.hdl.ui.theme.components.buttons;

public enum ButtonTextColorType {
  NORMAL,
  ERROR;

  ButtonTextColorType() {
  }

  public static final ButtonTextColorType[] all() {
    return new ButtonTextColorType[]{NORMAL, ERROR}; }
}
