/*
 * Wraps the ScrollView at the root of the personal challenge screen so getRoot returns it typed as
 * ScrollView.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChallengePersonalChallengeActivityBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
