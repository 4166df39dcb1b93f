/*
 * Declares date helpers that format a LocalDate by a DateFormat and map a date to month start and
 * end dates; all parameters and results are non-null.
 */
package de.rennetra.rewards.lib.presentation.util;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

public interface DateUtils {

  @NotNull
  String format(@NotNull LocalDate date, @NotNull DateFormat format);

  @NotNull
  LocalDate startOfMonth(@NotNull LocalDate date);

  @NotNull
  LocalDate endOfMonth(@NotNull LocalDate date);
}
