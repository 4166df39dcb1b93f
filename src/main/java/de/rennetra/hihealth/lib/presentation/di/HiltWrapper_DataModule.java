/*
 * Empty module installed in SingletonComponent and tied through OriginatingElement to DataModule;
 * it declares no bindings itself.
 */
package de.rennetra.hihealth.lib.presentation.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DataModule.class
)
public final class HiltWrapper_DataModule {
}
