/*
 * Empty Hilt module installed in the singleton component, declaring no bindings.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class PinModule {
}
