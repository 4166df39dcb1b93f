/*
 * Supplies one singleton ComponentFactory, a ComponentFactoryImpl holding a single ListFactory
 * built from the transaction history tracking and navigation bindings.
 */
package de.rennetra.dalnevia.presentation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation
import de.rennetra.rewards.lib.common.TransactionHistoryTracking
import de.rennetra.translator.factory.ComponentFactory
import de.rennetra.translator.factory.ComponentFactoryImpl
import de.rennetra.translator.factory.ListFactory

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class TransactionHistoryModule {

    /**
     * TransactionHistoryTracking and TransactionHistoryNavigation must themselves be bound in the
     * singleton component, or graph validation fails.
     */
    @Provides
    @Singleton
    fun provideComponentFactory(
        tracking: TransactionHistoryTracking,
        navigation: TransactionHistoryNavigation
    ): ComponentFactory = ComponentFactoryImpl(
        listOf(
            ListFactory(tracking, navigation)
        )
    )

}
