/*
 * Base activity that ties Hilt injection into the PIN screen. The constructor registers a
 * listener, so once a context is available injectActivity casts this to PinScreenActivity and
 * hands it to the activity component's injector, one time only. The component manager is created
 * lazily with double-checked locking, and the default ViewModel factory is wrapped so
 * Hilt-provided view models are resolved through this activity.
 */
package de.rennetra.pin.lib.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PinScreenActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that the unlocked null check in componentManager sees a fully assigned
     * manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity so that repeated context callbacks inject the fields once.
     */
    public boolean injected = false;

    public Hilt_PinScreenActivity() {
        // Registering here means injection happens when the context becomes available, without a
        // subclass having to call injectActivity itself.
        registerContextListener();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_PinScreenActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call made while injection runs returns
            // at once.
            this.injected = true;
            ((PinScreenActivity_GeneratedInjector) generatedComponent()).injectPinScreenActivity((PinScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
