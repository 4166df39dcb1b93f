package de.rennetra.dalnevia.sessionflow.ui.view;

/**
 * das kann benutzt werden um in die SessionActivity zu injecten
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity.class
)
public interface SessionActivity_GeneratedInjector {

    /**
     * Fills the injectable members of the given session activity from its activity component.
     */
    void injectSessionActivity(de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity sessionActivity);
}
