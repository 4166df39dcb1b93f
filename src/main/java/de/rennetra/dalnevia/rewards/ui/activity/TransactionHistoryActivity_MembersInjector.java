/*
 * Sets a TransactionHistoryActivity's navigation field from a provider. Each injectMembers call
 * fetches a value from the provider and hands it to the static injectNavigation, which writes the
 * field.
 */
package de.rennetra.dalnevia.rewards.ui.activity;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation;

@dagger.internal.DaggerGenerated
public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  /**
   * Queried on every injectMembers call, not when this injector is built.
   */
  private final Provider<TransactionHistoryNavigation> navigationProvider;

  public TransactionHistoryActivity_MembersInjector(Provider<TransactionHistoryNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    injectNavigation(instance, navigationProvider.get());
  }


  @InjectedFieldSignature("de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity.navigation")
  public static void injectNavigation(TransactionHistoryActivity activity, TransactionHistoryNavigation navigation) {
    // Writes the field directly, so navigation must stay reachable from this package.
    activity.navigation = navigation;
  }
}
