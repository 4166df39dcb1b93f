/*
 * Injects dependencies into a TransactionHistoryActivity once the activity's context becomes
 * available. The constructor registers a listener, the listener calls inject, and inject passes
 * this instance to the injector taken from the generated component.
 */
package de.rennetra.dalnevia.rewards.ui.activity;

import android.content.Context;

import de.rennetra.dalnevia.base.BaseActivity;

/**
 * Von Hilt erzeugte Basisklasse, die TransactionHistoryActivity injiziert, sobald ein Context verfügbar ist
 */
public abstract class Hilt_TransactionHistoryActivity extends BaseActivity {

    /**
     * Set before the injector call, so any later call to inject, from the listener or elsewhere,
     * does nothing after the first.
     */
    public boolean injected = false;

    public Hilt_TransactionHistoryActivity() {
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
            injected = true;
            ((TransactionHistoryActivity_GeneratedInjector) ( (dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTransactionHistoryActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
