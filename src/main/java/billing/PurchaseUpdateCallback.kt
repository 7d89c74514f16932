/*
 * Invoked with the product details of one updated purchase; it adds them to a caller-owned list,
 * then reports the purchase to BillingHelper.callback.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

/** Collects the updated purchase's product details into the list shared by one update, then reports the purchase. */
class PurchaseUpdateCallback(
    private val eventName: EventNames,
    private val jsonObject: JSONObject,
    private val productDetailsList: ArrayList<JSONObject>,
    jsonFromSub: ArrayList<JSONObject>,
    billingResult: BillingResult,
) : (List<JSONObject>?) -> Unit {
    override fun invoke(productDetails: List<JSONObject>?) {
        // A null lookup adds nothing to the list but is still reported, with null details.
        productDetails?.let { productDetailsList.addAll(it) }
        BillingHelper.callback?.onBillingEvent(eventName, jsonObject, productDetails)
    }
}
