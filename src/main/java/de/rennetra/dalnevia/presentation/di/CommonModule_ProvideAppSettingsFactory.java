/*
 * Dagger factory for AppSettings with no dependencies. Both get() and the static
 * provideAppSettings call CommonModule.INSTANCE.provideAppSettings, and checkNotNullFromProvides
 * throws if that returns null.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;

@DaggerGenerated
public final class CommonModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  @Override
  public AppSettings get() {
    return provideAppSettings();
  }

  public static AppSettings provideAppSettings() {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideAppSettings());
  }

  public static final class InstanceHolder {
    static {
      new CommonModule_ProvideAppSettingsFactory();
    }
  }
}
