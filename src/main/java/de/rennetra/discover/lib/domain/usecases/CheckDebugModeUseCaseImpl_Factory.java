/*
 * Builds CheckDebugModeUseCaseImpl instances: get() reads a fresh Context from contextProvider on
 * every call, so that field must be set first, while newInstance builds one from a given Context.
 */
package de.rennetra.discover.lib.domain.usecases;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CheckDebugModeUseCaseImpl_Factory implements Factory<CheckDebugModeUseCaseImpl> {
  public Provider<Context> contextProvider;

  @Override
  public CheckDebugModeUseCaseImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CheckDebugModeUseCaseImpl newInstance(Context context) {
    return new CheckDebugModeUseCaseImpl(context);
  }
}
