// Stand-in for Play Billing's ProductDetails, Purchase and PurchaseHistoryRecord (billingclient), each built from its JSON.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

private fun <T> JSONArray.map(item: (JSONObject) -> T) = (0 until length()).map { item(getJSONObject(it)) }

/** JSON: {productId, type, title?, oneTimePurchaseOfferDetails{formattedPrice, priceAmountMicros},
 *  subscriptionOfferDetails[{offerToken, pricingPhases[{formattedPrice, priceAmountMicros, billingPeriod}]}]} */
class ProductDetails(private val json: String) {
    private val parsed = JSONObject(json)
    val productId: String = parsed.getString("productId")
    val productType: String = parsed.getString("type")
    /**
     * Only formattedPrice is kept, while the real OneTimePurchaseOfferDetails also gives
     * priceAmountMicros and priceCurrencyCode.
     */
    val oneTimePurchaseOfferDetails = parsed.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it.getString("formattedPrice")) }
    val subscriptionOfferDetails = parsed.optJSONArray("subscriptionOfferDetails")?.map { SubscriptionOfferDetails(it) }

    override fun toString() = "ProductDetails{jsonString='$json', parsedJson=$parsed, productId='$productId', productType='$productType'}"

    class OneTimePurchaseOfferDetails(val formattedPrice: String)

    class SubscriptionOfferDetails(offer: JSONObject) {
        val offerToken: String = offer.getString("offerToken")
        val pricingPhases = PricingPhases(offer.getJSONArray("pricingPhases").map { PricingPhase(it) })
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(phase: JSONObject) {
        val formattedPrice: String = phase.getString("formattedPrice")
        val priceAmountMicros = phase.getLong("priceAmountMicros")
        val billingPeriod: String = phase.getString("billingPeriod")
    }
}

/** JSON: {productId (or productIds[]), purchaseToken, purchaseState (default PURCHASED), acknowledged}. */
class Purchase(originalJson: String) {
    internal var productType = ""
    var originalJson = originalJson
        private set
    private val json get() = JSONObject(originalJson)
    val purchaseState get() = json.optInt("purchaseState", PurchaseState.PURCHASED)
    val isAcknowledged get() = json.optBoolean("acknowledged")
    val purchaseToken: String get() = json.optString("purchaseToken")
    internal val productId: String get() = json.optString("productId").ifEmpty { json.getJSONArray("productIds").getString(0) }

    internal fun acknowledge() {
        originalJson = json.put("acknowledged", true).toString()
    }

    /**
     * Only PURCHASED is defined here; the real PurchaseState also has UNSPECIFIED_STATE and
     * PENDING.
     */
    object PurchaseState {
        const val PURCHASED = 1
    }
}

/**
 * Only the JSON is kept; the real record also parses its products and purchase token from it.
 */
class PurchaseHistoryRecord(val originalJson: String)
