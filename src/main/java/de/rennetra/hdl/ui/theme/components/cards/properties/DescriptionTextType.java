/*
 * Two description text kinds; all() returns a new array with WARNING first.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties;

public enum DescriptionTextType {
  WARNING,
  NORMAL;

  DescriptionTextType() {
  }

  public static final DescriptionTextType[] all() {
    return new DescriptionTextType[]{WARNING, NORMAL}; }
}
