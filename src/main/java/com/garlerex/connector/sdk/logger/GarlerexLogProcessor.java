/*
 * Contract for receiving log output, made up of a level plus an optional tag, message and
 * throwable; the nested DefaultImpls class is empty.
 */
package com.garlerex.connector.sdk.logger;

import org.jetbrains.annotations.Nullable;

public interface GarlerexLogProcessor {
  void log(int logLevel, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

  public final class DefaultImpls {
  }
}
