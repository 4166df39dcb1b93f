/*
 * Dagger factory for TransactionHistoryTracking that needs no inputs. Both get() and the static
 * providesTracking take the tracker straight from the TransactionHistoryModule singleton and
 * reject a null result with a NullPointerException.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.common.TransactionHistoryTracking;

@DaggerGenerated
public final class TransactionHistoryModule_ProvidesTrackingFactory implements Factory<TransactionHistoryTracking> {
  @Override
  public TransactionHistoryTracking get() {
    return providesTracking();
  }

  public static TransactionHistoryTracking providesTracking() {
    return Preconditions.checkNotNullFromProvides(TransactionHistoryModule.INSTANCE.providesTracking());
  }

  public static final class InstanceHolder {
    static {
      new TransactionHistoryModule_ProvidesTrackingFactory();
    }
  }
}
