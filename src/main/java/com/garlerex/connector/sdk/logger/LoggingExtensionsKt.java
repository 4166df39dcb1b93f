/*
 * Final class that declares no members at all.
 */
package com.garlerex.connector.sdk.logger;

public final class LoggingExtensionsKt {
}
