// Stand-in for the AppLovin MAX SDK (not served): native ads with no creative, loaded without network.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.postMain

open class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(nativeAd: MaxAd?) {}
}

/**
 * Every load succeeds, so onNativeAdLoadFailed and onNativeAdExpired are never called, unlike the
 * real loader.
 */
class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    // An empty ad earns nothing, so no revenue is ever reported.
    fun setRevenueListener(listener: (MaxAd) -> Unit) = Unit

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    /** No view was given to render into, so none is handed back. */
    fun loadAd() = postMain { listener?.onNativeAdLoaded(null, MaxAd(adUnitId)) }
}

/** The binder's layout, inflated; an empty ad fills none of its views. */
class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
    }
}

// The asset view ids say where an ad's title, body... go; an ad with no creative has none, so they are not kept.
class MaxNativeAdViewBinder private constructor(internal val layoutResourceId: Int) {
    class Builder(private val layoutResourceId: Int) {
        fun setTitleTextViewId(id: Int) = this
        fun setBodyTextViewId(id: Int) = this
        fun setAdvertiserTextViewId(id: Int) = this
        fun setIconImageViewId(id: Int) = this
        fun setOptionsContentViewGroupId(id: Int) = this
        fun setCallToActionButtonId(id: Int) = this
        fun build() = MaxNativeAdViewBinder(layoutResourceId)
    }
}
