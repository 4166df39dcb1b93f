/*
 * Two bar chart kinds; all() returns a new array with Default first.
 */
package de.rennetra.hdl.ui.theme.components.chart.properties;

public enum BarChartType {
  Default,
  Details;

  BarChartType() {
  }

  public static final BarChartType[] all() {
    return new BarChartType[]{Default, Details}; }
}
