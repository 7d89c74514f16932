/*
 * Holds typed references to an add-location dialog's views: a FrameLayout root, an add button, a
 * note field, an auto-complete name field, a close icon and a title text. inflate builds the tree
 * from fragment_dialog_add_location and passes it to bind. bind looks up the five ids in a fixed
 * order and throws for the first that is absent, so any binding it returns has every reference
 * set.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentDialogAddLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddLocation;

  @NonNull
  public final EditText edtLocationNote;

  /**
   * The view under edtName must be a MaterialAutoCompleteTextView or a subclass; a plain EditText
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView edtName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddTitle;

  private FragmentDialogAddLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddLocation, @NonNull EditText edtLocationNote,
      @NonNull MaterialAutoCompleteTextView edtName, @NonNull ImageView ivClose,
      @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.btnAddLocation = btnAddLocation;
    this.edtLocationNote = edtLocationNote;
    this.edtName = edtName;
    this.ivClose = ivClose;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root instead of parent, which
    // bind needs. Attaching happens only through addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnAddLocation;
      MaterialButton btnAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.edtLocationNote;
      EditText edtLocationNote = ViewBindings.findChildViewById(rootView, id);
      if (edtLocationNote == null) {
        break missingId;
      }

      id = R.id.edtName;
      MaterialAutoCompleteTextView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      // All five lookups succeeded. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new FragmentDialogAddLocationBinding((FrameLayout) rootView, btnAddLocation,
          edtLocationNote, edtName, ivClose, tvAddTitle);
    }
    // Reports the first id that was not found, in lookup order. For example, if both edtName and
    // ivClose are absent, only ":id/edtName" appears, because the break happens at edtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
