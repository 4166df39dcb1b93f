/*
 * Declares the method that the fragment component implements to inject YogaSessionFragment.
 * Hilt_YogaSessionFragment casts its component to this interface during inject().
 */
package de.rennetra.session.lib.presentation.yoga;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YogaSessionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YogaSessionFragment_GeneratedInjector {
  void injectYogaSessionFragment(YogaSessionFragment yogaSessionFragment);
}
