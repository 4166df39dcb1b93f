/*
 * Supplies Hilt dependency injection to the transaction history fragment: on attach it wraps the
 * host context through a lazily built FragmentComponentManager, then asks that manager's component
 * to inject the concrete fragment once. Context, layout inflater and default ViewModel factory are
 * all routed through the component, so views and view models created by the fragment see the
 * injected graph. The component manager is shared across threads through a lock and a volatile
 * field, while the context wrapper and injection flag are set on attach and kept for the
 * fragment's lifetime.
 */
package de.rennetra.rewards.lib.presentation.ui;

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

public abstract class Hilt_TransactionHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix = false;

  public boolean injected = false;

  /**
   * Returns the generated component manager for use in implementing {@link
   * #generatedComponent()}. This method should not be overridden.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the generated component manager, which is lazily requested when implementing {@link
   * #generatedComponent()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initContext() {
    // Only the first call builds the wrapper, so later attaches keep the wrapper made on the first
    // one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast holds only if the component returned by generatedComponent() implements the generated injector for
      // this fragment.
      TransactionHistoryFragment_GeneratedInjector injector = ((TransactionHistoryFragment_GeneratedInjector) generatedComponent());
      injector.injectTransactionHistoryFragment((TransactionHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the fix was reported disabled at init, in
    // which case the previously built wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Re-attaching to a different activity fails this check, since the wrapper built on first
    // attach would still point at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /** Inflater bound to a context wrapper created by the component manager. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
