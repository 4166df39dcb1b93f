package de.rennetra.dalnevia.terms.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which UpdatedTermsActivity receives its fields (the activity component implements it).
 */
@OriginatingElement(
    topLevelClass = UpdatedTermsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdatedTermsActivity_GeneratedInjector {
  void injectUpdatedTermsActivity(UpdatedTermsActivity updatedTermsActivity);
}
