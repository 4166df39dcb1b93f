package de.rennetra.dalnevia.presentation.settings;

import de.rennetra.common.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

/**
 * The base URL is a public mutable field, so a reassignment changes what getSetting() returns
 * afterwards.
 */
public final class AppSettingsImpl implements AppSettings {
  @NotNull
  public String baseUrl = "https://api.app.example/";

  @Override
  @NotNull
  public String getSetting() {
    return this.baseUrl;
  }

}
