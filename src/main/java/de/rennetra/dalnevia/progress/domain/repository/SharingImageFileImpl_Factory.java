/*
 * Builds SharingImageFileImpl for Dagger from a single Context provider. get() reads the Context
 * and passes it through newInstance, so each call creates a new instance. contextProvider must be
 * set before get().
 */
package de.rennetra.dalnevia.progress.domain.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated()
public final class SharingImageFileImpl_Factory implements Factory<SharingImageFileImpl> {
  public Provider<Context> contextProvider;

  @Override
  public SharingImageFileImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharingImageFileImpl newInstance(Context context) {
    return new SharingImageFileImpl(context);
  }
}
