/*
 * Maps a non-null DataSource to a Connector, but the result may be null, so callers must handle
 * having no connector.
 */
package de.rennetra.dalnevia.wearable.utils.connectors;

import de.rennetra.dalnevia.wearable.model.DataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConnectorFactory {
   @Nullable
   Connector createConnector(@NotNull DataSource dataSource);
}
