/*
 * Shows an app-open ad each time the app comes to the foreground, unless the subclass reports
 * premium. It listens to every activity lifecycle and counts started activities, and on the first
 * start it asks the inner ad manager to show a loaded ad. When no ad is loaded, the manager starts
 * a load so a later foreground can show it. After an ad is dismissed or fails, the manager clears
 * it and loads a fresh one, and a dismissal is also posted as EventOpenAdsDismissed on the default
 * EventBus. Subclasses do their setup in onApplicationCreated, which runs after the callbacks are
 * registered.
 */
package com.dortazo.pro.audionotes.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.appvestor.android.stats.AppvestorStats
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.util.AdManager
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.lang.ref.SoftReference
import javax.inject.Inject

abstract class BaseOpenAdsApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    @Inject
    lateinit var adManager: AdManager
    private var currentActivity: SoftReference<Activity>? = null
    private lateinit var appOpenAdManager: AppOpenAdManager
    /** Started and not yet stopped activities; none means the app is in the background. */
    private var startedActivityCount = 0

    abstract fun isPremium(): Boolean

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Created before callback registration, so onActivityStarted never finds it uninitialized.
        appOpenAdManager = AppOpenAdManager()
        registerActivityLifecycleCallbacks(this)
        onApplicationCreated()
    }

    abstract fun onApplicationCreated()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        currentActivity = SoftReference(activity)
        // The first started activity brings the app to the foreground.
        if (startedActivityCount++ == 0) {
            // The listener does nothing; it is passed only because showAdIfAvailable requires one.
            appOpenAdManager.showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                override fun onShowAdComplete() = Unit
            })
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // Pairs with the increment in onActivityStarted; reaching zero makes the next
        // onActivityStarted count as a return to the foreground.
        startedActivityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * Tracks at most one loaded ad; isLoadingAd stops overlapping loads and isShowingAd stops a
     * second show while one is on screen.
     */
    private inner class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        var isShowingAd = false


        /**
         * Request an ad.
         */
        fun loadAd(context: Context) {
            // For premium users no load ever starts, so isAdAvailable stays false and
            // showAdIfAvailable only calls the listener.
            if (isPremium()) {
                return
            }

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            Timber.d("Start loading")

            // Set before the asynchronous load, so repeated calls return early until a load
            // callback clears it.
            isLoadingAd = true
            val request = AdRequest.Builder().build()

            AppOpenAd.load(
                    context, getString(R.string.admob_open_ad_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    object : AppOpenAd.AppOpenAdLoadCallback() {

                        override fun onAdLoaded(ad: AppOpenAd) {
                            Timber.i("onAdLoaded - open ads")
                            appOpenAd = ad
                            isLoadingAd = false
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Timber.i("onAdFailedToLoad - open ads")
                            // Leaves appOpenAd null, so the next foreground start tries the load
                            // again.
                            isLoadingAd = false
                        }
                    }
            )
        }

        /**
         * Check if an ad has been loaded.
         */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null
        }

        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Timber.d("The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Timber.d("The app open ad is not ready yet.")
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }

            appOpenAd?.apply {

                // The callback is attached before show, so both dismissal and failure are handled.
                fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        Timber.d("Ad dismissed fullscreen content.")
                        // Clearing the ad before loadAd makes isAdAvailable false; otherwise
                        // loadAd would return without loading.
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                        // Only a dismissal posts this event; a failed show does not.
                        EventBus.getDefault().post(EventOpenAdsDismissed())
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Timber.d(adError.message)
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Timber.d("Ad showed fullscreen content.")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()

                        // Reports each impression with the open-ad unit id to AppvestorStats and
                        // to the log.
                        val adsUnitId = getString(R.string.admob_open_ad_id)
                        AppvestorStats.dispatchAdViewedEvent(activity, adsUnitId)
                        Timber.tag("sdkEvent:").d("onAdImpression - $adsUnitId")
                    }
                }
            }

            // Set before show, so a start that arrives while the ad is up returns early.
            isShowingAd = true
            appOpenAd?.show(activity)
        }
    }

    /**
     * Called once the show attempt ends, whether the ad was missing, dismissed or failed to show.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
