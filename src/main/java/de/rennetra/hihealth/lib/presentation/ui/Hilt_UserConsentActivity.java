/*
 * Base activity that injects UserConsentActivity through Hilt. The constructor registers a
 * listener so injection waits until a context exists, inject then casts the lazily built component
 * to UserConsentActivity_GeneratedInjector and fills the subclass fields once. ViewModels are
 * created through Hilt's activity factory.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserConsentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a manager published under componentLock is seen fully built by threads that skip
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_UserConsentActivity() {
        // Injection cannot run here: it is deferred to the first onContextAvailable callback.
        this.addContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UserConsentActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated context callbacks do nothing; the cast
            // only succeeds when this object really is a UserConsentActivity.
            this.injected = true;
            ((UserConsentActivity_GeneratedInjector) this.generatedComponent()).injectUserConsentActivity((UserConsentActivity) UnsafeCasts.unsafeCast(this));
        }


    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which it receives as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
