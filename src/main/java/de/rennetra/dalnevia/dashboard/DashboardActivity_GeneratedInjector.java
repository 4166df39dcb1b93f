/*
 * Hilt entry point installed in the activity component. Its single method performs member
 * injection into a DashboardActivity.
 */
package de.rennetra.dalnevia.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DashboardActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
