/*
 * Dagger factory that builds the resource manager from a Context through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideResourceManagerFactory implements Factory<ResourceManagerInterface> {
  public Provider<Context> contextProvider;

  @Override
  public ResourceManagerInterface get() {
    // contextProvider must be assigned before get(); each call asks the module again.
    return provideResourceManager(contextProvider.get());
  }

  public static ResourceManagerInterface provideResourceManager(Context context) {
    // checkNotNullFromProvides rejects a null from the module.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideResourceManager(context));
  }
}
