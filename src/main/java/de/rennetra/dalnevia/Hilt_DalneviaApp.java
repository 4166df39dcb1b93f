/*
 * Serves as DalneviaApp's superclass: it creates the singleton component and injects the
 * application from it. componentManager wraps a supplier that builds
 * DaggerDalneviaApp_HiltComponents_SingletonC with this application as its context, and
 * generatedComponent hands that component to callers.
 */
package de.rennetra.dalnevia;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for DalneviaApp that owns the singleton component and injects the app before onCreate.
 */
public abstract class Hilt_DalneviaApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * ApplicationComponentManager calls this supplier on the first generatedComponent call and
   * caches the result, so the root component is built once per process.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerDalneviaApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_DalneviaApp.this))
            .build();
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Injection happens before super.onCreate, so DalneviaApp's fields are set once its own onCreate
   * has called this method. A subclass that skips the super call leaves them unset.
   */
  @Override
  @CallSuper
  public void onCreate() {
    ((DalneviaApp_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DalneviaApp>unsafeCast(this));
    super.onCreate();
  }
}
