package de.rennetra.dalnevia.presentation.settings;

import de.rennetra.common.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

/**
 * The base URL is a public mutable static field, the one setting every network client of the app
 * reads, so a reassignment changes what getSetting() returns afterwards.
 */
public final class AppSettingsImpl implements AppSettings {
  @NotNull
  public static String baseUrl = "https://api.app.example/";

  @Override
  @NotNull
  public String getSetting() {
    return this.baseUrl;
  }

}
