package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.util.billing.BillingManager

fun Activity.addBanner(bannerContainer : ViewGroup, adManager: AdManager, onAdLoadedCallback: ((adView: AdView) -> Unit)? = null) {
    // Premium users get the container emptied and collapsed to zero height, so no blank strip is
    // left where the banner would be.
    if (adManager.preferences.isPremium) {
        bannerContainer.removeAllViews()
        val layoutParams = bannerContainer.layoutParams
        layoutParams.height = 0
        bannerContainer.layoutParams = layoutParams
    } else {
        adManager.addAdaptiveBanner(this, bannerContainer, onAdLoadedCallback)
    }
}

fun AppCompatActivity.loadAdmobNativeBannerIfNeed(billingManager: BillingManager, bannerContainer : ViewGroup, callback : (NativeAd) -> Unit, onAdImpression: () -> Unit) {
}
