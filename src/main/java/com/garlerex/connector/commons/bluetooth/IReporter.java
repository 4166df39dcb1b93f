/*
 * Empty interface with no members, so implementers take on no methods.
 */
package com.garlerex.connector.commons.bluetooth;

public interface IReporter {

}
