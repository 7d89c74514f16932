/*
 * Binds the adview_native_banner layout, whose root is itself a NativeAdView, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind finds six child
 * views by id and fills nativeAdView by casting the root, so that field and getRoot return the
 * same object. The first child id not found makes bind throw a NullPointerException naming it.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class AdviewNativeBannerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not looked up. bind sets it to the root view itself, so it is the same object rootView holds.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a TextView, so the view under R.id.vSponsorContainer must be a TextView or a
   * subclass, or bind fails on its assignment.
   */
  @NonNull
  public final TextView vSponsorContainer;

  private AdviewNativeBannerBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageView ivIcon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView tvAd, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView vSponsorContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.nativeAdView = nativeAdView;
    this.tvAd = tvAd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vSponsorContainer = vSponsorContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adview_native_banner, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewNativeBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Uses the root itself and leaves id unchanged. A root that is not a NativeAdView throws
      // ClassCastException here, after btnAction and ivIcon were found but before tvAd is checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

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

      // Casts the root a second time for rootView, so rootView and nativeAdView refer to the same
      // view.
      return new AdviewNativeBannerBinding((NativeAdView) rootView, btnAction, ivIcon, nativeAdView,
          tvAd, tvDescription, tvTitle, vSponsorContainer);
    }
    // id is the first missing child. With ivIcon absent, the message ends in :id/ivIcon, the
    // package-qualified name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
