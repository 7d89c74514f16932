/*
 * Binds the media_grid_item layout, whose root is a MediaGrid with no child views exposed, so the
 * binding only gives typed access to that root. bind does no child lookups; it rejects null and
 * casts.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortazo.pro.audionotes.R;
import com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget.MediaGrid;

public final class MediaGridItemBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  private MediaGridItemBinding(@NonNull MediaGrid rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridItemBinding bind(@NonNull View rootView) {
    // With no child lookups here, this explicit check is what turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MediaGridItemBinding((MediaGrid) rootView);
  }
}
