/*
 * Entry point installed in the fragment component; Hilt_DiscoverModuleFragment casts its component
 * to this interface and calls the method once to inject a DiscoverModuleFragment's members.
 */
package de.rennetra.discover.lib.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoverModuleFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DiscoverModuleFragment_GeneratedInjector {
  void injectDiscoverModuleFragment(DiscoverModuleFragment discoverModuleFragment);
}
