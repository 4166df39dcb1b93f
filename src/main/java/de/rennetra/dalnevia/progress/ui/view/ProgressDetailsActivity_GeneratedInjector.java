/*
 * Entry point installed in the activity component. Hilt_ProgressDetailsActivity casts the
 * component to it to inject a ProgressDetailsActivity.
 */
package de.rennetra.dalnevia.progress.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgressDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgressDetailsActivity_GeneratedInjector {
  void injectProgressDetailsActivity(ProgressDetailsActivity progressDetailsActivity);
}
