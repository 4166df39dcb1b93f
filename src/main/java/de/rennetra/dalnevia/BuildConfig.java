package de.rennetra.dalnevia;

public final class BuildConfig {
  public static final Integer versionCode = 7;
}
