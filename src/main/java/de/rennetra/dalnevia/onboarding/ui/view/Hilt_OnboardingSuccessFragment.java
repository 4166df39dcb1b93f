/*
 * Hilt base fragment that wraps the host Context, lazily builds a component manager, and injects
 * the fragment once on attach. Both onAttach overloads wrap the Context through initContext and
 * then call inject, which obtains the generated component through componentManager. getContext and
 * onGetLayoutInflater hand out the wrapped Context, and the ViewModel factory is routed through
 * Hilt's default factories.
 */
package de.rennetra.dalnevia.onboarding.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.rennetra.dalnevia.base.BaseFragment;

public abstract class Hilt_OnboardingSuccessFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and returned by getContext from then on; null until initContext
     * first runs.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from a framework flag in initContext; while false, getContext returns null once the
     * base Context is gone.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the double-checked creation in componentManager() is visible across threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation: the unlocked read is the fast path, and the locked
        // re-check keeps two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Factory hook called once by componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs only while contextWrapper is null, so the first call fixes both the wrapper and the
     * flag.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the base Context is null, this returns null instead of the old wrapper unless the
        // fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Allows a repeat attach only to the same activity, because the existing wrapper still
        // points at the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated for this fragment get the Hilt-aware Context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so a second onAttach does not inject again.
            injected = true;
            ((OnboardingSuccessFragment_GeneratedInjector) generatedComponent()).injectOnboardingSuccessFragment((OnboardingSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
