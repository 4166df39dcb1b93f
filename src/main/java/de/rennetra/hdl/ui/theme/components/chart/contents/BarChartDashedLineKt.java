/*
 * A final class that declares no members, so it has no behaviour of its own.
 */
package de.rennetra.hdl.ui.theme.components.chart.contents;

public final class BarChartDashedLineKt {
}
