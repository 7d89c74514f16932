/*
 * Holds typed references to the views of a native banner layout: a ConstraintLayout root with an
 * action button, an icon, an options frame and four text views. Callers get it from inflate, which
 * inflates the banner layout and hands the tree to bind, or from bind on a tree they already have.
 * bind checks the seven ids in the order btnAction, ivIcon, optionsView, tvAd, tvDescription,
 * tvTitle, vSponsorContainer. When several are absent, only the first in that order is named in
 * the exception.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.R;

public final class ApplovinNativeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout optionsView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind requires the view under the vSponsorContainer id to be a TextView or a subclass of it;
   * any other type throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TextView vSponsorContainer;

  private ApplovinNativeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView ivIcon, @NonNull FrameLayout optionsView,
      @NonNull TextView tvAd, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView vSponsorContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.optionsView = optionsView;
    this.tvAd = tvAd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vSponsorContainer = vSponsorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplovinNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached
    // anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplovinNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the banner's own root rather than parent,
    // which bind and the ConstraintLayout cast depend on. When attachToParent is true, the view is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.applovin_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplovinNativeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.optionsView;
      FrameLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSponsorContainer;
      TextView vSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (vSponsorContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The layout root must be a
      // ConstraintLayout, or the cast throws.
      return new ApplovinNativeBannerBinding((ConstraintLayout) rootView, btnAction, ivIcon,
          optionsView, tvAd, tvDescription, tvTitle, vSponsorContainer);
    }
    // id still holds the lookup that failed. For example, if tvTitle is absent while the four
    // before it were found, the message ends in ":id/tvTitle" rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
