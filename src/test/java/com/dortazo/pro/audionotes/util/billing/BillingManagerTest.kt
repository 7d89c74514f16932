/*
 * Exercises the app's billing manager, already connected at app start, against the products and
 * purchases held in BillingStore. It checks three things. A leftover premium flag is cleared when
 * no purchase exists. Buying runs a flow with the product's offer token and ends acknowledged and
 * premium. An existing subscription is picked up without any flow.
 */
package com.dortazo.pro.audionotes.util.billing

import android.app.Activity
import com.android.billingclient.api.BillingStore
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.addSubscriptionProducts
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.buySubscription
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The app's BillingManager, connected by VoiceMemoApplication.initIAP at app start, against the billing stand-in. */
@RunWith(AppTestRunner::class)
class BillingManagerTest {
    private val prefs get() = app.adManager.preferences
    private val billing get() = app.billingManager

    @Before
    fun setUp() {
        startDevice()
        addSubscriptionProducts()
    }

    @Test
    fun freeAtStartThenAPurchaseInTheFlowMakesPremium() {
        prefs.setPremium(true) // left from a lapsed subscription
        // The manager's start-time check finds no purchase, so the stale flag set just above must
        // be cleared once both products have loaded.
        assertTrue(waitUntil { billing.productDetailsFlow.value.size == 2 && !prefs.isPremium() })
        assertEquals(setOf("voicenote_pre_monthly", "voicenote_pre_yearly"), billing.productDetailsFlow.value.map { it.productId }.toSet())
        assertFalse(billing.isPremiumFlow.value)

        val yearly = billing.productDetailsFlow.value.first { it.productId == "voicenote_pre_yearly" }
        runBlocking { billing.purchase(yearly, Robolectric.buildActivity(Activity::class.java).setup().get()) }
        assertEquals("offer-voicenote_pre_yearly", BillingStore.launchedFlows.single().offerToken)
        BillingStore.completePurchase("""{"productId":"voicenote_pre_yearly","purchaseToken":"t1","purchaseState":1}""")
        // After completion the manager has acknowledged the purchase, set both premium states and
        // kept its token, t1 from the purchase JSON.
        assertTrue(BillingStore.purchases.single().isAcknowledged)
        assertTrue(prefs.isPremium())
        assertTrue(billing.isPremiumFlow.value)
        assertEquals("t1", billing.purchaseToken)
    }

    @Test
    fun aStoredUnacknowledgedSubscriptionIsAcknowledgedAtStart() {
        buySubscription()
        // No flow is launched here, so premium and the acknowledgement below come from the manager
        // finding the stored purchase itself.
        assertTrue(waitUntil { billing.isPremiumFlow.value })
        assertTrue(BillingStore.purchases.single().isAcknowledged)
        assertTrue(prefs.isPremium())
    }
}
