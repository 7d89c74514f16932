/*
 * Passes one stored purchase and the product details given to invoke to BillingHelper.callback.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

/** Reports the purchase BillingHelper added to currentPurchases just before it built this callback. */
class CurrentPurchasesCallback(
    productType: String,
    billingResult: BillingResult,
    private val eventName: EventNames,
) : (List<JSONObject>?) -> Unit {
    /**
     * Taken at construction, so purchases added later don't change it; last() throws on an empty
     * list.
     */
    private val purchase = BillingHelper.currentPurchases.last()

    override fun invoke(productDetails: List<JSONObject>?) {
        BillingHelper.callback?.onBillingEvent(eventName, purchase, productDetails)
    }
}
