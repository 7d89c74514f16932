/*
 * Holds typed references to an add-title dialog's views: a FrameLayout root, an add button, an
 * auto-complete title field, a close icon and a heading text. inflate builds the tree from
 * fragment_dialog_add_title and passes it to bind. bind resolves the four ids in a fixed order and
 * throws naming the first one it cannot find.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dortazo.pro.audionotes.R;

public final class FragmentDialogAddTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddTitle;

  /**
   * bind requires a MaterialAutoCompleteTextView, or a subclass, under the edtTitle id; any other
   * view type throws ClassCastException on assignment.
   */
  @NonNull
  public final MaterialAutoCompleteTextView edtTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddTitle;

  private FragmentDialogAddTitleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddTitle, @NonNull MaterialAutoCompleteTextView edtTitle,
      @NonNull ImageView ivClose, @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.btnAddTitle = btnAddTitle;
    this.edtTitle = edtTitle;
    this.ivClose = ivClose;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps the return value as this layout's root for bind,
    // while still letting the parent shape its layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnAddTitle;
      MaterialButton btnAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTitle == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      MaterialAutoCompleteTextView edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups; a layout root that is not a FrameLayout throws here.
      return new FragmentDialogAddTitleBinding((FrameLayout) rootView, btnAddTitle, edtTitle,
          ivClose, tvAddTitle);
    }
    // id keeps the value of the failed lookup, so a missing edtTitle produces a message ending in
    // ":id/edtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
