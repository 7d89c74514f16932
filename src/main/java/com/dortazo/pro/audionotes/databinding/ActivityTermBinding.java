/*
 * Binds the activity_term layout, a ConstraintLayout root with one MaterialButton and eight
 * TextViews beneath it, to typed final fields. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up the nine child ids in a fixed order and returns a binding only
 * if all are found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class ActivityTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvDesDrawOver;

  @NonNull
  public final TextView tvDescReadPhone;

  @NonNull
  public final TextView tvDrawOver;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNeedPermissions;

  @NonNull
  public final TextView tvReadPhone;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private. bind calls it only after every one of the nine lookups has returned a view, so no
   * field is ever null.
   */
  private ActivityTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView tvDesDrawOver,
      @NonNull TextView tvDescReadPhone, @NonNull TextView tvDrawOver, @NonNull TextView tvIntro,
      @NonNull TextView tvNeedPermissions, @NonNull TextView tvReadPhone, @NonNull TextView tvTerms,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvDesDrawOver = tvDesDrawOver;
    this.tvDescReadPhone = tvDescReadPhone;
    this.tvDrawOver = tvDrawOver;
    this.tvIntro = tvIntro;
    this.tvNeedPermissions = tvNeedPermissions;
    this.tvReadPhone = tvReadPhone;
    this.tvTerms = tvTerms;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_term, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it. The attach
    // happens before bind, so a missing view throws with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order written. If tvDesDrawOver and tvDescReadPhone are both absent,
    // the break happens at tvDesDrawOver and only that id is reported.
    missingId: {
      id = R.id.btnContinue;
      // A view of another class under R.id.btnContinue throws ClassCastException on this
      // assignment, because the lookup's result takes the variable's type.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvDesDrawOver;
      TextView tvDesDrawOver = ViewBindings.findChildViewById(rootView, id);
      if (tvDesDrawOver == null) {
        break missingId;
      }

      id = R.id.tvDescReadPhone;
      TextView tvDescReadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDescReadPhone == null) {
        break missingId;
      }

      id = R.id.tvDrawOver;
      TextView tvDrawOver = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOver == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvNeedPermissions;
      TextView tvNeedPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPermissions == null) {
        break missingId;
      }

      id = R.id.tvReadPhone;
      TextView tvReadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPhone == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a root of another type fails only after
      // all nine children were found.
      return new ActivityTermBinding((ConstraintLayout) rootView, btnContinue, tvDesDrawOver,
          tvDescReadPhone, tvDrawOver, tvIntro, tvNeedPermissions, tvReadPhone, tvTerms, tvWelcome);
    }
    // id holds the first missing view. With tvWelcome missing, getResourceName yields its
    // package-qualified name and the message ends in :id/tvWelcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
