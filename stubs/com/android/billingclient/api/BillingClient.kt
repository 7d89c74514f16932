// Stand-in for Google Play Billing's BillingClient (billingclient): no Play Store; it answers from BillingStore, empty (unpaid) unless a test fills it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/** Every answer is delivered synchronously, on the calling thread. */
class BillingClient private constructor(internal val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing in this stub; in the real library it enables pending-purchase support,
         * which the real builder requires before build.
         */
        fun enablePendingPurchases() = this
        /**
         * This stub builds without a listener; the real Play Billing builder throws
         * IllegalArgumentException when setListener was not called.
         */
        fun build() = BillingClient(listener)
    }

    /**
     * Reports OK at once and never calls onBillingServiceDisconnected; the real client answers
     * only after binding to the Play Store service, which can fail or drop.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val answer = BillingStore.answer()
        val found = BillingStore.products.filter { p -> params.productList.any { it.productId == p.productId && it.productType == p.productType } }
        listener.onProductDetailsResponse(answer, if (answer.responseCode == BillingResponseCode.OK) found else emptyList())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingStore.answer(), BillingStore.purchasesOf(params.productType))

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(BillingStore.answer(), BillingStore.purchasesOf(params.productType).mapTo(mutableListOf()) { PurchaseHistoryRecord(it.originalJson) })

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        BillingStore.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.acknowledge() }
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    /** Records the requested products for tests; nothing is bought until a test calls BillingStore.completePurchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        BillingStore.launchedFlows.addAll(params.productDetailsParamsList)
        BillingStore.lastFlowClient = this
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/**
 * Only a response code here; the real BillingResult is made through its builder and also carries a
 * debug message.
 */
class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, records: MutableList<PurchaseHistoryRecord>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

// The builders below are the params themselves: newBuilder() gives a blank one, build() returns it.
class QueryProductDetailsParams private constructor() {
    var productList: List<Product> = emptyList()
        private set
    fun setProductList(productList: List<Product>) = apply { this.productList = productList }
    fun build() = this

    class Product private constructor() {
        var productId = ""
            private set
        var productType = ""
            private set
        fun setProductId(productId: String) = apply { this.productId = productId }
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = this

        companion object {
            @JvmStatic
            fun newBuilder() = Product()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = QueryProductDetailsParams()
    }
}

class QueryPurchasesParams private constructor() {
    var productType = ""
        private set
    fun setProductType(productType: String) = apply { this.productType = productType }
    fun build() = this

    companion object {
        @JvmStatic
        fun newBuilder() = QueryPurchasesParams()
    }
}

class QueryPurchaseHistoryParams private constructor() {
    var productType = ""
        private set
    fun setProductType(productType: String) = apply { this.productType = productType }
    fun build() = this

    companion object {
        @JvmStatic
        fun newBuilder() = QueryPurchaseHistoryParams()
    }
}

class AcknowledgePurchaseParams private constructor() {
    var purchaseToken = ""
        private set
    fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
    fun build() = this

    companion object {
        @JvmStatic
        fun newBuilder() = AcknowledgePurchaseParams()
    }
}

class BillingFlowParams private constructor() {
    var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private set
    fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }
    /**
     * The flag is ignored in this stub; the real params keep it for the personalized-price
     * disclosure.
     */
    fun setIsOfferPersonalized(isOfferPersonalized: Boolean) = this
    fun build() = this

    class ProductDetailsParams private constructor() {
        var productDetails: ProductDetails? = null
            private set
        var offerToken: String? = null
            private set
        fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
        fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
        fun build() = this

        companion object {
            @JvmStatic
            fun newBuilder() = ProductDetailsParams()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = BillingFlowParams()
    }
}
