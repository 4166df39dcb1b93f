/*
 * Dagger module installed in the singleton component; its body declares no bindings.
 */
package de.rennetra.dalnevia.presentation.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent.class)
public abstract class HiHealthModule {
}
