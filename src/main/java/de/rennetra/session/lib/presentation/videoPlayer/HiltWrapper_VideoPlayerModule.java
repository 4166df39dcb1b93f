/*
 * Empty module installed in SingletonComponent that points back to VideoPlayerModule through its
 * originating element.
 */
package de.rennetra.session.lib.presentation.videoPlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = VideoPlayerModule.class
)
public final class HiltWrapper_VideoPlayerModule {
}
