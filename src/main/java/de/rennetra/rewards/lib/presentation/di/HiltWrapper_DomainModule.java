/*
 * Empty Hilt marker module registering DomainModule with the SingletonComponent;
 * OriginatingElement links it back to that module.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = DomainModule.class)
public final class HiltWrapper_DomainModule {
}
