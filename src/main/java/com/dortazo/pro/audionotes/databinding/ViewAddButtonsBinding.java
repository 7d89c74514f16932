/*
 * Binds the view_add_buttons layout, a ConstraintLayout holding eleven children. There are five
 * FloatingActionButtons (fabAdd plus one each for photo, text, voice and voice-to-text notes),
 * four matching TextView labels, a ConstraintLayout Group named groupFabMenu and a plain View
 * named vFabDimBackground. inflate builds the tree and passes the root to bind, which resolves all
 * eleven children in a fixed order before the constructor stores them. A caller therefore holds
 * either a binding with every field set or an exception naming the first absent child.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortazo.pro.audionotes.R;

public final class ViewAddButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabAddPhotoNote;

  @NonNull
  public final FloatingActionButton fabAddTextNote;

  @NonNull
  public final FloatingActionButton fabAddVoiceNote;

  @NonNull
  public final FloatingActionButton fabAddVoiceToTextNote;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one view's visibility changes all of them at once. Which views it references is set in the
   * layout, not here.
   */
  @NonNull
  public final Group groupFabMenu;

  @NonNull
  public final TextView tvPhotoNote;

  @NonNull
  public final TextView tvTextNote;

  @NonNull
  public final TextView tvVoiceNote;

  @NonNull
  public final TextView tvVoiceToText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vFabDimBackground;

  /**
   * Eleven children plus the root are passed by position, and several share a type. Swapping two
   * FloatingActionButton or TextView arguments would still compile and bind the wrong views to the
   * fields.
   */
  private ViewAddButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabAddPhotoNote,
      @NonNull FloatingActionButton fabAddTextNote, @NonNull FloatingActionButton fabAddVoiceNote,
      @NonNull FloatingActionButton fabAddVoiceToTextNote, @NonNull Group groupFabMenu,
      @NonNull TextView tvPhotoNote, @NonNull TextView tvTextNote, @NonNull TextView tvVoiceNote,
      @NonNull TextView tvVoiceToText, @NonNull View vFabDimBackground) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabAddPhotoNote = fabAddPhotoNote;
    this.fabAddTextNote = fabAddTextNote;
    this.fabAddVoiceNote = fabAddVoiceNote;
    this.fabAddVoiceToTextNote = fabAddVoiceToTextNote;
    this.groupFabMenu = groupFabMenu;
    this.tvPhotoNote = tvPhotoNote;
    this.tvTextNote = tvTextNote;
    this.tvVoiceNote = tvVoiceNote;
    this.tvVoiceToText = tvVoiceToText;
    this.vFabDimBackground = vFabDimBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_add_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups follow the field order: the five buttons, then the group, the four labels and
    // finally vFabDimBackground. So with both fabAddTextNote and tvTextNote absent, the message
    // names fabAddTextNote.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabAddPhotoNote;
      FloatingActionButton fabAddPhotoNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhotoNote == null) {
        break missingId;
      }

      id = R.id.fabAddTextNote;
      FloatingActionButton fabAddTextNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTextNote == null) {
        break missingId;
      }

      id = R.id.fabAddVoiceNote;
      FloatingActionButton fabAddVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVoiceNote == null) {
        break missingId;
      }

      id = R.id.fabAddVoiceToTextNote;
      FloatingActionButton fabAddVoiceToTextNote = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVoiceToTextNote == null) {
        break missingId;
      }

      // Group is itself a View subclass, so findChildViewById returns it like any other child.
      id = R.id.groupFabMenu;
      Group groupFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupFabMenu == null) {
        break missingId;
      }

      id = R.id.tvPhotoNote;
      TextView tvPhotoNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNote == null) {
        break missingId;
      }

      id = R.id.tvTextNote;
      TextView tvTextNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNote == null) {
        break missingId;
      }

      id = R.id.tvVoiceNote;
      TextView tvVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNote == null) {
        break missingId;
      }

      id = R.id.tvVoiceToText;
      TextView tvVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceToText == null) {
        break missingId;
      }

      id = R.id.vFabDimBackground;
      View vFabDimBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFabDimBackground == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewAddButtonsBinding((ConstraintLayout) rootView, fabAdd, fabAddPhotoNote,
          fabAddTextNote, fabAddVoiceNote, fabAddVoiceToTextNote, groupFabMenu, tvPhotoNote,
          tvTextNote, tvVoiceNote, tvVoiceToText, vFabDimBackground);
    }
    // The message carries the resource name, for example one ending in id/vFabDimBackground when
    // only the dim background is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
