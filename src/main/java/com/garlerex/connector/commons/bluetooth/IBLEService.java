/*
 * Generic interface with one type parameter and no declared members.
 */
package com.garlerex.connector.commons.bluetooth;

public interface IBLEService<LocalBinder> {
}
