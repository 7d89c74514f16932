/*
 * Opens the subscription screen as the app starts it and checks its prices, package choice,
 * purchase and exits. Setup registers both subscription products, each with a free trial phase
 * before its paid phase, so the screen's texts can be read back. A purchase only launches a
 * billing flow; the test then completes it through BillingStore and checks that main opens.
 */
package com.dortazo.pro.audionotes.ui.subscription

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.android.billingclient.api.BillingStore
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The subscription screen as the splash / main menu start it, with the app's BillingManager and the billing stand-in. */
@RunWith(AppTestRunner::class)
class SubscriptionTest {
    @Before
    fun setUp() {
        startDevice()
        // Remote config's two SKUs; the trials differ so the warning tells the packages apart.
        for ((sku, price, period, trial) in listOf(listOf("voicenote_pre_monthly", "$1.99", "P1M", "P14D"), listOf("voicenote_pre_yearly", "$9.99", "P1Y", "P7D"))) {
            BillingStore.addProduct(
                """{"productId":"$sku","type":"subs","subscriptionOfferDetails":[{"offerToken":"offer-$sku","pricingPhases":[
                {"formattedPrice":"Free","priceAmountMicros":0,"billingPeriod":"$trial"},{"formattedPrice":"$price","priceAmountMicros":1,"billingPeriod":"$period"}]}]}""",
            )
        }
    }

    /**
     * Starts the screen through its own startActivity helper from a plain host activity, then
     * builds it from the intent that was started, so the isFirst extra travels as it does in the
     * app.
     */
    private fun open(isFirst: Boolean): SubscriptionActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SubscriptionActivity.startActivity(host, isFirst)
        return Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * A choice counts as selected when its image was made from the checked drawable.
     */
    private fun checked(view: ImageView) = shadowOf(view.drawable).createdFromResId == R.drawable.ic_circle_checked_purchase

    private fun assertOpensMain(screen: SubscriptionActivity) {
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun firstLaunchShowsPricesAndBuysTheSelectedPackage() {
        val screen = open(isFirst = true)
        val b = screen.binding
        assertTrue(waitUntil { b.tvMonthly.text == "Monthly $1.99/month" && b.tvYearly.text == "Yearly $9.99/year" })
        // A first open hides close and shows start-basic and terms; a later open shows the
        // reverse, as the other test checks.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(b.btnClose, b.tvStartBasic, b.tvTerms).map { it.visibility })
        // Yearly is preselected, so the warning quotes its P7D trial; tapping Monthly switches it
        // to the P14D trial, 14 days.
        assertTrue(checked(b.imageChoiceYearly))
        assertTrue(b.tvWarning.text.startsWith("7 days free"))

        tap(b.tvMonthly)
        assertTrue(checked(b.imageChoiceMonthly) && !checked(b.imageChoiceYearly))
        assertTrue(b.tvWarning.text.startsWith("14 days free"))

        tap(b.btnPurchase)
        assertTrue(waitUntil { BillingStore.launchedFlows.isNotEmpty() })
        assertEquals("voicenote_pre_monthly", BillingStore.launchedFlows.single().productDetails?.productId)
        // Main must not open before the purchase completes; only the completed purchase, with
        // purchaseState 1, moves the screen on.
        assertTrue(shadowOf(app).nextStartedActivity == null)
        BillingStore.completePurchase("""{"productId":"voicenote_pre_monthly","purchaseToken":"t1","purchaseState":1}""")
        assertOpensMain(screen)
    }

    @Test
    fun closeStartBasicAndBackOpenMain() {
        val notFirst = open(isFirst = false)
        val b = notFirst.binding
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.btnClose, b.tvStartBasic, b.tvTerms).map { it.visibility })
        tap(b.btnClose)
        assertOpensMain(notFirst)

        val first = open(isFirst = true)
        tap(first.binding.tvStartBasic)
        assertOpensMain(first)

        val back = open(isFirst = false)
        back.onBackPressed()
        assertOpensMain(back)
    }
}
