/*
 * Exposes an ImageView held in rootView as the ViewBinding root, which getRoot returns unchanged.
 */
package de.rennetra.dalnevia.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGalleryUploadListItemBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
