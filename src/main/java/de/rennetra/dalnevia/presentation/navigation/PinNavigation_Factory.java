/*
 * Creates a PinNavigation from a Context, a SharedPreferenceManager and a user data manager. get
 * fetches each from its provider on every call and passes them to newInstance in constructor
 * order.
 */
package de.rennetra.dalnevia.presentation.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;

import javax.inject.Provider;

@DaggerGenerated
public final class PinNavigation_Factory implements Factory<PinNavigation> {
  /**
   * The three provider fields are public and set nowhere here, so they must be assigned before
   * get.
   */
  public Provider<Context> contextProvider;
  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
  public Provider<UserDataManagerInterface> userDataManagerProvider;

  public static PinNavigation newInstance(Context context, SharedPreferenceManager sharedPreferenceManager,
      UserDataManagerInterface userDataManager) {
    return new PinNavigation(context, sharedPreferenceManager, userDataManager);
  }


  @Override
  public PinNavigation get() {
    return newInstance(contextProvider.get(), sharedPreferenceManagerProvider.get(), userDataManagerProvider.get());
  }
}
