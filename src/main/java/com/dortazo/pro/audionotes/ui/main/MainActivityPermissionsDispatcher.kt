/*
 * Runs MainActivity.startCamera only once both the camera and audio-recording permissions are
 * granted. startCameraWithPermissionCheck calls it at once if both are held, or else requests them
 * under request code 4. The activity must forward its permission results to
 * onRequestPermissionsResult, which starts the camera on grant or sends a denial to one of two
 * handlers.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.dortazo.pro.audionotes.ui.main

import android.Manifest
import android.annotation.SuppressLint

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

@SuppressLint("NoCorrespondingNeedsPermission")
internal fun MainActivity.startCameraWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCAMERA)) {
    startCamera()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
  }
}

internal fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_STARTCAMERA -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startCamera()
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCAMERA)) {
        onPermissionNeverAskAgain()
      } else {
        onPermissionDenied()
      }
    }
  }
}

private const val REQUEST_STARTCAMERA = 4

private val PERMISSION_STARTCAMERA = arrayOf(
  Manifest.permission.CAMERA,
  Manifest.permission.RECORD_AUDIO
)
