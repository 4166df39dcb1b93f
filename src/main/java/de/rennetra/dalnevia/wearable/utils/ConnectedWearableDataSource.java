/*
 * Declares a nullable get and set pair for a single current DataSource, where passing null to
 * setDataSource is allowed.
 */
package de.rennetra.dalnevia.wearable.utils;

import de.rennetra.dalnevia.wearable.model.DataSource;

import org.jetbrains.annotations.Nullable;

public interface ConnectedWearableDataSource {
   @Nullable
   DataSource get();

   void setDataSource(@Nullable DataSource dataSource);
}
