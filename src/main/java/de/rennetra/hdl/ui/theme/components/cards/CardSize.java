/*
 * Four card sizes from Small to ExtraLarge; all() returns them in that order.
 */
package de.rennetra.hdl.ui.theme.components.cards;

public enum CardSize {
  Small,
  Medium,
  Large,
  ExtraLarge;

  CardSize() {
  }

  public static final CardSize[] all() {
    return new CardSize[]{Small, Medium, Large, ExtraLarge}; }
}
