/*
 * Base fragment that performs Hilt injection for the PIN screen fragment. On attach it builds a
 * context wrapper around the host context once, records whether the getContext fix is disabled,
 * and injects the fragment a single time through the fragment component, which is created lazily
 * under a lock. getContext and the layout inflater both hand out wrapped contexts, so views and
 * lookups go through the component, and the ViewModel factory is wrapped in the same way.
 */
package de.rennetra.pin.lib.presentation;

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

public abstract class Hilt_PinScreenFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once in initContext and then kept; getContext returns it in place of the raw host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper even after the host context has
     * become null.
     */
    public boolean disableContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        // The null check makes this idempotent, so both onAttach overloads and getContext can call
        // it freely.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach or a nested call does not
            // inject again.
            this.injected = true;
            ((PinScreenFragment_GeneratedInjector) generatedComponent()).injectPinScreenFragment((PinScreenFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // disableContextFix is only set inside initContext, so when it is true the wrapper already
        // exists and is returned even while super.getContext() is null; with the fix active, a
        // detached fragment gets null.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper survives from an earlier attach, its activity must be this same one;
        // attaching to a different activity makes checkState throw with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The wrapper is in place before injection, and the injected flag turns any later attach
        // into a no-op for injection.
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is rebuilt around a wrapper of the parent inflater's context, so layouts
        // inflated by this fragment receive the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
