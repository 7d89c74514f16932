/*
 * Wraps the consent information of the User Messaging Platform. gatherConsent refreshes that
 * information and shows a form when one is required; afterwards canRequestAds reflects the
 * outcome.
 */
package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent for ads through the User Messaging Platform. One instance per process.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /**
     * Updates the consent information, then shows the consent form if one is required. The callback
     * gets the error of whichever step failed, or null.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        // The success callback moves on to the form step, and the failure callback ends the flow
        // with the request error. Either path ends in one call to onConsentGatheringComplete.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                onConsentGatheringComplete(formError)
            }
        }, { requestConsentError ->
            onConsentGatheringComplete(requestConsentError)
        })
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * The first context creates the only instance, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
    }
}
