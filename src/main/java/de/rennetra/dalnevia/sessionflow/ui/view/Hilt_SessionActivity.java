/*
 * Injects dependencies into a SessionActivity once the activity's context becomes available. The
 * constructor registers a listener that calls inject, and inject passes this instance to the
 * SessionActivity injector taken from the generated component.
 */
package de.rennetra.dalnevia.sessionflow.ui.view;

import android.content.Context;

import de.rennetra.dalnevia.base.BaseActivity;

/**
 * Von Hilt erzeugte Basisklasse, die SessionActivity injiziert, sobald ein Context verfügbar ist
 */
public abstract class Hilt_SessionActivity extends BaseActivity {

    /**
     * Guards inject so that the component is asked to inject this activity at most once.
     */
    public boolean injected = false;

    public Hilt_SessionActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a repeated call to inject, from the listener or
            // elsewhere, returns without injecting again.
            injected = true;
            ((SessionActivity_GeneratedInjector) ( (dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSessionActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
