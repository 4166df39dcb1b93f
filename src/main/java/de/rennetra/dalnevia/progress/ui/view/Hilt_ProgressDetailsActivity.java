/*
 * Base class that injects the progress details activity exactly once. The constructor registers a
 * context listener that calls inject. inject obtains the generated component through a component
 * holder cast and hands the concrete subclass to its generated injector.
 */
package de.rennetra.dalnevia.progress.ui.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.base.BaseActivity;

public abstract class Hilt_ProgressDetailsActivity extends BaseActivity {

    /**
     * Turned on before the injector is called, so every call after the first does nothing,
     * including after a failed injection.
     */
    public boolean injected = false;

    public Hilt_ProgressDetailsActivity() {
        super();
        registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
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
        ((ProgressDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProgressDetailsActivity(UnsafeCasts.<ProgressDetailsActivity>unsafeCast(this));
    }
}
