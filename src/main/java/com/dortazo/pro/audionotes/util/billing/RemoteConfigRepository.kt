/*
 * Reads subscription identifiers and an interstitial timing value from Firebase Remote Config.
 * Callers can fetch and activate fresh values first, and each getter returns whatever value is
 * active when it is called.
 */
package com.dortazo.pro.audionotes.util.billing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@Singleton
class RemoteConfigRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {

    companion object {
        const val KEY_SKU_MONTHLY = "voicenote_pre_monthly_sku"
        const val KEY_SKU_YEARLY = "voicenote_pre_yearly_sku"
        const val KEY_INTERSTITIAL_THRESHOLD = "interstitial_threshold_in_seconds"
    }

    /**
     * Suspends until the fetch-and-activate task completes, then returns its success flag, so a
     * failed fetch yields false rather than throwing; the completion listener resumes the
     * coroutine once.
     */
    suspend fun fetchAndActivate(): Boolean = suspendCoroutine { cont ->
        Timber.d("firebaseRemoteConfig.fetchAndActivate()")
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Fetch and activate succeeded")
            } else {
                Timber.e("Fetch and activate failed")
            }
            cont.resume(task.isSuccessful)
        }
    }

    fun getInterstitialThresholdInSeconds() =
        firebaseRemoteConfig.getLong(KEY_INTERSTITIAL_THRESHOLD)

    val skuMonthly: String get() =
        firebaseRemoteConfig.getString(KEY_SKU_MONTHLY)

    val skuYearly: String get() =
        firebaseRemoteConfig.getString(KEY_SKU_YEARLY)
}
