/*
 * Two arrow visibility states; all() returns a new array with VISIBLE first.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties;

public enum ArrowStatus {
  VISIBLE,
  INVISIBLE;

  ArrowStatus() {
  }

  public static final ArrowStatus[] all() {
    return new ArrowStatus[]{VISIBLE, INVISIBLE}; }
}
