/*
 * Binds the item_voice_note layout, a ConstraintLayout holding an icon, a more button, title and
 * created-date text views and a VoiceNotePlayerView named vPlayer. The two inflate overloads and
 * bind share one path: inflate creates the views, bind resolves each child below the root, and the
 * private constructor stores them. Callers therefore get either a binding whose five child fields
 * are all non-null or an exception naming the first absent child.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.R;
import com.dortazo.pro.audionotes.util.custom_view.VoiceNotePlayerView;

public final class ItemVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as VoiceNotePlayerView, so the generic lookup returns that class directly. A view with
   * this id but of another class would make the assignment fail with ClassCastException.
   */
  @NonNull
  public final VoiceNotePlayerView vPlayer;

  private ItemVoiceNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull TextView tvCreatedDate, @NonNull TextView tvTitle,
      @NonNull VoiceNotePlayerView vPlayer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvCreatedDate = tvCreatedDate;
    this.tvTitle = tvTitle;
    this.vPlayer = vPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceNoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vPlayer is looked up last, so a missing player is reported only after the four other
      // children have been found.
      id = R.id.vPlayer;
      VoiceNotePlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      return new ItemVoiceNoteBinding((ConstraintLayout) rootView, ivIcon, ivMore, tvCreatedDate,
          tvTitle, vPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
