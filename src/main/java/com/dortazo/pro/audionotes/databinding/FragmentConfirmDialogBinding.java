/*
 * Holds typed references to a confirm dialog's views: a FrameLayout root, a text view used as a
 * secondary action, a MaterialButton, a close icon, and title and description texts. inflate
 * builds the tree from fragment_confirm_dialog and passes it to bind. bind resolves the five ids
 * in field order and throws for the first one it cannot find, so a returned binding always has
 * every reference set.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class FragmentConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView, not a button. Any TextView subclass under this id is accepted, and any
   * other view type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnPreferToEdit;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescritpion;

  @NonNull
  public final TextView tvTitle;

  private FragmentConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPreferToEdit, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView ivClose, @NonNull TextView tvDescritpion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPreferToEdit = btnPreferToEdit;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.tvDescritpion = tvDescritpion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the dialog's own
    // root, as bind and the FrameLayout cast require. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnPreferToEdit;
      TextView btnPreferToEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferToEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Every lookup has succeeded at this point; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentConfirmDialogBinding((FrameLayout) rootView, btnPreferToEdit, btnSubmit,
          ivClose, tvDescritpion, tvTitle);
    }
    // id holds the failing lookup's id. For example, a missing ivClose after two found views is
    // reported with a name ending in ":id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
