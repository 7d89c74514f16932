/*
 * Gives typed access to the views of the add-text-note layout. The inflate methods create the view
 * tree from that resource and delegate to bind, which finds ten required descendants by id, one
 * after another, and only then builds the binding through the private constructor. The first
 * missing view stops the search and raises an exception naming it, so a returned binding never has
 * an empty field. Unlike the photo variant, this layout has no list view; the other ten views and
 * their lookup order match.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortazo.pro.audionotes.R;

public final class ActivityAddTextNoteBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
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
   * Called from bind alone, once all ten views have been located.
   */
  private ActivityAddTextNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSave, @NonNull EditText edtContent,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddLocation, @NonNull TextView tvAddTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtContent = edtContent;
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
  public static ActivityAddTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is then added to it.
   */
  @NonNull
  public static ActivityAddTextNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout params; the inflater is told not to attach,
    // and attaching happens in the step below if requested.
    View root = inflater.inflate(R.layout.activity_add_text_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextNoteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // id always holds the id of the lookup in progress, so breaking out on a null leaves it
    // pointing at the missing view. Example: with edtContent absent, lookups for adViewContainer,
    // appBar, btnCancel and btnSave succeed, then id is R.id.edtContent at the break.
    missingId: {
      id = R.id.adViewContainer;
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

      // Only reached when none of the ten lookups returned null; a root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new ActivityAddTextNoteBinding((ConstraintLayout) rootView, adViewContainer, appBar,
          btnCancel, btnSave, edtContent, toolBar, tvAddLocation, tvAddTitle, tvCancel, tvSave);
    }
    // Turns the numeric id into its readable package:type/entry name so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces during bind, so a layout change that drops a view is caught on the
    // screen's first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
