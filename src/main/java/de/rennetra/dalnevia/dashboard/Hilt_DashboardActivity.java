/*
 * Base activity that performs Hilt member injection. The constructor registers a context-available
 * listener, and that listener calls inject, which fetches the generated component and passes this
 * activity to the activity injector.
 */
package de.rennetra.dalnevia.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.base.BaseActivity;

public abstract class Hilt_DashboardActivity extends BaseActivity {
  /**
   * Set before injecting, so every later inject call returns immediately and injection happens at
   * most once per instance.
   */
  public boolean injected = false;

  public Hilt_DashboardActivity() {
    addInjectionListener();
  }

  // Injects the activity as soon as a context is available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((DashboardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardActivity((DashboardActivity) UnsafeCasts.unsafeCast(this));
  }
}
