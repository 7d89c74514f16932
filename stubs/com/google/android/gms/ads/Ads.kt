// Stand-in for the Google Mobile Ads SDK (not served): no network, every load gives an ad with no creative.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Every SDK answer arrives later on the main thread, as it would after a network round trip. */
internal fun postMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

// No ad server is reached, so there is nothing for test devices to change.
class RequestConfiguration private constructor() {
    class Builder {
        fun setTestDeviceIds(testDeviceIds: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

object MobileAds {
    /**
     * Ignored, while the real SDK applies the configuration to all later requests.
     */
    fun setRequestConfiguration(configuration: RequestConfiguration) = Unit

    /**
     * The callback receives no InitializationStatus, unlike the real initialization listener.
     */
    fun initialize(context: Context, onInitializationComplete: () -> Unit) = postMain(onInitializationComplete)
}

class AdError(val message: String)

class LoadAdError(val message: String)

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}

    /**
     * A full-screen ad with no creative is shown and counted once. Its user closes it only after it has appeared,
     * so the dismissal comes in a later main-thread turn than the showing and the impression.
     */
    internal fun reportShow() = postMain {
        onAdShowedFullScreenContent()
        onAdImpression()
        postMain { onAdDismissedFullScreenContent() }
    }
}

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
}

/** A banner size; the height is in dp. */
class AdSize private constructor(private val heightDp: Int) {
    fun getHeightInPixels(context: Context) = (heightDp * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        /** Keeps the 320x50 banner ratio for the given width, between 50 and 90 dp high. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize((width * 50 / 320).coerceIn(50, 90))
    }
}

/** A banner: an empty view that reports its load and one impression. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    /**
     * Always loads and counts an impression at once, visible or not; onAdFailedToLoad is never
     * called.
     */
    fun loadAd(adRequest: AdRequest) = postMain {
        adListener?.onAdLoaded()
        adListener?.onAdImpression()
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class AdLoader private constructor(private val onNativeAd: (NativeAd) -> Unit, private val adListener: AdListener?) {
    fun loadAd(adRequest: AdRequest) = postMain {
        onNativeAd(NativeAd(adListener))
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}
        private var adListener: AdListener? = null

        /**
         * Options are dropped, while the real loader applies them to the ads it requests.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit) = apply { onNativeAd = onNativeAdLoaded }
        fun build() = AdLoader(onNativeAd, adListener)
    }
}
