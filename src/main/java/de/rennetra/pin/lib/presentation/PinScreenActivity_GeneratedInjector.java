/*
 * Entry point installed in the activity component; Hilt_PinScreenActivity.injectActivity casts the
 * component to this type and calls injectPinScreenActivity once per activity.
 */
package de.rennetra.pin.lib.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = PinScreenActivity.class)
@GeneratedEntryPoint
public interface PinScreenActivity_GeneratedInjector {
    void injectPinScreenActivity(PinScreenActivity pinScreenActivity);
}
