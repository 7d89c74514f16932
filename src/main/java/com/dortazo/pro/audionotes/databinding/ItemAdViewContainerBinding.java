/*
 * Wraps a layout whose root is itself the ad view container: inflate builds
 * item_ad_view_container, and bind casts that root to FrameLayout without looking up any child.
 * getRoot and adViewContainer therefore return the same view.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortazo.pro.audionotes.R;

public final class ItemAdViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  private ItemAdViewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the container itself rather than parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_ad_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewContainerBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard against a null root; it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields end up holding the same FrameLayout. A root
    // of any other type throws ClassCastException here.
    FrameLayout adViewContainer = (FrameLayout) rootView;

    return new ItemAdViewContainerBinding((FrameLayout) rootView, adViewContainer);
  }
}
