/*
 * Attaches dependency injection to DiscoverModuleFragment. On attach, initContextWrapper wraps the
 * host context once, then inject() takes the fragment component from the lazily built
 * componentManager(), casts it to DiscoverModuleFragment_GeneratedInjector and injects the
 * subclass's members at most once. getContext and onGetLayoutInflater hand out component-aware
 * context wrappers, and ViewModel creation goes through a Hilt factory.
 */
package de.rennetra.discover.lib.presentation.ui;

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

public abstract class Hilt_DiscoverModuleFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully published instance
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so members are injected once, even though both onAttach overloads may run for
   * one attach.
   */
  public boolean injected = false;

  public Hilt_DiscoverModuleFragment() {
    super();
  }

  public Hilt_DiscoverModuleFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Creates the component manager lazily with double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The host activity must match the one the existing wrapper was built for; attaching to a
    // different activity fails here because the wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs only on the first attach; later attaches keep the first wrapper, which the check in
      // onAttach(Activity) relies on.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once alongside the wrapper; getContext consults it after the fragment detaches.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so later attaches and the second onAttach overload skip
      // injection.
      injected = true;
      ((DiscoverModuleFragment_GeneratedInjector) generatedComponent()).injectDiscoverModuleFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the framework inflater's context so views inflated for this fragment can reach its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Returns null once detached, when super.getContext() is null, unless the context fix flag keeps the
    // wrapper available.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands ViewModel creation to Hilt so injected ViewModels get their dependencies, wrapping the
    // framework's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
