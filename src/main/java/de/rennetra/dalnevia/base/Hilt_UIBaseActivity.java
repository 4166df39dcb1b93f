package de.rennetra.dalnevia.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Owns the Hilt activity component and injects UIBaseActivity.
 */
public abstract class Hilt_UIBaseActivity extends BaseNoPinActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked creation below publishes a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock;
   public boolean injected;

   public Hilt_UIBaseActivity() {
      this.lock = new Object();
      this.injected = false;
      this.registerContextListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_UIBaseActivity.this.inject();
         }
      });
   }

   /**
    * Creates the manager lazily; the second null check under the lock stops two threads from both
    * creating one.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Overridden in Hilt_BaseActivity, so the context listener triggers the subclass injection.
    * Package-private, so that the Kotlin subclasses' Koin {@code by inject()} is not hidden by it.
    */
   void inject() {
      // Guard so injection runs at most once.
      if (!this.injected) {
         this.injected = true;
         ((UIBaseActivity_GeneratedInjector)this.generatedComponent()).injectUIBaseActivity((UIBaseActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
