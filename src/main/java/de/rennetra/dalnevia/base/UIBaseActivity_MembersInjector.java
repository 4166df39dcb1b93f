/*
 * Dagger members injector for UIBaseActivity. For each instance passed to injectMembers, it takes
 * a PinRunnable from its provider and writes it into userInteractionsRunner through the static
 * helper, which other generated code can also call directly.
 */
package de.rennetra.dalnevia.base;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.pin.lib.utils.runnable.PinRunnable;

@DaggerGenerated
public final class UIBaseActivity_MembersInjector implements MembersInjector<UIBaseActivity> {
  private final Provider<PinRunnable> userInteractionsRunnerProvider;

  public UIBaseActivity_MembersInjector(Provider<PinRunnable> userInteractionsRunnerProvider) {
    this.userInteractionsRunnerProvider = userInteractionsRunnerProvider;
  }

  @Override
  public void injectMembers(UIBaseActivity instance) {
    // The provider is asked again on every injection, so whether activities share one PinRunnable
    // depends on how that binding is scoped.
    injectUserInteractionsRunner(instance, userInteractionsRunnerProvider.get());
  }

   @InjectedFieldSignature("de.rennetra.dalnevia.base.UIBaseActivity.userInteractionsRunner")
   public static void injectUserInteractionsRunner(UIBaseActivity activity, PinRunnable userInteractionsRunner) {
      activity.userInteractionsRunner = userInteractionsRunner;
   }
}
