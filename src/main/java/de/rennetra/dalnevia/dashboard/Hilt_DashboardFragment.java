/*
 * Base fragment that wires the dashboard fragment into Hilt injection. Either onAttach overload
 * builds a context wrapper tied to the fragment, then injects once through the generated injector
 * taken from a lazily created component manager. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the view-model factory is replaced by Hilt's fragment factory wrapping the
 * default one. componentContext, disableGetContextFix and injected are shared state across these
 * calls.
 */
package de.rennetra.dalnevia.dashboard;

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

public abstract class Hilt_DashboardFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager() publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager, so the lock does not depend on the fragment
   * object itself.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Read once from the context when the wrapper is first built. When true, getContext keeps
   * returning the wrapper even after the fragment loses its context.
   */
  public boolean disableGetContextFix;

  /**
   * Created once and then reused. onAttach compares its activity against later attaches.
   */
  public ContextWrapper componentContext;

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check stops two threads that both saw null from each creating their own
        // manager.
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

  private void initComponentContext() {
    // Guards the creation so the first wrapper, and the flag read alongside it, are kept for the
    // fragment's lifetime.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((DashboardFragment_GeneratedInjector) generatedComponent()).injectDashboardFragment((DashboardFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled. In that case execution
    // falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when a wrapper from an earlier attach belongs to a different activity, for example a
    // fragment reattached to a new activity instance.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initComponentContext();
    // Runs after the wrapper exists. Because of the injected flag, a second attach does not inject
    // again.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory takes the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Layout inflation uses a context wrapped the same way, so views inflated here see the
    // fragment's Hilt context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
