package de.rennetra.dalnevia.progress.ui.view;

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

public abstract class Hilt_NewProgressFragment extends DashboardFragment {

    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public boolean injected = false;

    /**
     * The wrapper is built only once and kept across later calls, and the fix flag is read from
     * the same first attached context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((NewProgressFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<NewProgressFragment>unsafeCast(this));
    }

    /**
     * Hands out the component-aware wrapper in place of the raw context, so that views and lookups
     * made from it can reach the fragment's graph.
     */
    @Override
    public Context getContext() {
        // Without an attached context, null is returned unless the fix flag is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        // The super call runs first so that the base context exists before the wrapper is built
        // from it.
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A retained fragment that is attached again to a different activity would keep a wrapper
        // bound to the old one, so that case fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Injection comes after the wrapper is set up, and the flag in inject() keeps both
        // onAttach overloads from injecting twice.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is wrapped as well, so views it inflates see the fragment's component and
        // not just the activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
