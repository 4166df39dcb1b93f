/*
 * Base fragment that injects UserConsentFragment through Hilt when it attaches. Each onAttach
 * builds a context wrapper bound to this fragment, then inject casts the lazily built component to
 * UserConsentFragment_GeneratedInjector and fills the subclass fields once. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the host's context, and ViewModels come
 * from Hilt's fragment factory. The component manager is shared by all these paths and created
 * under a lock.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserConsentFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, built once and reused for every later getContext call.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the value of isFragmentGetContextFixDisabled; while false, a detached fragment returns
     * null from getContext.
     */
    public boolean hasGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field, so only one manager is created even if two
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        // Runs only the first time; later attaches keep the first wrapper, which is why onAttach
        // checks that the activity is unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected void inject() {
        if (!this.injected) {
            // Setting the flag first turns the second call into a no-op when both onAttach
            // overloads reach inject.
            this.injected = true;
            ((UserConsentFragment_GeneratedInjector) this.generatedComponent()).injectUserConsentFragment((UserConsentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // The flag can only be true once a wrapper exists, so this path never builds a wrapper
        // from a null context.
        if (super.getContext() == null && !this.hasGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when the fragment is reattached to another activity, because the cached wrapper
        // would still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflating through a wrapper bound to this fragment lets views created here reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
