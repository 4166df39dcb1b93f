/*
 * Generic marker interface with no methods, so implementing it requires nothing.
 */
package de.rennetra.dalnevia.utils;

public interface RequestCallback<T> {
}
