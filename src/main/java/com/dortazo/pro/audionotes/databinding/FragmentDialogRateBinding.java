/*
 * Holds typed references to a rating dialog's views: a FrameLayout root, a text view used as a
 * decline action, a rate button, a close icon, a RatingBar, and title and description texts.
 * inflate builds the tree from fragment_dialog_rate and hands it to bind. bind checks the six ids
 * in field order and either returns a fully set binding or throws naming the first absent id.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class FragmentDialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView, not a button. Any TextView subclass under this id is accepted, and any
   * other type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnDontLike;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view under the ratingBar id must be a RatingBar, or bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDescritpion;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogRateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDontLike,
      @NonNull MaterialButton btnRate, @NonNull ImageView ivClose, @NonNull RatingBar ratingBar,
      @NonNull TextView tvDescritpion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDontLike = btnDontLike;
    this.btnRate = btnRate;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvDescritpion = tvDescritpion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog's own root for bind, rather than
    // parent. When attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnDontLike;
      TextView btnDontLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLike == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDescritpion;
      TextView tvDescritpion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescritpion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a FrameLayout.
      return new FragmentDialogRateBinding((FrameLayout) rootView, btnDontLike, btnRate, ivClose,
          ratingBar, tvDescritpion, tvTitle);
    }
    // The message names the first missing view in lookup order. For example, if ratingBar and
    // tvTitle are both absent, only ":id/ratingBar" is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
