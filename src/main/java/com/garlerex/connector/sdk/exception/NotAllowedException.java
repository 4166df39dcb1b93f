/*
 * Checked exception that declares no members beyond those inherited from Exception.
 */
package com.garlerex.connector.sdk.exception;

public final class NotAllowedException extends Exception{}
