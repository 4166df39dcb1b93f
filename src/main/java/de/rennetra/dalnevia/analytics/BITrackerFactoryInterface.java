/*
 * Contract for a factory whose build() returns a non-null list of trackers.
 */
package de.rennetra.dalnevia.analytics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BITrackerFactoryInterface {
   @NotNull
   List<BITrackerInterface> build();
}
