// Stand-in for the Google Mobile Ads SDK (not served): native ads with no creative (no headline, body, icon...).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.VideoOptions

/** [adListener] is the loader's listener, told of the ad's one impression. */
class NativeAd internal constructor(private var adListener: AdListener?) {
    val headline: String? = null
    val body: String? = null
    val callToAction: String? = null
    val advertiser: String? = null
    val icon: Image? = null

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun destroy() {
        adListener = null
    }

    /** The first time the ad is put in a view counts as its impression. */
    internal fun reportImpression() {
        adListener?.onAdImpression()
        adListener = null
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setRequestMultipleImages(requestMultipleImages: Boolean) = this
        fun setVideoOptions(videoOptions: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

/** A plain container for a native ad's own asset views. */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var iconView: View? = null
    var callToActionView: View? = null
    var advertiserView: View? = null

    /**
     * Counts the impression as soon as the ad is set, while the real SDK waits until the view is
     * on screen.
     */
    fun setNativeAd(nativeAd: NativeAd) = nativeAd.reportImpression()
}
