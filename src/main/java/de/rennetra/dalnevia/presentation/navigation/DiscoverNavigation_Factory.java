/*
 * Creates a DiscoverNavigation from a Context, a tracker manager, a user data manager and a
 * resource manager. get reads each provider once per call and hands the values to newInstance,
 * which only calls the constructor.
 */
package de.rennetra.dalnevia.presentation.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.analytics.TrackerManagerInterface;
import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class DiscoverNavigation_Factory implements Factory<DiscoverNavigation> {
  /**
   * The four provider fields are public and never set in this class. They must be filled before
   * get runs, or get throws NullPointerException.
   */
  public Provider<Context> contextProvider;
  public Provider<TrackerManagerInterface> trackerManagerProvider;
  public Provider<UserDataManagerInterface> userDataManagerProvider;
  public Provider<ResourceManagerInterface> resourceManagerProvider;

  public static DiscoverNavigation newInstance(Context context, TrackerManagerInterface trackerManager,
      UserDataManagerInterface userDataManager, ResourceManagerInterface resourceManager) {
    return new DiscoverNavigation(context, trackerManager, userDataManager, resourceManager);
  }


  @Override
  public DiscoverNavigation get() {
    return newInstance(contextProvider.get(), trackerManagerProvider.get(), userDataManagerProvider.get(), resourceManagerProvider.get());
  }
}
