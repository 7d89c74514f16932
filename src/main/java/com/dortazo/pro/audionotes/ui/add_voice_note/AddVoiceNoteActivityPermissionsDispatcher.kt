/*
 * Puts recording behind the microphone permission. The check-first extension starts recording at
 * once if RECORD_AUDIO is already held, and asks for it otherwise. The result handler then picks
 * the same path once the user answers.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTRECORDING = 0

private val PERMISSION_STARTRECORDING = arrayOf(Manifest.permission.RECORD_AUDIO)

fun AddVoiceNoteActivity.startRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTRECORDING)) {
        startRecording()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_STARTRECORDING, REQUEST_STARTRECORDING
        )
    }
}

fun AddVoiceNoteActivity.onRequestPermissionsResult(
    requestCode: Int, grantResults: IntArray
) {
    // Only request code 0 is handled here; results for any other code are ignored.
    when (requestCode) {
        REQUEST_STARTRECORDING -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startRecording()
            } else {

                // After a denial, no rationale being shown means the user asked not to be asked
                // again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_STARTRECORDING
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
