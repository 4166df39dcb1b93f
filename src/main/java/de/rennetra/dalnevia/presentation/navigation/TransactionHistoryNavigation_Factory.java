/*
 * Creates a TransactionHistoryNavigation from the Context given by contextProvider; get delegates
 * to newInstance, which calls the one-argument constructor.
 */
package de.rennetra.dalnevia.presentation.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionHistoryNavigation_Factory implements Factory<TransactionHistoryNavigation> {
  /**
   * Must be assigned before get is called.
   */
  public Provider<Context> contextProvider;

  public static TransactionHistoryNavigation newInstance(Context context) {
    return new TransactionHistoryNavigation(context);
  }


  @Override
  public TransactionHistoryNavigation get() {
    return newInstance(contextProvider.get());
  }
}
