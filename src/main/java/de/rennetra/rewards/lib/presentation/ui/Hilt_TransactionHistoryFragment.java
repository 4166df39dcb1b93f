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

  public boolean contextFixApplied = false;

  public boolean injected = false;

  /**
   * Returns the generated component manager for use in implementing {@link
   * #X()}. This method should not be overridden.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // under the lock keeps two threads from each creating a manager.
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
   * #X()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object X() {
    return getComponentManager().X();
  }

  public final void initContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls keep it even if the host context
      // changes.
      componentContext = FragmentComponentManager.b(super.Q(), this);
      contextFixApplied = FragmentGetContextFix.a(super.Q());
    }
  }

  public void inject() {
    // The flag makes injection run once, even though both attach callbacks call this method.
    if (!injected) {
      injected = true;
      // The cast holds only if the component returned by X() implements the generated injector for
      // this fragment.
      TransactionHistoryFragment_GeneratedInjector injector = ((TransactionHistoryFragment_GeneratedInjector) X());
      injector.injectFragment((TransactionHistoryFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public Context Q() {
    // Before attach the super context is null; returning null here keeps callers from getting a
    // wrapper with no base.
    if (super.Q() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void Y0(Activity activity) {
    super.Y0(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach must come from the same activity; a different one means the fragment
    // outlived its host and the wrapper would be stale.
    Preconditions.c(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void Z0(Context context) {
    super.Z0(context);
    initContext();
    inject();
  }

  /** Inflater bound to a context wrapper created by the component manager. */
  @Override
  public LayoutInflater l1(Bundle savedInstanceState) {
    // Views inflated through this inflater see the component-aware context, not the bare host one.
    return LayoutInflater.from(FragmentComponentManager.c(super.l1(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory g0() {
    // The default factory is wrapped so Hilt view models can be built, with the super factory as
    // fallback.
    return DefaultViewModelFactories.b(
        this, super.g0());
  }
}
