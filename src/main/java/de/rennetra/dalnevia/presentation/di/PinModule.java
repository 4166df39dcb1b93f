package de.rennetra.dalnevia.presentation.di;

import dagger.hilt.InstallIn;

/**
 * Hilt module with no bindings; it contributes nothing to the graph.
 */
@dagger.Module
@InstallIn
public abstract class PinModule {
}
