/*
 * Wraps the item_add_photo layout, whose root is a CardView, so callers reach its two ImageView
 * children, ivBackground and ivDelete, through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds the children below the root. The private constructor
 * only runs once every child is found, so an instance never holds a missing view.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.R;

public final class ItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDelete;

  private ItemAddPhotoBinding(@NonNull CardView rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params and leaves
    // attaching to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of any other class throws
      // ClassCastException here.
      return new ItemAddPhotoBinding((CardView) rootView, ivBackground, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
