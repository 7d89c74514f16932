/*
 * Reads the remote config repository as the app builds it and checks the values its defaults give:
 * both subscription SKUs and a 30 s interstitial threshold. It then waits for billing to load
 * exactly those two products.
 */
package com.dortazo.pro.audionotes.util.billing

import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.addSubscriptionProducts
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Remote config as the app's Dagger component builds it, with the XML defaults, fetched and activated at app start. */
@RunWith(AppTestRunner::class)
class RemoteConfigRepositoryTest {
    @Before
    fun setUp() {
        startDevice()
        addSubscriptionProducts()
    }

    @Test
    fun theDefaultsGiveTheSkusAndTheThresholdAndBillingUsesThemAfterTheFetch() {
        val config = app.remoteConfigRepository
        assertEquals("voicenote_pre_monthly", config.skuMonthly)
        assertEquals("voicenote_pre_yearly", config.skuYearly)
        assertEquals(30L, config.getInterstitialThresholdInSeconds())
        // The app start connects billing once the fetch is done (not after its 5 s time-out), asking for these SKUs.
        assertTrue(waitUntil(4_000) {
            // Sets are compared, so the order in which the products arrive does not matter.
            app.billingManager.productDetailsFlow.value.map { it.productId }.toSet() == setOf(config.skuMonthly, config.skuYearly)
        })
    }
}
