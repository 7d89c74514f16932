/*
 * Small Activity and Context helpers: short toasts, a shortcut to the app's settings page,
 * activity starts paired with slide animations, and the adaptive banner size for an ad container.
 */
package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast
import com.dortazo.pro.audionotes.R
import com.google.android.gms.ads.AdSize

fun Context.showToast(messageId: Int) = Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Opens this app's page in the system settings, where a permission denied for good can be granted.
 */
fun Activity.goToAppDetailSettings() {
    // The package URI built from packageName points the settings screen at this app.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

fun Activity.startActivityWithSlideRtlAnimation(intent: Intent) {
    startActivity(intent)
    // overridePendingTransition applies to the transition just requested, so it must follow
    // startActivity.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}

fun Activity.startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}

/**
 * This only sets the animations, and the caller must call it right after finish for them to take
 * effect.
 */
fun overrideFinishWithSlideOutRightAnimation(activity: Activity) {
    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
}

/**
 * The adaptive banner size for the container's width in dp. A container not laid out yet (width 0)
 * falls back to the screen width.
 */
fun Activity.getAdSize(adContainer: ViewGroup): AdSize {
    val metrics = resources.displayMetrics
    // For example, an unmeasured container on a 1080 px screen at density 2.75 gives 392 dp,
    // because toInt truncates.
    val widthPixels = if (adContainer.width > 0) adContainer.width else metrics.widthPixels
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (widthPixels / metrics.density).toInt())
}
