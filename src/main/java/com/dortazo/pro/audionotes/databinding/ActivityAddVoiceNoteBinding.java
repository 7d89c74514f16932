/*
 * Holds typed references to the views of the add-voice-note layout, including a constraint barrier
 * and two custom views for playback and visualizing. inflate creates the tree from the layout
 * resource and forwards its root to bind. bind resolves fifteen required descendants by id,
 * strictly in the listed order, and constructs the binding only when all of them were found. A
 * missing one ends the search and causes an exception naming that id, so callers never see a
 * binding with an absent view. The fields are final and fixed once bind returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dortazo.pro.audionotes.R;
import com.dortazo.pro.audionotes.util.custom_view.VisualizerView;
import com.dortazo.pro.audionotes.util.custom_view.VoiceNotePlayerView;

public final class ActivityAddVoiceNoteBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot is its only accessor and bind supplies it after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout Barrier is a helper view with its own id, so it is looked up like any other
   * required view and its absence also fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRecordingPlayPause;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared with the project's own view class, so the layout element with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VoiceNotePlayerView vPlayer;

  /**
   * Same type rule as vPlayer: the element found for this id must be a VisualizerView.
   */
  @NonNull
  public final VisualizerView visualizerView;

  /**
   * Only bind calls this, after confirming all fifteen views exist.
   */
  private ActivityAddVoiceNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrier, @NonNull ImageView btnCancel, @NonNull ImageView btnSave,
      @NonNull ImageView ivClear, @NonNull ImageView ivRecordingPlayPause,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddLocation, @NonNull TextView tvAddTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvRecordingTime, @NonNull TextView tvSave,
      @NonNull VoiceNotePlayerView vPlayer, @NonNull VisualizerView visualizerView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivClear = ivClear;
    this.ivRecordingPlayPause = ivRecordingPlayPause;
    this.toolBar = toolBar;
    this.tvAddLocation = tvAddLocation;
    this.tvAddTitle = tvAddTitle;
    this.tvCancel = tvCancel;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSave = tvSave;
    this.vPlayer = vPlayer;
    this.visualizerView = visualizerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true with a non-null parent, because addView is called on parent
   * in that case.
   */
  @NonNull
  public static ActivityAddVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the inflater does not attach it, and the explicit
    // addView below does so when requested.
    View root = inflater.inflate(R.layout.activity_add_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoiceNoteBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // The id is written before every lookup, so after a break it identifies the view that was not
    // found. Example: if vPlayer is missing, the thirteen earlier lookups have passed, id is set
    // to R.id.vPlayer, the lookup returns null and control leaves the block with that id.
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

      id = R.id.barrier;
      // Any lookup result whose real type does not match the declared local type fails with
      // ClassCastException at this assignment, before the null check runs.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivRecordingPlayPause;
      ImageView ivRecordingPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingPlayPause == null) {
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

      id = R.id.tvRecordingTime;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vPlayer;
      VoiceNotePlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.id.visualizerView;
      // Last lookup; visualizerView is checked only once the other fourteen views have been found.
      VisualizerView visualizerView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerView == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAddVoiceNoteBinding((ConstraintLayout) rootView, adViewContainer, appBar,
          barrier, btnCancel, btnSave, ivClear, ivRecordingPlayPause, toolBar, tvAddLocation,
          tvAddTitle, tvCancel, tvRecordingTime, tvSave, vPlayer, visualizerView);
    }
    // Converts the failing id into its package:type/entry name, such as <package>:id/vPlayer for
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by name as a NullPointerException during bind, before any field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
