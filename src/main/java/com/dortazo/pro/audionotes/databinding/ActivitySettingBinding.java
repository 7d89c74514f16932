/*
 * Binds the views of the activity_setting layout to typed, final, non-null fields so callers can
 * use them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind on a root they inflated themselves. bind looks
 * up all 22 child views by id beneath that root, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find. A binding is therefore only returned
 * with every field set, and because all fields are final it never changes afterwards.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dortazo.pro.audionotes.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. It is the same object given to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final View dividerAll;

  @NonNull
  public final View dividerPhoto;

  @NonNull
  public final View dividerText;

  @NonNull
  public final View dividerVoice;

  @NonNull
  public final View dividerVoiceToText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShowPhoto;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final TextView tvShowVoice;

  @NonNull
  public final TextView tvShowVoiceToText;

  @NonNull
  public final TextView tvTitleDefaultView;

  @NonNull
  public final TextView tvTitleHomeSetting;

  @NonNull
  public final View viewSelectAll;

  @NonNull
  public final View viewSelectPhoto;

  @NonNull
  public final View viewSelectText;

  @NonNull
  public final View viewSelectVoice;

  @NonNull
  public final View viewSelectVoiceToText;

  /**
   * Private, so instances come only from bind, which calls this after confirming that every view
   * passed in is non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnSave, @NonNull View dividerAll, @NonNull View dividerPhoto,
      @NonNull View dividerText, @NonNull View dividerVoice, @NonNull View dividerVoiceToText,
      @NonNull Toolbar toolBar, @NonNull TextView tvAll, @NonNull TextView tvSettings,
      @NonNull TextView tvShowPhoto, @NonNull TextView tvShowText, @NonNull TextView tvShowVoice,
      @NonNull TextView tvShowVoiceToText, @NonNull TextView tvTitleDefaultView,
      @NonNull TextView tvTitleHomeSetting, @NonNull View viewSelectAll,
      @NonNull View viewSelectPhoto, @NonNull View viewSelectText, @NonNull View viewSelectVoice,
      @NonNull View viewSelectVoiceToText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.dividerAll = dividerAll;
    this.dividerPhoto = dividerPhoto;
    this.dividerText = dividerText;
    this.dividerVoice = dividerVoice;
    this.dividerVoiceToText = dividerVoiceToText;
    this.toolBar = toolBar;
    this.tvAll = tvAll;
    this.tvSettings = tvSettings;
    this.tvShowPhoto = tvShowPhoto;
    this.tvShowText = tvShowText;
    this.tvShowVoice = tvShowVoice;
    this.tvShowVoiceToText = tvShowVoiceToText;
    this.tvTitleDefaultView = tvTitleDefaultView;
    this.tvTitleHomeSetting = tvTitleHomeSetting;
    this.viewSelectAll = viewSelectAll;
    this.viewSelectPhoto = viewSelectPhoto;
    this.viewSelectText = viewSelectText;
    this.viewSelectVoice = viewSelectVoice;
    this.viewSelectVoiceToText = viewSelectVoiceToText;
  }

  /**
   * Returns the stored root field directly, so repeated calls give the same view object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to become
   * LayoutParams for, and the root is left detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams suited to it. attachToRoot is false so
    // that attaching is decided solely by attachToParent below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and stop at the first null. If both btnSave and tvAll are
    // absent, id still holds R.id.btnSave when the block is left, and only btnSave is reported.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById returns null when no view under rootView has this id. Its result is cast
      // to the variable's type, so a view of another class under this id throws ClassCastException
      // here instead of the missing-view message.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dividerAll;
      View dividerAll = ViewBindings.findChildViewById(rootView, id);
      if (dividerAll == null) {
        break missingId;
      }

      id = R.id.dividerPhoto;
      View dividerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhoto == null) {
        break missingId;
      }

      id = R.id.dividerText;
      View dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.dividerVoice;
      View dividerVoice = ViewBindings.findChildViewById(rootView, id);
      if (dividerVoice == null) {
        break missingId;
      }

      id = R.id.dividerVoiceToText;
      View dividerVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (dividerVoiceToText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The view under R.id.toolBar must be an androidx.appcompat Toolbar. A platform
      // android.widget.Toolbar would fail this assignment with ClassCastException.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShowPhoto;
      TextView tvShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhoto == null) {
        break missingId;
      }

      id = R.id.tvShowText;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      id = R.id.tvShowVoice;
      TextView tvShowVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVoice == null) {
        break missingId;
      }

      id = R.id.tvShowVoiceToText;
      TextView tvShowVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVoiceToText == null) {
        break missingId;
      }

      id = R.id.tvTitleDefaultView;
      TextView tvTitleDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefaultView == null) {
        break missingId;
      }

      id = R.id.tvTitleHomeSetting;
      TextView tvTitleHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHomeSetting == null) {
        break missingId;
      }

      id = R.id.viewSelectAll;
      View viewSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAll == null) {
        break missingId;
      }

      id = R.id.viewSelectPhoto;
      View viewSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPhoto == null) {
        break missingId;
      }

      id = R.id.viewSelectText;
      View viewSelectText = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectText == null) {
        break missingId;
      }

      id = R.id.viewSelectVoice;
      View viewSelectVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectVoice == null) {
        break missingId;
      }

      id = R.id.viewSelectVoiceToText;
      View viewSelectVoiceToText = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectVoiceToText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The ConstraintLayout cast comes last,
      // so a root of another type fails with ClassCastException only after every child has been
      // found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, adViewContainer, appBar,
          btnSave, dividerAll, dividerPhoto, dividerText, dividerVoice, dividerVoiceToText, toolBar,
          tvAll, tvSettings, tvShowPhoto, tvShowText, tvShowVoice, tvShowVoiceToText,
          tvTitleDefaultView, tvTitleHomeSetting, viewSelectAll, viewSelectPhoto, viewSelectText,
          viewSelectVoice, viewSelectVoiceToText);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the package-qualified name, so a missing tvAll produces a message ending in :id/tvAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
