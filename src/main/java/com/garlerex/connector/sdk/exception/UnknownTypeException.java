/*
 * IOException subtype with no constructors, message or fields of its own.
 */
package com.garlerex.connector.sdk.exception;

import java.io.IOException;

public final class UnknownTypeException extends IOException {

}
