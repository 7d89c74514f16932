package com.dortazo.pro.audionotes.util

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * A loaded native ad together with the loader that loaded it (the loader renders and destroys it).
 */
data class MaxNativeData(val ad: MaxAd, val loader: MaxNativeAdLoader)
