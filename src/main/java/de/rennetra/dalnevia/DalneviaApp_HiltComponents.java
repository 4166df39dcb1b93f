/*
 * Declares the app's Hilt component hierarchy as abstract Dagger components that the generator
 * implements. SingletonC is the root, and the builder entry points each component implements show
 * the chain: the singleton builds activity-retained and service components, activity-retained
 * builds activity components, an activity builds fragment and view components, and a fragment
 * builds view-with-fragment components. Each component also implements the generated injector
 * interfaces of the classes it injects. Such a class is injected by casting its component to its
 * own injector interface and calling inject.
 */
package de.rennetra.dalnevia;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import de.rennetra.discover.lib.presentation.ui.DiscoverModuleFragment_GeneratedInjector;
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity_GeneratedInjector;
import de.rennetra.hihealth.lib.presentation.ui.UserConsentFragment_GeneratedInjector;
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity_GeneratedInjector;
import de.rennetra.dalnevia.base.BaseActivity_GeneratedInjector;
import de.rennetra.dalnevia.base.UIBaseActivity_GeneratedInjector;
import de.rennetra.dalnevia.dashboard.DashboardActivity_GeneratedInjector;
import de.rennetra.dalnevia.dashboard.DashboardFragment_GeneratedInjector;
import de.rennetra.dalnevia.home.ui.NewDiscoverFragment_GeneratedInjector;
import de.rennetra.dalnevia.login.ui.view.LoginActivity_GeneratedInjector;
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity_GeneratedInjector;
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingSuccessFragment_GeneratedInjector;
import de.rennetra.dalnevia.presentation.MainActivity_GeneratedInjector;
import de.rennetra.dalnevia.progress.ui.view.NewBAMDetailsActivity_GeneratedInjector;
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment_GeneratedInjector;
import de.rennetra.dalnevia.progress.ui.view.ProgressDetailsActivity_GeneratedInjector;
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity_GeneratedInjector;
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity_GeneratedInjector;
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity_GeneratedInjector;
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity_GeneratedInjector;
import de.rennetra.pin.lib.presentation.PinScreenActivity_GeneratedInjector;
import de.rennetra.pin.lib.presentation.PinScreenFragment_GeneratedInjector;
import de.rennetra.rewards.lib.presentation.ui.TransactionHistoryFragment_GeneratedInjector;
import de.rennetra.session.lib.presentation.audio.AudioSessionFragment_GeneratedInjector;
import de.rennetra.session.lib.presentation.yoga.YogaSessionFragment_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Holds no members of its own; only its nested components and modules carry meaning.
 */
public final class DalneviaApp_HiltComponents {
  /**
   * Root component, built once per process in Hilt_DalneviaApp. Implementing
   * DalneviaApp_GeneratedInjector is what makes that cast there succeed.
   */
  @Component
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, DalneviaApp_GeneratedInjector {
  }

  /**
   * This module and the six builder modules after it carry DisableInstallInCheck, which exempts
   * them from Hilt's rule that every module names an InstallIn component.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Service-scoped child of the singleton, reached through the ServiceComponentManager builder
   * entry point that SingletonC implements, so a ServiceScoped binding lives as long as one
   * service's component.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder the parent uses to create this subcomponent; its methods come from
     * ServiceComponentBuilder, and the other nested Builder interfaces follow the same pattern.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Shares ViewScoped with ViewC but is built from FragmentC, which implements its builder entry
   * point, so views created inside a fragment can also reach fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built from ActivityC through ViewComponentManager's builder entry point, so its views see
   * activity bindings but none from a fragment.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A fragment is injected by casting this component to the fragment's injector interface, so a
   * fragment whose injector is missing from this list fails that cast with a ClassCastException.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view-model
   * factory.
   */
  @Subcomponent
  @FragmentScoped
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, DiscoverModuleFragment_GeneratedInjector, UserConsentFragment_GeneratedInjector, DashboardFragment_GeneratedInjector, NewDiscoverFragment_GeneratedInjector, OnboardingSuccessFragment_GeneratedInjector, NewProgressFragment_GeneratedInjector, PinScreenFragment_GeneratedInjector, TransactionHistoryFragment_GeneratedInjector, AudioSessionFragment_GeneratedInjector, YogaSessionFragment_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activities follow the same cast rule as fragments in FragmentC. This component also creates
   * fragment and view components through its two builder entry points, and the
   * ActivityCreatorEntryPoint gives HiltViewModelFactory access from the activity.
   */
  @Subcomponent
  @ActivityScoped
  public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, UserConsentActivity_GeneratedInjector, WebViewActivity_GeneratedInjector, BaseActivity_GeneratedInjector, UIBaseActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, LoginActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, MainActivity_GeneratedInjector, NewBAMDetailsActivity_GeneratedInjector, ProgressDetailsActivity_GeneratedInjector, TransactionHistoryActivity_GeneratedInjector, SessionActivity_GeneratedInjector, EmailVerificationActivity_GeneratedInjector, UpdatedTermsActivity_GeneratedInjector, PinScreenActivity_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Survives configuration changes, so a recreated activity gets a new ActivityC built from the
   * same retained component. Its builder entry point is on SingletonC, and it builds ActivityC in
   * turn.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ViewModelFactoriesEntryPoint exposes the view-model factory map that HiltViewModelFactory
   * looks up by class name.
   */
  @Subcomponent
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }
}
