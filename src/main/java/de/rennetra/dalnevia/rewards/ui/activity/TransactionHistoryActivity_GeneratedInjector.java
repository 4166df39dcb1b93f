/*
 * Entry point installed in the activity component that fills TransactionHistoryActivity's injected
 * members; Hilt_TransactionHistoryActivity casts its generated component to this type.
 */
package de.rennetra.dalnevia.rewards.ui.activity;

/**
 * das kann benutzt werden um in die TransactionHistoryActivity zu injecten
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity.class
)
public interface TransactionHistoryActivity_GeneratedInjector {

    /**
     * Reached from Hilt_TransactionHistoryActivity.inject, whose injected flag limits it to one
     * call per activity.
     */
    void injectTransactionHistoryActivity(de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity transactionHistoryActivity);
}
