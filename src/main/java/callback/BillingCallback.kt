/*
 * The object in BillingHelper.callback gets each report; while that field is null, the callback
 * classes send none.
 */
package callback

import com.appvestor.android.stats.events.EventNames
import org.json.JSONObject

/** Receives BillingHelper's reports: one per purchase, with its product details (null when the lookup failed). */
interface BillingCallback {
    fun onBillingEvent(eventName: EventNames, purchase: JSONObject, productDetails: List<JSONObject>?)
}
