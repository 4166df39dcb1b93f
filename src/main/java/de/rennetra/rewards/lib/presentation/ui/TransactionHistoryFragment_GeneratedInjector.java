/*
 * Declares the injection entry point that Hilt's fragment component implements; the fragment's
 * inject() casts its component to this type and calls the method below with itself.
 */
package de.rennetra.rewards.lib.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TransactionHistoryFragment.class)
@GeneratedEntryPoint
public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
