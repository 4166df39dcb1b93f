/*
 * Dagger factory: get() takes a Context from its provider and passes it through the static method
 * to UseCaseModule.INSTANCE, which must return non-null.
 */
package de.rennetra.dalnevia.progress.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.domain.repository.SharingImageFile;

import javax.inject.Provider;

/**
 * Builds SharingImageFile from a Context supplied by the provider.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideSharingImageFileFactory implements Factory<SharingImageFile> {
  /**
   * Must be assigned before get() is called.
   */
  public Provider<Context> contextProvider;

  @Override
  public SharingImageFile get() {
    // Which Context arrives depends on the provider's binding.
    return provideSharingImageFile(contextProvider.get());
  }

  /**
   * Static entry point for callers that already hold a Context.
   */
  public static SharingImageFile provideSharingImageFile(Context context) {
    // A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSharingImageFile(context));
  }
}
