/*
 * Entry point installed in the fragment component; Hilt_NewDiscoverFragment casts its component to
 * this interface and calls injectNewDiscoverFragment to fill the fragment's injected fields.
 */
package de.rennetra.dalnevia.home.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NewDiscoverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewDiscoverFragment_GeneratedInjector {
    void injectNewDiscoverFragment(NewDiscoverFragment newDiscoverFragment);
}
