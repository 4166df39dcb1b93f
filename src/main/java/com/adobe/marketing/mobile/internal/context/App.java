package com.adobe.marketing.mobile.internal.context;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Process-wide holder for the context provider; d() always returns the single static instance.
 */
public class App {
  public static App b = new App();

  /** ContextProvider providing the application context and activity. */
  public AppContextProvider a;

  public static App d() {
    return b;
  }

  /**
   * Null until e() sets a provider.
   */
  public Context a() {
    return (a == null) ? null : a.b();
  }

  public Activity b() {
    return (a == null) ? null : a.a();
  }

  /**
   * Falls back to ORIENTATION_UNDEFINED when there is no provider or no current activity.
   */
  public int c() {
    if (a != null && a.a() != null) {
      return a.a().getResources().getConfiguration().orientation;
    } else {
      return Configuration.ORIENTATION_UNDEFINED;
    }
  }

  public void e(final AppContextProvider a) {
    this.a = a;
  }

  public interface AppContextProvider {
    Activity a();

    Context b();
  }
}
