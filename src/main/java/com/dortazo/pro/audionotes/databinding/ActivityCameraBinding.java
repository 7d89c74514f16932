/*
 * Inflates or wraps the activity_camera layout, looks up its six required views by id and keeps
 * them in final fields. Both inflate overloads end in bind, which either builds the binding with
 * every view found or throws with the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
 */
package com.dortazo.pro.audionotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.dortazo.pro.audionotes.R;

/**
 * Holds the views of activity_camera: the camera preview and its control buttons.
 * Every field is non-null whenever bind returns.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind casts the given view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final Button btnFlipCamera;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Toolbar toolBar;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnCapture,
      @NonNull ImageView btnFlash, @NonNull Button btnFlipCamera, @NonNull Button btnGallery,
      @NonNull CameraView cameraView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnFlipCamera = btnFlipCamera;
    this.btnGallery = btnGallery;
    this.cameraView = cameraView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the call returns the layout root
    // rather than parent, while a non-null parent still supplies LayoutParams; attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides the reported id: if btnFlash and toolBar are both absent, the exception
    // names btnFlash, because the block breaks at the first null.
    missingId: {
      id = R.id.btnCapture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnFlipCamera;
      Button btnFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityCameraBinding((LinearLayout) rootView, btnCapture, btnFlash, btnFlipCamera,
          btnGallery, cameraView, toolBar);
    }
    // getResourceName gives the full name, in the form package:id/btnCapture, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
