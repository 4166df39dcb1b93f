/*
 * Dagger factory that builds the Boolean AppPreferences by passing a Context from its provider
 * into CommonLibModule's provides method.
 */
package de.rennetra.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.preferences.AppPreferences;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonLibModule_ProvidesAppPreferencesBooleanFactory implements Factory<AppPreferences<Boolean>> {
  /**
   * Must be set before get is called, since get dereferences it.
   */
  public Provider<Context> contextProvider;

  @Override
  public AppPreferences<Boolean> get() {
    return providesAppPreferencesBoolean(contextProvider.get());
  }

  public static AppPreferences<Boolean> providesAppPreferencesBoolean(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // preferences object.
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesAppPreferencesBoolean(context));
  }
}
