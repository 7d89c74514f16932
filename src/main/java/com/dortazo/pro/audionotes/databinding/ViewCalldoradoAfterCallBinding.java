/*
 * Binds the after-call layout's card, list and title into final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each ID in turn and throws with the resource name of the first view it cannot find.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.R;

public final class ViewCalldoradoAfterCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnAdd;

  @NonNull
  public final ListView rvNotes;

  @NonNull
  public final TextView tvTitle;

  private ViewCalldoradoAfterCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAdd, @NonNull ListView rvNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvNotes = rvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalldoradoAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalldoradoAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply, but attaching is done by addView
    // below. With attachToParent true and a null parent, that addView call throws.
    View root = inflater.inflate(R.layout.view_calldorado_after_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so if both btnAdd and tvTitle are missing, the reported ID
   * is btnAdd.
   */
  @NonNull
  public static ViewCalldoradoAfterCallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the exception with id still naming the missing view.
    missingId: {
      id = R.id.btnAdd;
      CardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      ListView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw.
      return new ViewCalldoradoAfterCallBinding((ConstraintLayout) rootView, btnAdd, rvNotes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
