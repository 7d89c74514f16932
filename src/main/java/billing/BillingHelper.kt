/*
 * Collects the user's Google Play purchases and purchase history as raw JSON and attaches product
 * details to each one. Each query method picks prebuilt params for SUBS or INAPP and runs the
 * async BillingClient query. It stores each returned purchase JSON in a shared list, then calls
 * fetchProductDetails per product with a callback object that receives the details. A SUBS query
 * that returns OK with nothing falls back to the INAPP query. The lists are cleared only on the
 * SUBS entry, so the fallback appends to what the SUBS pass started. billingClient must be
 * assigned before any query, or the Play queries are skipped.
 */
package billing

import android.util.Log
import callback.BillingCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

/**
 * As a PurchasesUpdatedListener, this object can be passed to the BillingClient so that Play
 * reports new purchases to onPurchasesUpdated.
 */
object BillingHelper : PurchasesUpdatedListener {

    /**
     * Every query reaches the client through a null-safe call, so while this is null nothing is
     * queried and no completion callback ever fires.
     */
    var billingClient: BillingClient? = null
    var callback: BillingCallback? = null
    val version = "1.0.6".replace("-SNAPSHOT", "")
    private val productTypes = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)
    const val PRODUCT_ID = "productId"
    /**
     * Filled by queryPurchaseHistory for both product types. A SUBS query empties it first, but an
     * INAPP query only appends, so two direct INAPP calls leave both sets of records in it.
     */
    val purchaseHistory = arrayListOf<JSONObject>()
    val subsPurchaseHistory = arrayListOf<JSONObject>()
    /**
     * Follows the same rule as purchaseHistory, filled by queryCurrentPurchases: cleared only on a
     * SUBS call, appended to on every pass.
     */
    val currentPurchases = arrayListOf<JSONObject>()
    val subsCurrentPurchases = arrayListOf<JSONObject>()

    /**
     * Built once when the object initializes and reused by every query, since each holds nothing
     * but the product type.
     */
    val inappHistoryParams: QueryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()
    val subsHistoryParams: QueryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
    val inappPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()
    val subsPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()

    /**
     * Looks up one product and passes its details to onCompleteListener as JSON objects. The
     * listener gets null for a blank id or type or a non-OK response; otherwise it gets the parsed
     * entries, which may be empty if every parse fails.
     */
    fun fetchProductDetails(productId: String, productType: String, onCompleteListener: (List<JSONObject>?) -> Unit) {
        if (productId.isBlank() || productType.isBlank()) {
            Log.d("BillingHelper", "fetchProductsItems product id or type is blank")
            onCompleteListener(null)
            return
        }
        val listOfProductsJson = arrayListOf<JSONObject>()
        billingClient?.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(
                arrayListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(productType).build()
                )
            ).build()
        ) { billingResult, listOfProductDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("BillingHelper", "fetchProductsItems: listOfProductDetails $listOfProductDetails")
                listOfProductDetails.forEach { productDetails ->
                    try {
                        // The raw product JSON is only reachable through ProductDetails.toString()
                        val productJson = productDetails.toString().substringAfter("', parsedJson=").substringBefore(", productId='").replace("\u00A0", "")
                        listOfProductsJson.add(JSONObject(productJson))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                onCompleteListener.invoke(listOfProductsJson.distinct())
            } else {
                onCompleteListener.invoke(null)
            }
        }
    }

    /**
     * Any type other than SUBS or INAPP returns before querying. For example, a SUBS call with an
     * empty history clears both lists, then the INAPP pass fills purchaseHistory.
     */
    fun queryPurchaseHistory(productType: String) {
        if (BillingClient.ProductType.SUBS == productType) {
            subsPurchaseHistory.clear()
            purchaseHistory.clear()
        }
        val eventName = EventNames.PURCHASE_HISTORY
        val params = when (productType) {
            BillingClient.ProductType.SUBS -> subsHistoryParams
            BillingClient.ProductType.INAPP -> inappHistoryParams
            else -> return
        }
        billingClient?.queryPurchaseHistoryAsync(params) { billingResult: BillingResult, history: MutableList<PurchaseHistoryRecord>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // No subscription history: fall back to in-app purchases
                if (history?.isEmpty() == true && productType == BillingClient.ProductType.SUBS) {
                    queryPurchaseHistory(BillingClient.ProductType.INAPP)
                    return@queryPurchaseHistoryAsync
                }
                // Each record's JSON is stored before its details are fetched with this pass's
                // type, so two records for the same product trigger two separate lookups.
                history?.forEach {
                    val jsonObject = JSONObject(it.originalJson)
                    purchaseHistory.add(jsonObject)
                    val productId = jsonObject.getString(PRODUCT_ID)
                    // A new callback object per record carries the product type, this history
                    // result and the event name.
                    fetchProductDetails(productId, productType, PurchaseHistoryCallback(productType, billingResult, eventName))
                }
            }
        }
    }

    /**
     * Mirrors queryPurchaseHistory for active purchases: types other than SUBS and INAPP are
     * ignored, and a SUBS call clears both lists first.
     */
    fun queryCurrentPurchases(productType: String) {
        if (BillingClient.ProductType.SUBS == productType) {
            subsCurrentPurchases.clear()
            currentPurchases.clear()
        }
        val eventName = EventNames.PURCHASE_CURRENT
        val params = when (productType) {
            BillingClient.ProductType.SUBS -> subsPurchasesParams
            BillingClient.ProductType.INAPP -> inappPurchasesParams
            else -> return
        }
        billingClient?.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // No active subscriptions: fall back to in-app purchases
                if (purchaseList.isEmpty() && productType == BillingClient.ProductType.SUBS) {
                    queryCurrentPurchases(BillingClient.ProductType.INAPP)
                } else {
                    purchaseList.forEach { purchase ->
                        val jsonObject = JSONObject(purchase.originalJson)
                        currentPurchases.add(jsonObject)
                        val productId = jsonObject.getString(PRODUCT_ID)
                        fetchProductDetails(productId, productType, CurrentPurchasesCallback(productType, billingResult, eventName))
                    }
                }
            }
        }
    }

    /**
     * Non-OK results, such as a user cancel, are ignored. Details for every purchase are looked up
     * as SUBS, whatever the purchase's actual type.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val eventName = EventNames.PURCHASE_UPDATE
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Both lists are created once per update, and the same instances go to every
            // PurchaseUpdateCallback of this batch.
            val productDetailsList = arrayListOf<JSONObject>()
            val jsonFromSub = arrayListOf<JSONObject>()
            purchases?.forEach { purchase ->
                try {
                    val jsonObject = JSONObject(purchase.originalJson)
                    jsonFromSub.add(jsonObject)
                    val productId: String = jsonObject.getString(PRODUCT_ID)
                    fetchProductDetails(
                        productId,
                        BillingClient.ProductType.SUBS,
                        PurchaseUpdateCallback(eventName, jsonObject, productDetailsList, jsonFromSub, billingResult)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
