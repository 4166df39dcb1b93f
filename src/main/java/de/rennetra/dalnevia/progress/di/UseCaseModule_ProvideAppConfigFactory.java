/*
 * Dagger factory for AppConfig: get() delegates to the static provideAppConfig, which asks
 * UseCaseModule.INSTANCE and rejects a null result.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.network.features.appconfig.AppConfig;

/**
 * Supplies AppConfig from the module; the binding takes no inputs.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  @Override
  public AppConfig get() {
    // No state is kept, so every get() yields whatever the module returns on that call.
    return provideAppConfig();
  }

  /**
   * Static path used when no factory instance is needed.
   */
  public static AppConfig provideAppConfig() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller receives a null AppConfig.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAppConfig());
  }

  /**
   * Static block runs once per class load and only builds a factory instance.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvideAppConfigFactory();
    }
  }
}
