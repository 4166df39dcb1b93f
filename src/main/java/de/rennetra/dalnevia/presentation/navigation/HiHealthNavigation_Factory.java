/*
 * Creates a HiHealthNavigation from the Context supplied by contextProvider; get delegates to
 * newInstance, which calls the constructor.
 */
package de.rennetra.dalnevia.presentation.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HiHealthNavigation_Factory implements Factory<HiHealthNavigation> {
  /**
   * Must be assigned before get is called.
   */
  public Provider<Context> contextProvider;

  public static HiHealthNavigation newInstance(Context context) {
    return new HiHealthNavigation(context);
  }


  @Override
  public HiHealthNavigation get() {
    return newInstance(contextProvider.get());
  }
}
