/*
 * Declares an empty final class with no fields or methods.
 */
package com.garlerex.connector.commons.db.room.extension;

public final class EpochValueExtensionKt {
}
