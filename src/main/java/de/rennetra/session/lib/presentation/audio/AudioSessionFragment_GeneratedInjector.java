/*
 * Declares the method that the fragment component implements to inject AudioSessionFragment.
 * Hilt_AudioSessionFragment casts its component to this interface to fill the fragment's fields.
 */
package de.rennetra.session.lib.presentation.audio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioSessionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudioSessionFragment_GeneratedInjector {
  void injectAudioSessionFragment(AudioSessionFragment audioSessionFragment);
}
