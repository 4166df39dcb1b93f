/*
 * Hilt base activity that injects its dependencies once, as soon as a Context becomes available.
 * The constructor registers a listener, and that listener calls inject, which uses the injected
 * flag to run the component's injector only on the first call.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.base.BaseActivity;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_OnboardingActivity() {
        // Registering in the constructor ties injection to the moment the activity first has a
        // Context.
        registerContextListener();
    }

    private void registerContextListener() {
        // Register a OnContextAvailableListener to trigger the injector when the Context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so any repeat call does nothing.
        if (!injected) {
            injected = true;
            ((OnboardingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
