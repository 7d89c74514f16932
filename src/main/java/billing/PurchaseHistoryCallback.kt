/*
 * Passes one stored history record and the product details given to invoke to
 * BillingHelper.callback.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

/** Reports the history record BillingHelper added to purchaseHistory just before it built this callback. */
class PurchaseHistoryCallback(
    productType: String,
    billingResult: BillingResult,
    private val eventName: EventNames,
) : (List<JSONObject>?) -> Unit {
    /**
     * Taken at construction, so records added to purchaseHistory later don't change it; last()
     * throws on an empty list.
     */
    private val purchase = BillingHelper.purchaseHistory.last()

    override fun invoke(productDetails: List<JSONObject>?) {
        BillingHelper.callback?.onBillingEvent(eventName, purchase, productDetails)
    }
}
