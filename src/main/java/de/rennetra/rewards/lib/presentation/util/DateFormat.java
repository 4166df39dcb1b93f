/*
 * Names date patterns as constants, each carrying its pattern string; DateUtils.format takes one
 * alongside a LocalDate.
 */
package de.rennetra.rewards.lib.presentation.util;

import org.jetbrains.annotations.NotNull;

public enum DateFormat {
  YYYY_MM_DD("yyyy-MM-dd"),
  ;

  @NotNull
  public final String pattern;

  DateFormat(String pattern) {
    this.pattern = pattern;
  }

  @NotNull
  public final String getPattern() {
    return this.pattern;
  }
}
