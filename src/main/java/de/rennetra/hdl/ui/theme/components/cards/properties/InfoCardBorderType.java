/*
 * Two info card border kinds; all() returns a new array with NONE first.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties;

public enum InfoCardBorderType {
  NONE,
  BORDER;

  InfoCardBorderType() {
  }

  public static final InfoCardBorderType[] all() {
    return new InfoCardBorderType[]{NONE, BORDER}; }
}
