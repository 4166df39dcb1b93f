/*
 * Dagger factory that builds the String AppPreferences by passing a Context from its provider into
 * CommonLibModule's provides method.
 */
package de.rennetra.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.preferences.AppPreferences;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonLibModule_ProvidesAppPreferencesStringFactory implements Factory<AppPreferences<String>> {
  /**
   * Must be set before get is called, since get dereferences it.
   */
  public Provider<Context> contextProvider;

  @Override
  public AppPreferences<String> get() {
    return providesAppPreferencesString(contextProvider.get());
  }

  public static AppPreferences<String> providesAppPreferencesString(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // preferences object.
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesAppPreferencesString(context));
  }
}
