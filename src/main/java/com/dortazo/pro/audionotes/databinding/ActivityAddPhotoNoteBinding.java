/*
 * Wraps the view tree of the add-photo-note layout so callers get typed references to its views
 * instead of looking each one up. Both inflate methods build the tree from the layout resource and
 * pass its root to bind. bind looks up eleven required child views by id in a fixed order and then
 * hands them all to the private constructor. If any one is absent, bind throws before any binding
 * exists, so every public field of a returned binding holds a view, and the final fields never
 * change afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortazo.pro.audionotes.R;

public final class ActivityAddPhotoNoteBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rclvPhoto;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityAddPhotoNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSave, @NonNull EditText edtContent,
      @NonNull RecyclerView rclvPhoto, @NonNull Toolbar toolBar, @NonNull TextView tvAddLocation,
      @NonNull TextView tvAddTitle, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtContent = edtContent;
    this.rclvPhoto = rclvPhoto;
    this.toolBar = toolBar;
    this.tvAddLocation = tvAddLocation;
    this.tvAddTitle = tvAddTitle;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotoNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityAddPhotoNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_photo_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotoNoteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. Example: if adViewContainer is found but appBar is not, id holds
    // R.id.appBar when control reaches the lines after the block.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches the children of rootView, so each id must belong to a view
      // below the root rather than to the root itself.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.rclvPhoto;
      RecyclerView rclvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rclvPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddLocation;
      TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAddPhotoNoteBinding((ConstraintLayout) rootView, adViewContainer, appBar,
          btnCancel, btnSave, edtContent, rclvPhoto, toolBar, tvAddLocation, tvAddTitle, tvCancel,
          tvSave);
    }
    // getResourceName returns the full name in package:type/entry form, for the example above
    // something like <package>:id/appBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any listed id therefore fails here, at bind time, rather than later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
