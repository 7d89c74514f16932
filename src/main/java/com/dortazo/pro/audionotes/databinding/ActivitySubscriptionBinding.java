/*
 * Binds the views of the activity_subscription layout, a ConstraintLayout root with 13 child
 * views, to typed final fields. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root the caller already holds. bind checks each child id
 * in turn and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding has every field non-null.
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

import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final ImageView imageChoiceMonthly;

  @NonNull
  public final ImageView imageChoiceYearly;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvStartBasic;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvYearly;

  /**
   * Private, so bind is the only way to build a binding, and it passes the views in only once all
   * 13 lookups have succeeded.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnPurchase,
      @NonNull ImageView imageChoiceMonthly, @NonNull ImageView imageChoiceYearly,
      @NonNull ImageView ivBackground, @NonNull TextView tvFeature, @NonNull TextView tvMonthly,
      @NonNull TextView tvStartBasic, @NonNull TextView tvSubTitle, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning, @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.imageChoiceMonthly = imageChoiceMonthly;
    this.imageChoiceYearly = imageChoiceYearly;
    this.ivBackground = ivBackground;
    this.tvFeature = tvFeature;
    this.tvMonthly = tvMonthly;
    this.tvStartBasic = tvStartBasic;
    this.tvSubTitle = tvSubTitle;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id at that view's id and jumps past the return, so the first
    // missing view in this order is the one reported. With imageChoiceMonthly and tvYearly both
    // absent, the message names imageChoiceMonthly.
    missingId: {
      id = R.id.btnClose;
      // btnClose is found as an ImageView, so the view under this id must be an ImageView or a
      // subclass. A Button there would throw ClassCastException on this assignment rather than the
      // missing-view message.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.imageChoiceMonthly;
      ImageView imageChoiceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceMonthly == null) {
        break missingId;
      }

      id = R.id.imageChoiceYearly;
      ImageView imageChoiceYearly = ViewBindings.findChildViewById(rootView, id);
      if (imageChoiceYearly == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      // The search stays beneath rootView, so the R.id.ivBackground also used by the splash layout
      // cannot match a view outside this hierarchy.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvStartBasic;
      TextView tvStartBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBasic == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException, after the children were already found.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnClose, btnPurchase,
          imageChoiceMonthly, imageChoiceYearly, ivBackground, tvFeature, tvMonthly, tvStartBasic,
          tvSubTitle, tvTerms, tvTitle, tvWarning, tvYearly);
    }
    // id here is the first missing view. getResourceName returns its package-qualified name, so a
    // missing tvTerms gives a message ending in :id/tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
