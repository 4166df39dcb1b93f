/*
 * Entry point installed in the fragment component; Hilt_PinScreenFragment.injectFragment casts the
 * component to this type and calls injectPinScreenFragment once per fragment.
 */
package de.rennetra.pin.lib.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PinScreenFragment.class)
@GeneratedEntryPoint
public interface PinScreenFragment_GeneratedInjector {
    void injectPinScreenFragment(PinScreenFragment pinScreenFragment);
}
