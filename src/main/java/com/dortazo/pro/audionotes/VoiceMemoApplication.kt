/*
 * Hilt application class that, on creation, sets up date-time support, starts billing and usage
 * statistics, and answers premium checks from the billing manager. Billing setup runs on an IO
 * coroutine in the global scope: it waits up to five seconds for remote config to be fetched and
 * activated, then connects billing.
 */
package com.dortazo.pro.audionotes

import com.appvestor.android.billing.AppvestorBillingStats
import com.appvestor.android.stats.AppvestorStats
import com.jakewharton.threetenabp.AndroidThreeTen
import com.dortazo.pro.audionotes.repository.MemoRepository
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@HiltAndroidApp
class VoiceMemoApplication : Hilt_VoiceMemoApplication() {
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var memoRepository: MemoRepository

    /**
     * Reads the flow's current value without suspending, so it reflects whatever billing has
     * reported so far.
     */
    override fun isPremium(): Boolean {
        return billingManager.isPremiumFlow.value
    }

    override fun onApplicationCreated() {
        AndroidThreeTen.init(this)
        initLogger()
        initIAP()
        AppvestorStats.initialise(this)
        AppvestorBillingStats.initialise(this)
    }

    private fun initIAP() {
        Timber.i("Init IAP")
        GlobalScope.launch(Dispatchers.IO) {
            val remoteTask = async {
                remoteConfigRepository.fetchAndActivate()
                true
            }
            try {
                // The 5000 ms limit only stops the wait, because the fetch is a child of the outer
                // launch and not of withTimeout.
                withTimeout(5000) {
                    awaitAll(remoteTask)
                }
                billingManager.connect()
            } catch (ignored: TimeoutCancellationException) {
                Timber.e("Connect billing because of remote config time-out ")
                billingManager.connect()
                remoteConfigRepository.fetchAndActivate()
                billingManager.connect()
            }
        }
    }

    private fun initLogger() {}
}
