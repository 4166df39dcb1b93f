/*
 * Extends IReporter with a type parameter limited to Android Service subclasses.
 */
package com.garlerex.connector.commons.bluetooth;

import android.app.Service;

public interface IBLESensorReporter<T extends Service> extends IReporter {

}
