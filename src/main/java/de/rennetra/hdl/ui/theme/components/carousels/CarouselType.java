/*
 * Three carousel kinds; all() returns a new array in declaration order.
 */
package de.rennetra.hdl.ui.theme.components.carousels;

public enum CarouselType {
  Content,
  Programmes,
  Teaser;

  CarouselType() {
  }

  public static final CarouselType[] all() {
    return new CarouselType[]{Content, Programmes, Teaser}; }
}
