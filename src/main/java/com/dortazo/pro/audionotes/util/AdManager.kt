/*
 * Shows Google Mobile Ads banners, native banners and interstitials to users who are not premium.
 * The two top-level helpers either collapse a container to zero height for premium users or pass
 * it on to ad loading. The native path suspends in loadNativeAds until the SDK delivers an ad or
 * fails, then fills an inflated layout through populateAds. Interstitials go through
 * showInterstitialIfNeeded, which checks premium, the app-open count and a remote-configured
 * capping window, then shows a cached ad or loads one. The singleton shares a small cache of
 * loaded interstitials, plus loading, showing and last-shown-time state, across all these calls,
 * and each show attempt tops the cache back up.
 */
package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appvestor.android.stats.AppvestorStats
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.AdviewNativeBannerBinding
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Premium users get an emptied container with its height forced to 0, so no space is reserved.
 * Other users get an adaptive banner, and onAdLoadedCallback is passed through to run once the
 * banner loads.
 */
fun Activity.addBanner(bannerContainer : ViewGroup, adManager: AdManager, onAdLoadedCallback: ((adView: AdView) -> Unit)? = null) {
    if (adManager.preferences.isPremium()) {
        bannerContainer.removeAllViews()
        val layoutParams = bannerContainer.layoutParams
        layoutParams.height = 0
        bannerContainer.layoutParams = layoutParams
    } else {
        adManager.addAdaptiveBanner(this, bannerContainer, onAdLoadedCallback)
    }
}

/**
 * Premium is read from billingManager.isPremiumFlow here, not from preferences as in addBanner.
 * onRequest is handed to loadNativeAds as its impression callback, so it runs when the ad records
 * an impression, not when the request is sent.
 */
fun loadAdmobNativeBannerIfNeed(activity: AppCompatActivity, billingManager: BillingManager, adViewContainer : ViewGroup, onAdLoaded : (NativeAd) -> Unit, onRequest: () -> Unit) {
    if (billingManager.isPremiumFlow.value) {
        adViewContainer.removeAllViews()
        val layoutParams = adViewContainer.layoutParams
        layoutParams.height = 0
        adViewContainer.layoutParams = layoutParams
        return
    }
    // The load runs in the activity's lifecycle scope. A null result from a failed load returns
    // early and leaves the container untouched.
    activity.lifecycleScope.launch {
        val nativeAd = AdManager.loadNativeAds(activity, onRequest) ?: return@launch
        onAdLoaded(nativeAd)
        // The view is inflated without attaching, and the container is cleared before the new view
        // is added, so repeated calls leave one native banner in it.
        val binding = AdviewNativeBannerBinding.inflate(activity.layoutInflater, adViewContainer, false)
        AdManager.populateAds(binding, nativeAd)
        adViewContainer.removeAllViews()
        adViewContainer.addView(binding.root)
    }
}

/**
 * One shared instance, so the interstitial cache and the flags below are shared by every caller.
 */
@Singleton
class AdManager @Inject constructor(
    val preferences: MemoSharedPreference,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * Set when a load starts and cleared by either load callback. While it is true,
     * showInterstitialIfNeeded starts no second load unless forceShowAfterLoad is set.
     */
    private var isLoadingInterstitial = false
    /**
     * Epoch millis of the last show, written when an ad is shown and again when it is dismissed.
     * The starting value 0 makes the first capping check pass unless the threshold is larger than
     * the current epoch time.
     */
    var lastInterstitialShownTime: Long = 0
    /**
     * The test device list is applied before initialize, so it already covers the first requests.
     * onInitComplete runs in the SDK's completion callback.
     */
    fun init(context: Context, onInitComplete: (() -> Unit)? = null) {
        // Set your test devices. Check your logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345"))
        // to get test ads on this device."
        val testDeviceIds = listOf(
            "2194933B507A436D3FEA5913A209F17D",  // test G7V1
            "6A0BB03974A5D3CA7FB89EEC47003E83",
            "CAAB6511B53984B99F427E6A7A8A0720",  // test E7V1
            "01B7E8CC7B3574A0AFCA4FA14165A7D2",  //H727

            "2FAB7957C27303026F84AC2A78C27AD3", //Xperia z3 compact
            "777FF04D44E99378EBC909890377C028", //GalaxyS22Z
            "3592FAF9F32D7293050D079A5C1EF95F", //GalaxyS3

        )
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(context) {
            onInitComplete?.invoke()
        }
    }

    private var isShowingInterstitial = false
    /**
     * Loaded interstitials waiting to be shown. push inserts at the head and poll takes from the
     * head, so the newest loaded ad is shown first.
     */
    private val interstitialList: LinkedList<InterstitialAd> = LinkedList()
    /**
     * Refill threshold: after each show attempt, a new load starts when fewer than this many ads
     * are cached.
     */
    private val CACHED_INTERSTITIAL_NUMBER: Int = 1

    /**
     * Returns with no callback for premium users and on the first app open (open count 1 or less).
     * Inside the capping window, onAdDismissed runs at once so the caller's flow carries on as if
     * an ad had closed. A cached ad is shown immediately. Otherwise a load starts, and the loaded
     * ad is shown only when forceShowAfterLoad is true; if not, it stays cached for the next call.
     * If a load is already running and force is false, nothing happens and no callback fires.
     */
    fun showInterstitialIfNeeded(
        activity: Activity,
        forceShowAfterLoad: Boolean = false,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
        onAdImpression: (() -> Unit)? = null
    ) {
        if (preferences.isPremium()) return
        if (preferences.getAppOpenCount() <= 1) return
        //If we are in capping time OR if interstitial is loading -> do not show any interstitial
        if (isInCappingTime()) {
            onAdDismissed?.invoke()
            return
        }
        if (interstitialList.isNotEmpty()) {
            showInterstitialFromList(activity, onAdDismissed, onAdFailedToShow, onAdImpression)
        } else if (forceShowAfterLoad || !isLoadingInterstitial) {
            // A load failure reaches the caller as onAdFailedToShow.
            loadInterstitialAd(
                activity,
                onFailedToLoad = onAdFailedToShow,
                onLoadSuccess = {
                    if (forceShowAfterLoad)
                        showInterstitialFromList(activity, onAdDismissed, onAdFailedToShow, onAdImpression)
                },
            )
        }
    }

    private fun isInCappingTime(): Boolean {
        // Example: a threshold of 30 s gives 30000 ms. If an ad was shown at t=100000 and the
        // check runs at t=120000, the gap of 20000 is below 30000, so it is capping time. The
        // 1000L keeps the product a Long.
        return System.currentTimeMillis() - lastInterstitialShownTime < remoteConfigRepository.getInterstitialThresholdInSeconds() * 1000L
    }

    /**
     * Fails fast through onAdFailedToShow if another interstitial is on screen or the cache is
     * empty. In every case except the busy one, the cache is topped up afterwards.
     */
    private fun showInterstitialFromList(
        activity: Activity,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null,
        onAdImpression: (() -> Unit)? = null,
    ) {

        if (isShowingInterstitial) {
            onAdFailedToShow?.invoke()
            return
        }
        // The time is stamped before show, so the capping window starts even if no dismiss
        // callback arrives.
        interstitialList.poll()?.let { interstitialAd ->
            lastInterstitialShownTime = System.currentTimeMillis()
            isShowingInterstitial = true
            // The callback is attached before show so that dismiss, failure and impression events
            // reach it. Both dismiss and failure clear isShowingInterstitial, so later shows are
            // not blocked.
            interstitialAd.fullScreenContentCallback = object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Called when fullscreen content is dismissed.
                    Timber.i("onAdDismissedFullScreenContent")
                    isShowingInterstitial = false
                    // Stamped again on dismiss, so the capping window counts from when the user
                    // closed the ad.
                    lastInterstitialShownTime = System.currentTimeMillis()
                    onAdDismissed?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Called when fullscreen content failed to show.
                    Timber.i("onAdFailedToShowFullScreenContent")
                    isShowingInterstitial = false
                    onAdFailedToShow?.invoke()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onAdImpression?.invoke()
                    // The impression is also reported to AppvestorStats under the interstitial ad
                    // unit id.
                    val adUnitId = activity.getString(R.string.admob_interstitial_id)
                    AppvestorStats.dispatchAdViewedEvent(activity, adUnitId)
                    Timber.d("onAdImpression: $adUnitId")
                }
            }
            interstitialAd.show(activity)
        } ?: onAdFailedToShow?.invoke()
        // Runs after a show or after an empty cache, and loads with the application context.
        if (interstitialList.size < CACHED_INTERSTITIAL_NUMBER) {
            loadInterstitialAd(activity.applicationContext)
        }
    }

    fun loadInterstitialAd(
        context: Context,
        onFailedToLoad: (() -> Unit)? = null,
        onLoadSuccess: (() -> Unit)? = null,
    ) {
        // Premium users get onFailedToLoad, so a waiting caller still gets an answer.
        if (preferences.isPremium()) {
            onFailedToLoad?.invoke()
            return
        }
        isLoadingInterstitial = true
        Timber.i("loadInterstitialAd")
        val adRequest = AdRequest.Builder().build()
        val adUnitId = context.getString(R.string.admob_interstitial_id)
        // The load is asynchronous. The callbacks below clear the loading flag first, then either
        // cache the ad and call onLoadSuccess, or call onFailedToLoad.
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error.
                    Timber.w("adError = ${adError.message}")
                    isLoadingInterstitial = false
                    onFailedToLoad?.invoke()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.i("onAdLoaded")
                    isLoadingInterstitial = false
                    // The ad is cached before onLoadSuccess runs, because a forced show inside
                    // that callback polls the ad from this list.
                    interstitialList.push(interstitialAd)
                    onLoadSuccess?.invoke()
                }
            })
    }

    /**
     * Returns at once for premium users. Unlike addBanner, it does not collapse the container
     * here.
     */
    fun addAdaptiveBanner(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoadedCallback: ((AdView) -> Unit)? = null,
        onAdImpressionCallback: (() -> Unit)? = null,
    ) {
        if (preferences.isPremium()) return
        // Deferred with post, so the work runs on the UI thread after the container's pending
        // layout pass, and only then is getAdSize asked for the size.
        adContainer.post {
            val adSize = activity.getAdSize(adContainer)
            val layoutParams = adContainer.layoutParams
            // The container is sized to the banner's pixel height before the ad arrives, so the
            // space is reserved up front.
            layoutParams.height = adSize.getHeightInPixels(activity)
            adContainer.layoutParams = layoutParams
            val mAdView = AdView(activity)
            val adUnitId = activity.getString(R.string.admob_banner_id)
            mAdView.adUnitId = adUnitId
            mAdView.adSize = adSize
            adContainer.addView(mAdView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

            mAdView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdLoadedCallback?.invoke(mAdView)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // Failures are only logged, and the container keeps the height reserved above.
                    Timber.e("adError = ${adError.message}")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onAdImpressionCallback?.invoke()
                    AppvestorStats.dispatchAdViewedEvent(activity, adUnitId)
                    Timber.d("onAdImpression: $adUnitId")
                }
            }
        }
    }

    companion object {

        /**
         * Suspends until an SDK callback resumes it: forNativeAd resumes with the ad, and
         * onAdFailedToLoad resumes with null. onAdLoaded only logs and does not resume.
         */
        suspend fun loadNativeAds(
            context: Context,
            onAdImpressionCallback: (() -> Unit)? = null,
        ): NativeAd? =
            suspendCancellableCoroutine { continuation: CancellableContinuation<NativeAd?> ->
                val adUnitId = context.getString(R.string.admob_native_banner_id)
                // Multiple images are requested, and any video starts muted.
                val nativeAdOptions = NativeAdOptions.Builder()
                    .setRequestMultipleImages(true)
                    .setVideoOptions(
                        VideoOptions.Builder().setStartMuted(true)
                            .build()
                    )
                val adLoader =
                    AdLoader.Builder(
                        context,
                        adUnitId
                    )
                        .withNativeAdOptions(nativeAdOptions.build())
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                Timber.e("onAdFailedToLoad")
                                Timber.e(adError.toString())
                                continuation.resume(null)
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                Timber.i("onAdLoaded")
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                Timber.i("onAdImpression")
                                // Each impression runs the caller's callback and is reported to
                                // AppvestorStats under the native ad unit id.
                                onAdImpressionCallback?.invoke()
                                AppvestorStats.dispatchAdViewedEvent(
                                    context,
                                    adUnitId
                                )
                                Timber.d("onAdImpression: $adUnitId")
                            }

                        })
                        // Resume the coroutine with the loaded native ad.
                        .forNativeAd { nativeAd ->
                            continuation.resume(nativeAd)
                        }.build()
                adLoader.loadAd(AdRequest.Builder().build())
            }

        /**
         * Fills the inflated layout from the ad. It falls back to string resources when the
         * headline, body or call to action is null.
         */
        fun populateAds(
            binding: AdviewNativeBannerBinding,
            nativeAd: NativeAd,
        ) {
            val context = binding.root.context

            binding.tvTitle.text = nativeAd.headline ?: context.getString(R.string.native_ads_title)
            binding.tvDescription.text =
                nativeAd.body ?: context.getString(R.string.native_ads_description)

            // A missing icon makes the icon view INVISIBLE, so its space is kept. A missing
            // advertiser makes the sponsor view GONE, so it collapses.
            nativeAd.icon?.let { icon ->
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setImageDrawable(icon.drawable)
            } ?: run {
                binding.ivIcon.visibility = View.INVISIBLE
            }

            binding.btnAction.text =
                nativeAd.callToAction ?: context.getString(R.string.native_ads_cta)

            nativeAd.advertiser?.let { advertiser ->
                binding.vSponsorContainer.text = advertiser
                binding.vSponsorContainer.visibility = View.VISIBLE
            } ?: run {
                binding.vSponsorContainer.visibility = View.GONE
            }

            // The views are registered with the NativeAdView before setNativeAd, so the SDK knows
            // which view shows which asset.
            binding.nativeAdView.headlineView = binding.tvTitle
            binding.nativeAdView.bodyView = binding.tvDescription
            binding.nativeAdView.iconView = binding.ivIcon
            binding.nativeAdView.callToActionView = binding.btnAction
            binding.nativeAdView.advertiserView = binding.vSponsorContainer

            // Assign native ad object to the native view.
            binding.nativeAdView.setNativeAd(nativeAd)

            // Title and description are made non-clickable after the ad is bound.
            binding.tvTitle.isClickable = false
            binding.tvDescription.isClickable = false

        }
    }

}
