/*
 * Entry point installed in the fragment component. Hilt_NewProgressFragment casts the component to
 * it to inject a NewProgressFragment.
 */
package de.rennetra.dalnevia.progress.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewProgressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewProgressFragment_GeneratedInjector {
  void injectNewProgressFragment(NewProgressFragment newProgressFragment);
}
