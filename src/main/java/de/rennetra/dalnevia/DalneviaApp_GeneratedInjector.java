package de.rennetra.dalnevia;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that lets the singleton component inject DalneviaApp's fields. Hilt_DalneviaApp casts
 * the component to this type.
 */
@OriginatingElement(
    topLevelClass = DalneviaApp.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface DalneviaApp_GeneratedInjector {
  void inject(DalneviaApp dalneviaApp);
}
