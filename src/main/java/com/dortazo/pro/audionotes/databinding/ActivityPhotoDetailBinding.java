/*
 * Inflates or wraps activity_photo_detail and finds the photo view and the toolbar by id. The
 * inflate overloads end in bind, which returns a binding only when both views exist under a
 * LinearLayout root and otherwise throws naming the missing id.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.R;

/**
 * Holds the views of activity_photo_detail: the toolbar and the full-size photo.
 * Every field is non-null whenever bind returns.
 */
public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPhotoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root, not parent, reaches bind; attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // ivPhoto is looked up first, so if both views are missing the message names ivPhoto.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPhotoDetailBinding((LinearLayout) rootView, ivPhoto, toolBar);
    }
    // Reached only through a break; getResourceName turns the id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
