/*
 * Base class that injects the BAM details activity exactly once. The constructor registers a
 * context listener. inject casts the activity to a component holder, takes its generated
 * component, and passes the concrete subclass to the generated injector interface.
 */
package de.rennetra.dalnevia.progress.ui.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.base.BaseActivity;

public abstract class Hilt_NewBAMDetailsActivity extends BaseActivity {

    /**
     * Set before injection starts. Later listener callbacks or direct calls return early, even if
     * the first injection threw.
     */
    public boolean injected = false;

    public Hilt_NewBAMDetailsActivity() {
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
        ((NewBAMDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewBAMDetailsActivity(UnsafeCasts.<NewBAMDetailsActivity>unsafeCast(this));
    }
}
