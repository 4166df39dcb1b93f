/*
 * Produces the list of TrackedActivity objects; the list is declared non-null, so no activities
 * means an empty list.
 */
package de.rennetra.dalnevia.worker.activities;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TrackedActivityFactory {
   @NotNull
   List<TrackedActivity> createActivities();
}
