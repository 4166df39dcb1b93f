/*
 * Empty Hilt marker module that makes DataModule's bindings available in the application-wide
 * SingletonComponent.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = DataModule.class)
public final class HiltWrapper_DataModule {
}
