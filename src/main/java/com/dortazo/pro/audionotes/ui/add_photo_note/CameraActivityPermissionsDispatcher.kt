/*
 * Gates the gallery picker behind runtime permissions. Each entry point checks that every
 * permission in its array is already held and, if so, calls the matching CameraActivity method
 * directly; otherwise it requests the array under its own request code. The activity forwards the
 * answer to onRequestPermissionsResult here, which uses that code to continue or to report the
 * denial.
 */
@file:JvmName("CameraActivityPermissionsDispatcher")

package com.dortazo.pro.audionotes.ui.add_photo_note

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 2 and 3 keep the two permission answers apart in the result handler.
 */
private const val REQUEST_CHOOSEPHOTO32 = 2

private val PERMISSION_CHOOSEPHOTO32 = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

private const val REQUEST_CHOOSEPHOTO33 = 3

private val PERMISSION_CHOOSEPHOTO33 = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")

fun CameraActivity.choosePhoto32WithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEPHOTO32)) {
        choosePhoto32()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHOOSEPHOTO32, REQUEST_CHOOSEPHOTO32)
    }
}

fun CameraActivity.choosePhoto33WithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEPHOTO33)) {
        choosePhoto33()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHOOSEPHOTO33, REQUEST_CHOOSEPHOTO33)
    }
}

fun CameraActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHOOSEPHOTO32 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                choosePhoto32()
            } else {
                // After a refusal, having no rationale to show means further prompts are blocked,
                // so the settings route is taken; otherwise only the denial toast appears.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTO32)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_CHOOSEPHOTO33 -> {
            // Only a full grant continues here; a refusal leaves the screen unchanged.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                choosePhoto33()
            }
        }
    }
}
