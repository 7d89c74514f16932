/*
 * Inflates or wraps activity_main and finds its three required views by id: the add-buttons view,
 * the notes list and the toolbar. Both inflate overloads pass through bind, which builds the
 * binding only when all three are present and otherwise throws with the first missing id.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortazo.pro.audionotes.util.custom_view.AddButtonsView;
import com.dortazo.pro.audionotes.R;

/**
 * Holds the views of activity_main: the toolbar, the notes list and the add buttons overlay.
 * Every field is non-null whenever bind returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a ConstraintLayout, and bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonsView addButtonsView;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonsView addButtonsView, @NonNull RecyclerView rvNotes,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.addButtonsView = addButtonsView;
    this.rvNotes = rvNotes;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind expects; addView
    // then attaches it when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in the order addButtonsView, rvNotes, toolBar; if rvNotes and toolBar are
    // both absent, only rvNotes is reported.
    missingId: {
      id = R.id.addButtonsView;
      AddButtonsView addButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (addButtonsView == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, addButtonsView, rvNotes, toolBar);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
