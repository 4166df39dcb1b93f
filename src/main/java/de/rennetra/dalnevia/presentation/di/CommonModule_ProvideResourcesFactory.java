/*
 * Dagger factory that obtains Resources from a Context through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideResourcesFactory implements Factory<Resources> {
  public Provider<Context> contextProvider;

  @Override
  public Resources get() {
    // Reads contextProvider on every call; nothing is cached here.
    return provideResources(contextProvider.get());
  }

  public static Resources provideResources(Context context) {
    // A null from the module throws.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideResources(context));
  }
}
