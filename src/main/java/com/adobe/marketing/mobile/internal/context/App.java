package com.adobe.marketing.mobile.internal.context;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Process-wide holder for the context provider; getInstance() always returns the single static instance.
 */
public class App {
  public static App INSTANCE = new App();

  /** ContextProvider providing the application context and activity. */
  public AppContextProvider appContextProvider;

  public static App getInstance() {
    return INSTANCE;
  }

  /**
   * Null until initializeApp() sets a provider.
   */
  public Context getAppContext() {
    return (appContextProvider == null) ? null : appContextProvider.getAppContext();
  }

  public Activity getCurrentActivity() {
    return (appContextProvider == null) ? null : appContextProvider.getCurrentActivity();
  }

  /**
   * Falls back to ORIENTATION_UNDEFINED when there is no provider or no current activity.
   */
  public int getCurrentOrientation() {
    if (appContextProvider != null && appContextProvider.getCurrentActivity() != null) {
      return appContextProvider.getCurrentActivity().getResources().getConfiguration().orientation;
    } else {
      return Configuration.ORIENTATION_UNDEFINED;
    }
  }

  public void initializeApp(final AppContextProvider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public interface AppContextProvider {
    Activity getCurrentActivity();

    Context getAppContext();
  }
}
