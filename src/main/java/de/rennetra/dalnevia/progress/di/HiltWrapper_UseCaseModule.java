/*
 * Registers UseCaseModule with Hilt's SingletonComponent, so its bindings are available throughout
 * the application.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
