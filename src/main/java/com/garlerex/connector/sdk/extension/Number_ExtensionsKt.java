/*
 * Final class that declares no members at all.
 */
package com.garlerex.connector.sdk.extension;

public final class Number_ExtensionsKt {
}
