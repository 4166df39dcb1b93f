/*
 * Declares an empty class with no fields or methods, so instances carry nothing but their type.
 */
package de.rennetra.dalnevia.network.utils;

public class NetworkRestoredEvent {
}
