/*
 * Hilt base for NewDiscoverFragment: on attach it wraps the host context in a component-aware
 * ContextWrapper and injects the fragment's members through the generated injector. getContext and
 * onGetLayoutInflater hand out that wrapped context, so lookups and inflated views resolve against
 * the fragment's component. The injected flag stops a second injection when both onAttach
 * overloads run.
 */
package de.rennetra.dalnevia.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.dashboard.DashboardFragment;

public abstract class Hilt_NewDiscoverFragment extends DashboardFragment {

    public ContextWrapper contextWrapper;

    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after super.getContext becomes null.
     */
    public boolean contextFixed;
    public boolean injected = false;

    private void ensureComponentContext() {
        // The wrapper is built only on the first call, so later attaches reuse it.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NewDiscoverFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .<Object>unsafeCast(this)).generatedComponent()).injectNewDiscoverFragment(
                    (NewDiscoverFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null like a plain Fragment instead of
        // the cached wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }

        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a different activity, because the cached wrapper is tied to the
        // first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped as well, so views inflated here see the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
