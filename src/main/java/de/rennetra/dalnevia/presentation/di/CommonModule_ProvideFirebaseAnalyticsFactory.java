/*
 * Dagger factory that turns a Context into FirebaseAnalytics through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public Provider<Context> contextProvider;

  @Override
  public FirebaseAnalytics get() {
    // contextProvider is read on every call; the static method lets a caller pass a Context
    // directly.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
