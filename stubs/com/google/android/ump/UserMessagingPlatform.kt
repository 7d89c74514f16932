// Stand-in for Google's User Messaging Platform (consent, not served): consent is never required, no form is shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    /**
     * Starts false in each process, while the real SDK keeps the last session's status, so
     * canRequestAds can be true before any update.
     */
    private var updated = false

    /** True once an update has succeeded (with no consent required, ads may then be requested). */
    fun canRequestAds() = updated

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // Always succeeds and ignores the parameters; onFailure is never called.
        Handler(Looper.getMainLooper()).post {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }

    private val consentInformation = ConsentInformation()

    fun getConsentInformation(context: Context) = consentInformation

    /** No form is ever required: reports "done" with no error. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}
