/*
 * Empty Dagger module installed in the singleton component, tied to DomainModule through its
 * originating-element annotation.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = DomainModule.class
)
public final class HiltWrapper_DomainModule {
}
