/*
 * Declares one operation, formatting a week label from a date string and week type, all non-null.
 */
package de.rennetra.dalnevia.progress.ui.screens;

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType;

import org.jetbrains.annotations.NotNull;

public interface TimeLineViewTracker {
    @NotNull
    String formatWeekLabel(@NotNull String date, @NotNull WeeklyProgressTimeWeekType type);
}
