/*
 * Three list item sizes; all() returns a new array from LARGE to SMALL.
 */
package de.rennetra.hdl.ui.theme.components.listitems;

public enum ListItemType {
  LARGE,
  MEDIUM,
  SMALL;

  ListItemType() {
  }

  public static final ListItemType[] all() {
    return new ListItemType[]{LARGE, MEDIUM, SMALL}; }
}
