/*
 * Runs the launch screen: on each resume it checks ad consent, starts the ad SDK once, then races
 * a readiness wait against a fixed timeout before leaving for the main or subscription screen.
 * Consent handling leads to initializeMobileAdsSdk, whose AdManager.init callback calls
 * loadSplash. loadSplash counts the app open and starts two coroutines while the activity is
 * resumed. Premium users wait only the minimum delay, while other users wait for the minimum
 * delay, an interstitial load result and non-empty product details. Either coroutine, or the
 * open-ad dismissal event, calls openMainScreen, which picks the destination from the open count
 * and the last open time.
 */
package com.dortazo.pro.audionotes.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivitySplashBinding
import com.dortazo.pro.audionotes.ui.base.EventOpenAdsDismissed
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.subscription.SubscriptionActivity
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.ApplovinManager
import com.dortazo.pro.audionotes.util.GoogleMobileAdsConsentManager
import com.dortazo.pro.audionotes.util.MemoSharedPreference
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var memoSharedPreference: MemoSharedPreference

    @Inject
    lateinit var applovinManager: ApplovinManager

    /**
     * Assigned in requestConsentForm on every resume, so it is only usable from onResume onward.
     */
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    private val minDelayInMs = 3000L
    /**
     * The max-delay coroutine calls openMainScreen after this many milliseconds whatever the
     * readiness wait is doing, so both coroutines can reach openMainScreen.
     */
    private val maxDelayInMs = 10000L
    /**
     * requestConsentForm runs on every onResume, and the consent callback can run as well, so this
     * flag limits AdManager.init to one run per activity instance.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Makes the base class register this activity, so onOpenAdsDismissed receives
     * EventOpenAdsDismissed.
     */
    override val shouldRegisterEventBus: Boolean
        get() = true

    override val getBindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    /**
     * Delivered on the main thread because the handler starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAdsDismissed(event: EventOpenAdsDismissed) {
        openMainScreen()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        Glide.with(this)
            .load(R.drawable.bg_splash)
            .into(binding.ivBackground)
    }

    override fun onResume() {
        super.onResume()
        requestConsentForm()
    }

    private fun requestConsentForm() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this.applicationContext)

        // Consent is already available, initialize the SDK right away
        if (googleMobileAdsConsentManager.canRequestAds()) {
            Timber.e("DAI initializeMobileAdsSdk")
            initializeMobileAdsSdk()
            return
        }

        googleMobileAdsConsentManager.gatherConsent(this) { error ->
            error?.let { Timber.e(String.format("%s: %s", it.errorCode, it.message)) }

            // Initialize the SDK whether or not consent gathering failed
            Timber.e("DAI initializeMobileAdsSdk")
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // Run the initialization only once
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        adManager.init(this) {
            // Load splash
            loadSplash()
        }
    }

    private fun loadSplash() {
        // Incremented before any path can reach openMainScreen, which reads this count to decide
        // whether to show the subscription screen.
        memoSharedPreference.increaseAppOpenCount()

        // For premium user, open main screen after min delay time
        // For free user, open main screen once min delay passed and ad and billing loaded, or after max delay time
        // Open splash max 10s
        lifecycleScope.launchWhenCreated {
            // Both child coroutines are cancelled when the activity drops below RESUMED and
            // restarted on return, so both delays start over after each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    if (memoSharedPreference.isPremium()) {
                        delay(minDelayInMs)
                        openMainScreen()
                    } else {
                        waitForInitialization {
                            Timber.i("Open main after waitForInitialization")
                            openMainScreen()
                        }
                    }
                }

                // Runs on its own timer, 10 s after entering RESUMED, even if the readiness wait
                // is still pending or has failed.
                launch {
                    delay(maxDelayInMs)
                    Timber.i("Open main after max delay: $maxDelayInMs")
                    openMainScreen()
                }
            }
        }
    }

    /**
     * awaitAll fails on the first exception. supervisorScope keeps that failure from cancelling the
     * caller: the error is only logged and the callback is skipped, so the max-delay timer opens
     * the next screen instead.
     */
    private suspend fun waitForInitialization(callback: () -> Unit) = supervisorScope {
        try {
            // Example: minimum delay at 3 s, ad result at 1 s, products at 4 s gives an awaitAll
            // return at 4 s; if products stay empty, the 10 s timer opens the next screen instead.
            val flowGroup = listOf(
                async { minDelayFlow().first() },
                async { loadAdsFlow().first() },
                async { billingManager.productDetailsFlow.first { it.isNotEmpty() } },
            )

            flowGroup.awaitAll()

            // callback
            callback.invoke()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private fun openMainScreen() {
        // Open main screen
        if (memoSharedPreference.isPremium()) {
            memoSharedPreference.setLastOpenTime(System.currentTimeMillis())
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivityWithSlideRtlAnimation(intent)
            finish()
            return
        }

        Timber.i("Open main")
        // In case of free user
        // Open subscription screen in the first time user open app or the second open: too long from last open time (1 day)
        var needToOpenSubscriptionScreen = false
        val appOpenCount = memoSharedPreference.getAppOpenCount()
        // Example: count 3 with the last open 30 hours ago gives a duration of at least 24 h, so
        // the subscription screen opens; 5 hours ago leads to the main screen.
        if (appOpenCount > 1) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - memoSharedPreference.getLastOpenTime()
            if (duration >= TimeUnit.DAYS.toMillis(1)) {
                needToOpenSubscriptionScreen = true
            }
        } else {
            needToOpenSubscriptionScreen = true
        }

        // Written only after the duration check, so that check compares against the previous
        // launch's time.
        memoSharedPreference.setLastOpenTime(System.currentTimeMillis())
        if (needToOpenSubscriptionScreen) {
            SubscriptionActivity.startActivity(this, isFirst = true)
            finish()
        } else {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivityWithSlideRtlAnimation(intent)
            finish()
        }
    }

    override val shouldFinishWithAnimation: Boolean
        get() = false

    /**
     * Emits a single true after minDelayInMs; only the first value is used.
     */
    private fun minDelayFlow(): Flow<Boolean> = flow {
        delay(minDelayInMs)
        emit(true)
    }.flowOn(Dispatchers.IO)

    private fun loadAdsFlow(): Flow<Boolean> = callbackFlow {
        // Both outcomes send true, so a failed ad load still completes the readiness wait; the
        // value itself is never read.
        adManager.loadInterstitialAd(this@SplashActivity.applicationContext, onFailedToLoad = {
            Timber.i("Loaded ads failed")
            trySend(true)
        }, onLoadSuccess = {
            Timber.i("Loaded ads ok")
            trySend(true)
        })

        // Keeps the channel open until first() in the collector cancels it; nothing is
        // unregistered on close.
        awaitClose {
        }
    }.flowOn(Dispatchers.Main)
}
