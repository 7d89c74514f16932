/*
 * Gates starting speech recognition on the RECORD_AUDIO runtime permission. The check function
 * starts recognition at once when the permission is already granted, and otherwise requests it
 * with request code 1. The activity must forward the result to the results function, which starts
 * recognition on a grant or calls the never-ask-again or denied handler.
 */
@file:JvmName("AddVoiceToTextActivityPermissionsDispatcher")

package com.dortazo.pro.audionotes.ui.add_voice_to_text_note

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTSPEECHRECOGNIZER = 1

private val PERMISSION_STARTSPEECHRECOGNIZER = arrayOf("android.permission.RECORD_AUDIO")

fun AddVoiceToTextActivity.startSpeechRecognizerWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTSPEECHRECOGNIZER)) {
    startSpeechRecognizer()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_STARTSPEECHRECOGNIZER, REQUEST_STARTSPEECHRECOGNIZER)
  }
}

fun AddVoiceToTextActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_STARTSPEECHRECOGNIZER -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startSpeechRecognizer()
      } else {
        // After a denial, a false rationale flag is taken to mean the user chose not to be asked
        // again, so the never-ask-again handler runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                         *PERMISSION_STARTSPEECHRECOGNIZER)) {
          onPermissionNeverAskAgain()
        } else {
          onPermissionDenied()
        }
      }

    }
    else -> {
    }
  }
}
