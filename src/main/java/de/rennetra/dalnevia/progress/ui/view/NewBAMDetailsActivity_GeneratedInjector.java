/*
 * Entry point installed in the activity component. Hilt_NewBAMDetailsActivity casts the component
 * to it to inject a NewBAMDetailsActivity.
 */
package de.rennetra.dalnevia.progress.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewBAMDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewBAMDetailsActivity_GeneratedInjector {
  void injectNewBAMDetailsActivity(NewBAMDetailsActivity newBAMDetailsActivity);
}
