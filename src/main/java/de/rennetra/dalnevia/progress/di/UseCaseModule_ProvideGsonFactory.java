/*
 * Supplies a Gson instance from UseCaseModule's provideGson, which takes no arguments.
 */
package de.rennetra.dalnevia.progress.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UseCaseModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // Each call goes back to the module method, and this factory keeps no instance of its own.
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGson());
  }

  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvideGsonFactory();
    }
  }
}
