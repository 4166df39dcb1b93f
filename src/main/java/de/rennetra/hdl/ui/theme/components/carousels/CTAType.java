/*
 * Two call-to-action button kinds; all() returns a new array of both.
 */
package de.rennetra.hdl.ui.theme.components.carousels;

public enum CTAType {
  TextButton,
  PrimaryButton;

  CTAType() {
  }

  public static final CTAType[] all() {
    return new CTAType[]{TextButton, PrimaryButton}; }
}
