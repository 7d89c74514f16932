// Stand-in for the AppLovin MAX SDK (not served): the ad, error and listener types, ads carry no creative.
package com.applovin.mediation

import android.os.Handler
import android.os.Looper

/**
 * A class holding just the ad unit id, while the real MaxAd is an interface.
 */
class MaxAd internal constructor(val adUnitId: String)

class MaxError(val message: String)

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd?)
    fun onAdDisplayed(maxAd: MaxAd?)
    fun onAdHidden(maxAd: MaxAd?)
    fun onAdClicked(maxAd: MaxAd?)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?)
}

/** Every SDK answer arrives later on the main thread, as it would after a network round trip. */
internal fun postMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
