/*
 * Dagger factory that builds Localize from Android Resources through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.localize.Localize;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideLocalizeFactory implements Factory<Localize> {
  public Provider<Resources> resourcesProvider;

  @Override
  public Localize get() {
    // resourcesProvider is read on every call; no Localize is kept here.
    return provideLocalize(resourcesProvider.get());
  }

  public static Localize provideLocalize(Resources resources) {
    // A null result from the module throws.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideLocalize(resources));
  }
}
