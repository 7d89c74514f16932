/*
 * Drives BillingHelper against BillingStore and checks the events it records. setUp starts the app
 * with both subscriptions listed and an empty event log. Each test adds purchases and then
 * triggers queries or a completed purchase. reports turns the recorded lines back into JSON for
 * comparison.
 */
package billing

import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingStore
import com.appvestor.android.stats.AppvestorStats
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.addSubscriptionProducts
import com.dortazo.pro.audionotes.startDevice
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * BillingHelper as the app start sets it up (AppvestorBillingStats.initialise from VoiceMemoApplication):
 * its reports reach the stats record through the callback that start set.
 */
@RunWith(AppTestRunner::class)
class BillingHelperTest {
    @Before
    fun setUp() {
        // startDevice empties BillingStore, so the products are added after it.
        startDevice()
        addSubscriptionProducts()
        // This drops the events recorded by the app start, so only the test's own reports remain.
        AppvestorStats.events.clear()
    }

    /** So each test's app start has to set BillingHelper up again. */
    @After
    fun tearDown() {
        BillingHelper.billingClient = null
        BillingHelper.callback = null
    }

    /** Each report as (event name, purchase's productId, product details JSON or null). */
    private fun reports() = AppvestorStats.events.filter { it.startsWith("PURCHASE_") }.map {
        // limit 3 keeps any spaces inside the details JSON in the third part, and the literal null
        // marks a report without details.
        val (name, purchase, details) = it.split(" ", limit = 3)
        Triple(name, JSONObject(purchase).getString("productId"), if (details == "null") null else JSONArray(details))
    }

    private fun purchase(sku: String) = """{"productId":"$sku","purchaseToken":"token-$sku","purchaseState":1}"""

    @Test
    fun aSubscriptionIsReportedWithItsProductDetailsForHistoryCurrentPurchasesAndAnUpdate() {
        BillingStore.addPurchase(purchase("voicenote_pre_monthly"))
        BillingHelper.queryPurchaseHistory(SUBS)
        BillingHelper.queryCurrentPurchases(SUBS)
        // The purchase is completed through the client the app start created, so BillingHelper
        // receives it as a purchase update.
        BillingStore.completePurchase(purchase("voicenote_pre_yearly"), client = BillingHelper.billingClient)
        val reports = reports()
        assertEquals(listOf("PURCHASE_HISTORY", "PURCHASE_CURRENT", "PURCHASE_UPDATE"), reports.map { it.first })
        for ((_, sku, details) in reports) {
            assertEquals(1, details!!.length())
            val product = details.getJSONObject(0)
            assertEquals(sku, product.getString("productId"))
            // The token offer- plus the SKU is the one addSubscriptionProducts gave each product,
            // which proves each report carries its own SKU's details.
            assertEquals("offer-$sku", product.getJSONArray("subscriptionOfferDetails").getJSONObject(0).getString("offerToken"))
        }
        assertEquals(listOf("voicenote_pre_monthly", "voicenote_pre_monthly", "voicenote_pre_yearly"), reports.map { it.second })
    }

    @Test
    fun aBlankProductIdAndANonOkAnswerGiveNull() {
        // A purchase with an empty productId is reported with null details.
        BillingStore.completePurchase(purchase(""), SUBS, BillingHelper.billingClient)
        assertEquals(listOf(Triple("PURCHASE_UPDATE", "", null)), reports())
        BillingStore.responseCode = 6
        // details starts non-null, so a null afterwards shows the callback ran and gave null for
        // the non-OK response code.
        var details: List<JSONObject>? = emptyList()
        BillingHelper.fetchProductDetails("voicenote_pre_monthly", SUBS) { details = it }
        assertEquals(null, details)
    }

    @Test
    fun withNoSubscriptionsTheInAppPurchasesAreLookedUp() {
        BillingStore.addProduct("""{"productId":"lifetime","type":"inapp","oneTimePurchaseOfferDetails":{"formattedPrice":"9.99","priceAmountMicros":9990000}}""")
        BillingStore.addPurchase(purchase("lifetime"))
        // Only an in-app product and its purchase exist, yet a SUBS query still reports them with
        // the in-app details.
        BillingHelper.queryPurchaseHistory(SUBS)
        BillingHelper.queryCurrentPurchases(SUBS)
        val reports = reports()
        assertEquals(listOf("PURCHASE_HISTORY", "PURCHASE_CURRENT"), reports.map { it.first })
        for ((_, sku, details) in reports) {
            assertEquals("lifetime", sku)
            assertEquals("9.99", details!!.getJSONObject(0).getJSONObject("oneTimePurchaseOfferDetails").getString("formattedPrice"))
        }
    }
}
