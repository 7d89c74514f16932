// Stand-in for the Appvestor billing stats SDK: it starts billing.BillingHelper on the billing client and records its reports.
package com.appvestor.android.billing

import android.app.Application
import billing.BillingHelper
import callback.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.appvestor.android.stats.AppvestorStats
import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

object AppvestorBillingStats {
    /** Reports are recorded as "<event name> <purchase JSON> <product details JSON list or null>". */
    fun initialise(application: Application) {
        val client = BillingClient.newBuilder(application).setListener(BillingHelper).enablePendingPurchases().build()
        BillingHelper.billingClient = client
        BillingHelper.callback = object : BillingCallback {
            override fun onBillingEvent(eventName: EventNames, purchase: JSONObject, productDetails: List<JSONObject>?) =
                AppvestorStats.record("$eventName $purchase $productDetails")
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    BillingHelper.queryPurchaseHistory(BillingClient.ProductType.SUBS)
                    BillingHelper.queryCurrentPurchases(BillingClient.ProductType.SUBS)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
