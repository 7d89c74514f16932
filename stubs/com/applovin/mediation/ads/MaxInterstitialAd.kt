// Stand-in for the AppLovin MAX SDK (not served): interstitials with no creative, loaded without network.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.postMain

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    // An empty ad earns nothing, so no revenue is ever reported.
    fun setRevenueListener(listener: (MaxAd) -> Unit) = Unit

    /**
     * Always succeeds: onAdLoadFailed is never called, unlike the real SDK when no ad fills.
     */
    fun loadAd() = postMain {
        isReady = true
        listener?.onAdLoaded(MaxAd(adUnitId))
    }

    /** Shown and closed at once: there is nothing on screen to wait for. */
    fun showAd() = postMain {
        isReady = false
        val ad = MaxAd(adUnitId)
        listener?.onAdDisplayed(ad)
        listener?.onAdHidden(ad)
    }
}
