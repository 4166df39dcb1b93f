package de.rennetra.dalnevia.rewards.ui.activity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation;

@dagger.internal.DaggerGenerated
public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {

  /**
   * Assigns the navigation field directly, so that field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity.navigation")
  public static void injectNavigation(TransactionHistoryActivity activity, TransactionHistoryNavigation navigation) {
    activity.navigation = navigation;
  }
}
