/*
 * Inflates or wraps the activity_details layout, finds its seven required views by id and stores
 * them in final fields. The inflate overloads always finish in bind. bind returns a binding only
 * when every view exists, and otherwise throws NullPointerException naming the first id it could
 * not find. The constructor is private, so instances come only from bind.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.util.custom_view.VoiceNotePlayerView;
import com.dortazo.pro.audionotes.R;

/**
 * Holds the views of activity_details: title, location, content, photos, player and ad container.
 * Every field is non-null whenever bind returns.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the root of activity_details to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * A custom player view from the app's util package; findChildViewById's generic result is cast
   * on assignment, so the id must belong to a VoiceNotePlayerView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final VoiceNotePlayerView vPlayer;

  private ActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RecyclerView rvPhotos,
      @NonNull Toolbar toolBar, @NonNull TextView tvAddLocation, @NonNull TextView tvAddTitle,
      @NonNull TextView tvContent, @NonNull VoiceNotePlayerView vPlayer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.rvPhotos = rvPhotos;
    this.toolBar = toolBar;
    this.tvAddLocation = tvAddLocation;
    this.tvAddTitle = tvAddTitle;
    this.tvContent = tvContent;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating: inflating with it set to true would
    // return parent instead of the new root, and bind needs the root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so when the block breaks early, id still holds
    // the missing view's id; with only tvContent absent, the message names tvContent.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vPlayer;
      VoiceNotePlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      return new ActivityDetailsBinding((LinearLayout) rootView, adViewContainer, rvPhotos, toolBar,
          tvAddLocation, tvAddTitle, tvContent, vPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
