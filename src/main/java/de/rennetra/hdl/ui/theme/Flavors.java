/*
 * Five flavor constants; all() builds a new array of them in declaration order.
 */
package de.rennetra.hdl.ui.theme;

public enum Flavors {
  DALNEVIA,
  HELSANA,
  CSS,
  NBG,
  BAYFIT;

  Flavors() {
  }

  public static final Flavors[] all() {
    return new Flavors[] {
        DALNEVIA,
        HELSANA,
        CSS,
        NBG,
        BAYFIT
    }; }
}
