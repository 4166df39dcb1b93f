package de.rennetra.dalnevia.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.pin.lib.utils.runnable.PinRunnable;

@DaggerGenerated
public final class UIBaseActivity_MembersInjector implements MembersInjector<UIBaseActivity> {
   @InjectedFieldSignature("de.rennetra.dalnevia.base.UIBaseActivity.userInteractionsRunner")
   public static void injectUserInteractionsRunner(UIBaseActivity activity, PinRunnable userInteractionsRunner) {
      activity.userInteractionsRunner = userInteractionsRunner;
   }
}
