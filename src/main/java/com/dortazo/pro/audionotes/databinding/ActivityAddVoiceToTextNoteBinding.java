/*
 * Provides typed fields for the twelve required views of the add-voice-to-text-note layout, which
 * combines an editable text area with clear and play controls. inflate creates the tree from the
 * layout resource and hands its root to bind. bind fetches each view by id in a fixed sequence and
 * passes them all to the private constructor only once every lookup succeeds. If one is missing,
 * bind throws with that view's resource name instead of returning, so every field of a returned
 * binding is set, and none changes afterwards.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortazo.pro.audionotes.R;

public final class ActivityAddVoiceToTextNoteBinding implements ViewBinding {
  /**
   * Private root, given to bind and cast to ConstraintLayout there; getRoot is its only accessor.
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
  public final ImageView ivClear;

  /**
   * Typed as AppCompatImageButton rather than ImageView, so the element with this id must be that
   * class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ivPlay;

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
   * Invoked only by bind, after all twelve views have been found.
   */
  private ActivityAddVoiceToTextNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSave, @NonNull EditText edtContent,
      @NonNull ImageView ivClear, @NonNull AppCompatImageButton ivPlay, @NonNull Toolbar toolBar,
      @NonNull TextView tvAddLocation, @NonNull TextView tvAddTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtContent = edtContent;
    this.ivClear = ivClear;
    this.ivPlay = ivPlay;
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
  public static ActivityAddVoiceToTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container's layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static ActivityAddVoiceToTextNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but false lets the inflater build layout params for it without attaching;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_voice_to_text_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoiceToTextNoteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Setting id before each lookup means a break leaves it holding the missing view's id.
    // Example: if ivPlay is absent, the six earlier lookups succeed, id becomes R.id.ivPlay, the
    // lookup yields null and control leaves the block.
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

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      // A view with this id that is not an AppCompatImageButton fails with ClassCastException at
      // this assignment, not through the null check.
      AppCompatImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // Reached only after all twelve lookups return views; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAddVoiceToTextNoteBinding((ConstraintLayout) rootView, adViewContainer,
          appBar, btnCancel, btnSave, edtContent, ivClear, ivPlay, toolBar, tvAddLocation,
          tvAddTitle, tvCancel, tvSave);
    }
    // getResourceName turns the id into package:type/entry form, for example <package>:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means a layout without one of these ids is rejected as soon as the
    // screen binds it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
