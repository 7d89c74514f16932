/*
 * Loads and shows AppLovin MAX interstitials and native ads, with the same gating as the AdMob
 * path: premium, app-open count and a remote-configured capping window. showInterstitialIfNeeded
 * either shows a cached interstitial or asks loadInterstitialAd for one, and loadInterstitialAd
 * pushes each loaded ad into a shared list. showInterstitialFromList takes an ad out, swaps in its
 * own listener, shows it and then refills the list. The busy flags and the last-shown time are
 * state shared on the singleton.
 */
package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.content.Context

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.appvestor.android.stats.AppvestorStats
import com.google.android.gms.ads.AdRequest
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

@Singleton
class ApplovinManager
@Inject constructor(
    val preferences: MemoSharedPreference,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    // True from the start of a load until its loaded or failed callback. It blocks duplicate loads
    // unless a show is forced.
    private var isLoadingInterstitial = false

    // Stops a second interstitial from being shown while one is on screen. It is cleared on hide,
    // on display failure, or when the polled ad is not ready.
    internal var isShowingInterstitial = false

    var lastInterstitialShownTime: Long = 0

    // After each show attempt, a load starts when fewer than this many ads are cached.
    private val CACHED_INTERSTITIAL_NUMBER = 1

    // push and poll both work at the head, so the most recently loaded ad is shown first.
    private val interstitialList = LinkedList<MaxInterstitialAd>()

    // The mediation provider is set before initializeSdk is called. onSuccess runs in the SDK's
    // initialization callback.
    fun init(context: Context, onSuccess: () -> Unit) {
        Timber.i("ApplovinManager init")
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.getInstance(context).initializeSdk {
            Timber.i("ApplovinManager initializeSdk")
            onSuccess()
        }
    }

    // Returns with no callback for premium users or on the first app open. Inside the capping
    // window, onAdDismissed runs at once. A cached ad is shown straight away. Otherwise a load
    // starts, and the ad is shown only when forceShowAfterLoad is true. If a load is running and
    // force is false, no callback fires.
    fun showInterstitialIfNeeded(
        activity: Activity,
        forceShowAfterLoad: Boolean = false,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
        onAdImpression: (() -> Unit)? = null
    ) {
        if (preferences.isPremium()) return
        if (preferences.getAppOpenCount() <= 1) return
        if (isInCappingTime()) {
            onAdDismissed?.invoke()
            return
        }

        if (interstitialList.isNotEmpty()) {
            showInterstitialFromList(activity, onAdDismissed, onAdFailedToShow, onAdImpression)
        } else {
            if (forceShowAfterLoad || !isLoadingInterstitial) {
                loadInterstitialAd(
                    activity,
                    onFailedToLoad = {
                        onAdFailedToShow?.invoke()
                    },
                    onLoadSuccess = {
                        if (forceShowAfterLoad) {
                            showInterstitialFromList(
                                activity,
                                onAdDismissed,
                                onAdFailedToShow,
                                onAdImpression
                            )
                        }
                    }
                )
            }
        }
    }

    private fun isInCappingTime(): Boolean {
        //check time for capping
        val currentTime = System.currentTimeMillis()
        // Example: a threshold of 60 s is 60000 ms. With the last show at 500000 and now at
        // 530000, the gap is 30000, below 60000, so the user is still capped.
        return currentTime - lastInterstitialShownTime < remoteConfigRepository.getInterstitialThresholdInSeconds() * 1000L
    }

    // Reports onAdFailedToShow when another ad is on screen, the cache is empty, or the polled ad
    // is not ready. Every path except the busy one ends by topping up the cache.
    internal fun showInterstitialFromList(
        activity: Activity,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
        onAdImpression: (() -> Unit)? = null
    ) {
        if (isShowingInterstitial) {
            onAdFailedToShow?.invoke()
            return
        }

        val interstitialAd = interstitialList.poll()
        if (interstitialAd != null) {
            isShowingInterstitial = true
            // Replaces the listener set during loading, so from here only these show-time
            // callbacks run for this ad.
            interstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(maxAd: MaxAd?) {
                    Timber.i("onAdLoaded")
                }

                override fun onAdDisplayed(maxAd: MaxAd?) {
                    Timber.i("onAdImpression")
                    onAdImpression?.invoke()
                }

                // On hide, the busy flag is cleared and the capping window restarts from the
                // moment the ad closed.
                override fun onAdHidden(maxAd: MaxAd?) {
                    Timber.i("onAdHidden")
                    isShowingInterstitial = false
                    lastInterstitialShownTime =
                        System.currentTimeMillis()
                    onAdDismissed?.invoke()
                }

                override fun onAdClicked(maxAd: MaxAd?) {
                    Timber.i("onAdClicked")
                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    Timber.i("onAdLoadFailed")
                }

                override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
                    Timber.i("onAdDisplayFailed")
                    isShowingInterstitial = false
                    onAdFailedToShow?.invoke()
                }
            })
            // An ad that is not ready has already been polled out of the list, so it is dropped.
            if (interstitialAd.isReady) {
                // Stamped at the show and again on dismiss, so the capping window counts from the
                // later of the two.
                lastInterstitialShownTime = System.currentTimeMillis()
                interstitialAd.showAd()
            } else {
                isShowingInterstitial = false
                onAdFailedToShow?.invoke()
            }
        } else {
            onAdFailedToShow?.invoke()
        }

        if (interstitialList.size < CACHED_INTERSTITIAL_NUMBER) {
            loadInterstitialAd(activity)
        }
    }

    fun loadInterstitialAd(
        activity: Activity,
        onFailedToLoad: (() -> Unit)? = null,
        onLoadSuccess: (() -> Unit)? = null
    ) {
        if (preferences.isPremium()) {
            onFailedToLoad?.invoke()
            return
        }
        isLoadingInterstitial = true
        Timber.e("loadInterstitialAd")
        val adRequest = AdRequest.Builder().build()
        val interstitialId = activity.getString(R.string.applovin_interstitial_id)
        // A new MaxInterstitialAd is created for each load and bound to the activity. The list
        // holds it only after it has loaded.
        var interstitialAd = MaxInterstitialAd(interstitialId, activity)
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                isLoadingInterstitial = false
                // Cached before onLoadSuccess runs, so a forced show inside that callback can poll
                // it.
                interstitialList.push(interstitialAd)
                onLoadSuccess?.invoke()
                // Here AppvestorStats is sent on load, keyed by the ad unit id taken from the
                // loaded ad.
                maxAd?.adUnitId?.let {
                    Timber.i("onAdLoaded: $it")
                    AppvestorStats.dispatchAdViewedEvent(activity, it)
                }
            }

            override fun onAdDisplayed(maxAd: MaxAd?) {
                Timber.i("onAdDisplayed")
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Timber.i("onAdHidden")
            }

            override fun onAdClicked(maxAd: MaxAd?) {
                Timber.i("onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                Timber.e("adError = ${error?.message}")
                // The flag is cleared so later calls can retry, and then the caller is told.
                isLoadingInterstitial = false
                onFailedToLoad?.invoke()
            }

            override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
                Timber.i("onAdDisplayFailed")
            }
        })
        interstitialAd.setRevenueListener { maxAd ->
            Timber.i("onAdRevenuePaid")
        }
        // The load is asynchronous, and only the listener set above reports the result.
        interstitialAd.loadAd()
    }

    companion object {
        /**
         * Suspends until the loader reports. Success resumes with a MaxNativeData built from the
         * ad and its loader, and failure resumes with null.
         */
        suspend fun loadNativeAds(context: Context) = suspendCancellableCoroutine<MaxNativeData?> {
            val nativeUnitId = context.getString(R.string.applovin_native_banner_id)
            val nativeAdLoader = MaxNativeAdLoader(nativeUnitId, context)
            nativeAdLoader.setRevenueListener { maxAd ->
                Timber.i("onAdRevenuePaid")
            }
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    Timber.i("onNativeAdLoaded")
                    it.resume(MaxNativeData(ad, nativeAdLoader))
                    AppvestorStats.dispatchAdViewedEvent(context, nativeUnitId)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    Timber.i("onNativeAdLoadFailed: ${error.message}")
                    it.resume(null)
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    Timber.i("onNativeAdClicked")
                }

                override fun onNativeAdExpired(nativeAd: MaxAd?) {
                    Timber.i("onNativeAdExpired")
                }
            })
            nativeAdLoader.loadAd()
        }

        /**
         * Builds a MaxNativeAdView from the applovin_native_banner layout. The binder tells the
         * SDK which view ids receive the title, body, advertiser, icon, options view and call to
         * action.
         */
        fun createNativeAdView(context: Context): MaxNativeAdView {
            val binder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_banner)
                .setTitleTextViewId(R.id.tvTitle)
                .setBodyTextViewId(R.id.tvDescription)
                .setAdvertiserTextViewId(R.id.vSponsorContainer)
                .setIconImageViewId(R.id.ivIcon)
                .setOptionsContentViewGroupId(R.id.optionsView)
                .setCallToActionButtonId(R.id.btnAction)
                .build()
            return MaxNativeAdView(binder, context)
        }
    }
}
