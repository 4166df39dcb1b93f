/*
 * Empty marker type; it declares no methods for implementers to provide.
 */
package de.rennetra.dalnevia.wearable.utils.connectors;

public interface ConnectorParams {
}
