// Test-facing store of the Play Billing stand-in (billingclient): it starts empty (unpaid); only a test's own call fills it.
package com.android.billingclient.api

import java.util.concurrent.CopyOnWriteArrayList

object BillingStore {
    val products = CopyOnWriteArrayList<ProductDetails>()
    val purchases = CopyOnWriteArrayList<Purchase>()
    /** What launchBillingFlow was asked to buy, oldest first. */
    val launchedFlows = CopyOnWriteArrayList<BillingFlowParams.ProductDetailsParams>()
    /** The response code of product, purchase and history queries; a non-OK code answers with empty lists. */
    @Volatile
    var responseCode = BillingClient.BillingResponseCode.OK
    @Volatile
    internal var lastFlowClient: BillingClient? = null

    fun addProduct(json: String) = ProductDetails(json).also { products += it }

    /** The purchase's type is [productType], else that of its product already added. */
    fun addPurchase(json: String, productType: String? = null) = Purchase(json).also { p ->
        p.productType = productType ?: products.first { it.productId == p.productId }.productType
        purchases += p
    }

    /** Adds the purchase and reports it as bought (OK) to [client]'s PurchasesUpdatedListener, by default the client of the last billing flow. */
    fun completePurchase(json: String, productType: String? = null, client: BillingClient? = lastFlowClient) = addPurchase(json, productType).also {
        client?.listener?.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), listOf(it))
    }

    fun clear() {
        products.clear()
        purchases.clear()
        launchedFlows.clear()
        responseCode = BillingClient.BillingResponseCode.OK
        lastFlowClient = null
    }

    internal fun answer() = BillingResult(responseCode)

    internal fun purchasesOf(productType: String): List<Purchase> =
        if (responseCode == BillingClient.BillingResponseCode.OK) purchases.filter { it.productType == productType } else emptyList()
}
