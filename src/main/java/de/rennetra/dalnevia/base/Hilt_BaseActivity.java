/*
 * Runs Hilt injection for BaseActivity. inject() runs once the activity's context is available. It
 * casts the activity to its component holder and passes it on as a BaseActivity. This override
 * replaces the UIBaseActivity injection from the superclass.
 */
package de.rennetra.dalnevia.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseActivity extends UIBaseActivity {
   public boolean injected;

   public Hilt_BaseActivity() {
      // This field is separate from the one in Hilt_UIBaseActivity and hides it.
      this.injected = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_BaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The superclass constructor's listener and this class's listener both dispatch to this
      // override. The flag makes the second call a no-op.
      if (!this.injected) {
         this.injected = true;
         ((BaseActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBaseActivity((BaseActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
