/*
 * Connects to Google Play Billing and loads product details for the monthly and yearly product ids
 * from RemoteConfigRepository. It then reads the user's existing in-app and subscription
 * purchases, acknowledges completed ones and publishes whether the user is premium. connect() runs
 * this as one RxJava chain, and each billing callback is wrapped in Observable.create, so every
 * retry re-runs the underlying billing call. Purchases made later through purchase() come back
 * through purchasesUpdatedListener into handlePurchases. The premium flag is kept both in
 * MemoSharedPreference and in isPremiumFlow, and the top-level extension functions turn product
 * details into display prices and trial lengths.
 */
package com.dortazo.pro.audionotes.util.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.util.MemoSharedPreference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.Period
import timber.log.Timber
import java.text.MessageFormat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingManager @Inject constructor(
    private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val memoSharedPreference: MemoSharedPreference,
) {
    /**
     * Set at the start of connect() and cleared on both the success and error paths. A second call
     * while a run is in flight just returns instead of starting a parallel chain.
     */
    private var isConnecting = false

    /**
     * Seeded from the saved preference so collectors see the last known status before any billing
     * response arrives. connect() and handlePurchases keep the preference and the flow in step.
     */
    private val _isPremiumFlow = MutableStateFlow<Boolean>(memoSharedPreference.isPremium())
    val isPremiumFlow: StateFlow<Boolean> = _isPremiumFlow.asStateFlow()

    /**
     * Starts empty and is replaced whole by each successful product details query.
     */
    private val _productDetailsFlow = MutableStateFlow<List<ProductDetails>>(listOf())
    val productDetailsFlow: StateFlow<List<ProductDetails>> = _productDetailsFlow.asStateFlow()


    /**
     * Only handlePurchases writes this, using the token of the first completed purchase from a
     * purchase flow. Purchases found by connect() leave it unchanged, so it stays empty until a
     * purchase completes through this instance.
     */
    var purchaseToken: String = ""

    /**
     * Receives the results of billing flows started by purchase(). Only an OK result with a
     * non-null list reaches handlePurchases; cancellations and other codes are only logged.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                handlePurchases(purchases)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                Timber.w("User canceled the purchase")
            } else {
                // Handle any other error codes.

                Timber.w("Purchase failed by error code: ${billingResult.responseCode}")
            }
        }

    /**
     * Built once with the listener above. Pending purchases are allowed, so later code checks
     * purchaseState and treats only PURCHASED as owning the product.
     */
    private var billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()


    fun connect() {
        if (isConnecting) {
            Timber.i("is Connecting already!")
            return
        }
        isConnecting = true

        // retry(3) resubscribes after an error, so each stage gets up to four attempts. Because
        // each stage has its own retry, a failed product query reruns only that query, not the
        // connection.
        startConnection()
            .retry(3)
            .flatMap {
                queryProductDetails().retry(3)
            }
            .flatMap { productDetails ->
                _productDetailsFlow.value = productDetails
                // Logs each product's display price as built by getFormattedPrice, with the trial
                // wording included.
                productDetails.forEach { productDetail ->
                    Timber.i(
                        "Price: ${
                            productDetail.getFormattedPrice(
                                context,
                            )
                        }"
                    )
                }
                // zip waits for both purchase queries and emits one list with in-app purchases
                // first, then subscriptions. A failure in either query fails the pair, and
                // retry(3) reruns both.
                Observable.zip(
                    queryIAPPurchases(),
                    querySubPurchases()
                ) { iapList, subList ->
                    val list = mutableListOf<Purchase>()
                    list.addAll(iapList)
                    list.addAll(subList)
                    list
                }.retry(3)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ allPurchases ->
                val purchases = allPurchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // Both entitlement steps use the same PURCHASED filter, so pending purchases are
                // neither acknowledged nor counted toward premium.
                purchases.forEach(::acknowledgePurchasesIfNeeded)
                // Unlike handlePurchases, this path can also clear premium. With no PURCHASED
                // entry in either list, the preference and the flow both become false.
                memoSharedPreference.setPremium(purchases.isNotEmpty())
                if (_isPremiumFlow.value != purchases.isNotEmpty()) {
                    _isPremiumFlow.value = purchases.isNotEmpty()
                }

                // Cleared before the reload below, so a new connect() is allowed even while that
                // extra query is still running.
                isConnecting = false

                // If the loaded details lack either configured id, for example when only the
                // monthly product came back, the details are queried once more with retries.
                // Errors from that reload are dropped, and the flow keeps its earlier list.
                if (shouldReload()) {
                    queryProductDetails()
                        .retry(3)
                        .subscribe({
                            _productDetailsFlow.value = it
                        }, {})
                }
            }, {
                // Reached once the retries of whichever stage failed are used up; the premium flag
                // is left as it was.
                Timber.e(it)
                isConnecting = false
            })
    }

    /**
     * True when either of the two remote-config ids is missing from the current details, which
     * includes the case where the list is still empty.
     */
    private fun shouldReload(): Boolean {
        val skuList = listOf(
            remoteConfigRepository.skuMonthly,
            remoteConfigRepository.skuYearly,
        )

        val currentSkuList = productDetailsFlow.value.map { it.productId }

        return !currentSkuList.containsAll(skuList)
    }

    /**
     * Emits true and completes when setup returns OK. Any other code, or a service disconnect,
     * becomes an error, and the retry in connect() answers it by calling startConnection on the
     * same client again.
     */
    private fun startConnection() = Observable.create<Boolean> {
        Timber.i("startConnection")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.i("onBillingSetupFinished, result = ${billingResult.responseCode}")
                // These isDisposed checks stop a late callback from emitting into a subscription
                // that was already cancelled.
                if (it.isDisposed) {
                    return
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    it.onNext(true)
                    it.onComplete()
                } else {
                    it.onError(Exception("onBillingSetupFinished error with code: ${billingResult.responseCode}"))
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.i("onBillingServiceDisconnected")
                if (it.isDisposed) {
                    return
                }
                it.onError(Exception("Service disconnected!"))
            }
        })
    }

    /**
     * Reads the ids at subscription time, so every retry picks up the current remote-config
     * values.
     */
    private fun queryProductDetails() = Observable.create<List<ProductDetails>> {
        val skuList = listOf(
            remoteConfigRepository.skuMonthly,
            remoteConfigRepository.skuYearly,
        )

        Timber.i("queryProductDetails: $skuList")

        // The product type comes from the id text. An id containing "onetime" in any letter case,
        // such as "Pro_OneTime", is queried as INAPP, and every other id is queried as SUBS.
        val productList = skuList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(if (it.contains("onetime", true)) {
                    BillingClient.ProductType.INAPP
                } else {
                    BillingClient.ProductType.SUBS
                }).build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (it.isDisposed) {
                return@queryProductDetailsAsync
            }
            // Emits the list once and completes, so the flatMap in connect() can move on to the
            // purchase queries.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                it.onNext(productDetails)
                it.onComplete()
            } else {
                it.onError(Exception("onBillingSetupFinished error with code: ${billingResult.responseCode}"))
            }
        }
    }

    /**
     * Same shape as queryIAPPurchases but for subscriptions. Each returns the purchases of one
     * product type as a single emission.
     */
    private fun querySubPurchases(): Observable<List<Purchase>> {
        Timber.i("querySubPurchases")
        return Observable.create<List<Purchase>> {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient.queryPurchasesAsync(
                params
            ) { billingResult, purchases ->
                if (it.isDisposed) {
                    return@queryPurchasesAsync
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    it.onNext(purchases)
                    it.onComplete()
                } else {
                    it.onError(Exception("onBillingSetupFinished error with code: ${billingResult.responseCode}"))
                }
            }
        }
    }

    private fun queryIAPPurchases(): Observable<List<Purchase>> {
        Timber.i("queryIAPPurchases")

        return Observable.create<List<Purchase>> {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            billingClient.queryPurchasesAsync(
                params
            ) { billingResult, purchases ->
                if (it.isDisposed) {
                    return@queryPurchasesAsync
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    it.onNext(purchases)
                    it.onComplete()
                } else {
                    it.onError(Exception("onBillingSetupFinished error with code: ${billingResult.responseCode}"))
                }
            }
        }
    }

    /**
     * Launches the purchase screen for one product. A subscription uses the first offer's token
     * when there is one, and an in-app product sets no token. The returned code is only logged,
     * and the purchase itself arrives later at purchasesUpdatedListener.
     */
    suspend fun purchase(productDetails: ProductDetails, activity: Activity) {
        val productDetailsParamsList =
            mutableListOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // Subscriptions use the first available offer
                    .apply {
                        if (productDetails.productType == BillingClient.ProductType.SUBS) {
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
                                it.offerToken?.let { offerToken -> setOfferToken(offerToken) }
                            }
                        }
                    }
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setIsOfferPersonalized(true)
            .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        Timber.i("Purchase response code: ${billingResult.responseCode}")
    }


    /**
     * Handles results from a purchase flow. Completed purchases are acknowledged, and if there is
     * at least one, the first token is stored and premium is switched on. This method never
     * switches premium off; only connect() does that.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        for (purchase in completedPurchases) {
            acknowledgePurchasesIfNeeded(purchase)
        }

        if (completedPurchases.isNotEmpty()) {
            purchaseToken = completedPurchases[0].purchaseToken
            memoSharedPreference.setPremium(true)
            _isPremiumFlow.value = true
        }
    }

    /**
     * Does nothing for null, non-PURCHASED or already acknowledged purchases. Repeated calls only
     * send a request while the purchase still reads as unacknowledged.
     */
    private fun acknowledgePurchasesIfNeeded(purchase: Purchase?) {
        if (purchase != null
            && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            && !purchase.isAcknowledged
        ) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchase.purchaseState
                }
            }
        }
    }

    /**
     * Fixed day lengths used to turn a period into a day count. Months count as 30 days and years
     * as 365, whatever the calendar.
     */
    companion object {
        const val SevenDays = 7
        const val OneMonth = 30
        const val OneYear = 365

        /**
         * Parses an ISO-8601 period with threetenbp and sums years, months and days. For example,
         * "P1Y2M" gives 365 + 60 = 425, and "P1W", which parses to 7 days, gives 7. Any parse
         * failure, such as a malformed string, returns 0.
         */
        fun convertPeriodToDaysCount(period: String): Int {
            return try {
                val parsedPeriod = Period.parse(period)
                parsedPeriod.years * OneYear + parsedPeriod.months * OneMonth + parsedPeriod.days
            } catch (e: Exception) {
                0
            }
        }
    }
}

/**
 * In-app products return the one-time price. Subscriptions read only the first offer and return ""
 * when it has no pricing phases.
 */
fun ProductDetails.getFormattedPrice(context: Context, isFreeTrialIncluded: Boolean = true): String {
    // Stays empty unless a phase below sets it, so products without usable offers yield the empty
    // string.
    var formattedPrice = ""

    if (this.productType == BillingClient.ProductType.INAPP) {
        // A missing one-time offer falls back to the empty string.
        return this.oneTimePurchaseOfferDetails?.formattedPrice ?: formattedPrice
    }

    // A null offer list, a missing first offer or null phases skip the whole block and return the
    // empty price.
    this.subscriptionOfferDetails?.let { list ->
        list.firstOrNull()?.let { offer ->
            offer.pricingPhases?.pricingPhaseList?.let { pricingPhases ->
                if (pricingPhases.isEmpty()) {
                    return ""
                }

                // Free phases give the trial length, paid phases give the price with its period suffix
                var freeTrialDaysCount = 0
                // Phases are read in order and later ones overwrite earlier ones. The last free
                // phase sets the trial length and the last paid phase sets the price.
                pricingPhases.forEach { phase ->
                    if (phase.priceAmountMicros == 0L) {
                        freeTrialDaysCount =
                            BillingManager.convertPeriodToDaysCount(phase.billingPeriod)
                    } else {
                        val periodCount =
                            BillingManager.convertPeriodToDaysCount(phase.billingPeriod)
                        val suffix = when (periodCount) {
                            // A paid period of 0 days keeps the bare price with no suffix, and the
                            // empty suffix skips the formatting below.
                            0 -> {
                                formattedPrice = phase.formattedPrice
                                ""
                            }

                            // Only exactly 7 or 365 days get the weekly or yearly suffix. Every
                            // other nonzero count, such as 30, falls through to monthly.
                            BillingManager.SevenDays -> context.getString(R.string.price_with_weekly_suffix)
                            BillingManager.OneYear -> context.getString(R.string.price_with_yearly_suffix)
                            else -> context.getString(R.string.price_with_monthly_suffix)
                        }
                        if (suffix.isEmpty()) {
                            return@forEach
                        }
                        // The phase's formatted price is passed as argument 0 of the suffix
                        // resource.
                        formattedPrice =
                            MessageFormat.format(suffix, phase.formattedPrice)
                    }
                }
                // The trial wording wraps the price only when a free phase gave a nonzero day
                // count and the caller asked for it.
                if (freeTrialDaysCount != 0 && isFreeTrialIncluded) {
                    // Example: with a free "P1W" phase followed by a paid "P1M" phase, the trial
                    // becomes 7. The paid phase's 30 days picks the monthly suffix with its price
                    // as argument 0, and this step wraps that text with 7 as argument 1.
                    formattedPrice = MessageFormat.format(
                        context.getString(R.string.price_after_number_days_trial),
                        formattedPrice,
                        freeTrialDaysCount
                    )
                }
            }
        }
    }
    return formattedPrice
}

/**
 * Returns the day count of the last zero-price phase of the first offer. It is 0 for in-app
 * products, missing offers or no free phase.
 */
fun ProductDetails.getFreeTrialDay(): Int {
    var freeTrialDaysCount = 0

    if (this.productType == BillingClient.ProductType.INAPP) {
        return freeTrialDaysCount
    }

    this.subscriptionOfferDetails?.let { list ->
        list.firstOrNull()?.let { offer ->
            offer.pricingPhases?.pricingPhaseList?.let { pricingPhases ->
                if (pricingPhases.isEmpty()) {
                    // An empty phase list returns 0 at once.
                    return 0
                }

                // Only zero-price phases count, and a later one overwrites an earlier one, so a
                // free "P3D" phase followed by a free "P1W" phase returns 7.
                pricingPhases.forEach { phase ->
                    if (phase.priceAmountMicros == 0L) {
                        freeTrialDaysCount =
                            BillingManager.convertPeriodToDaysCount(phase.billingPeriod)
                    }
                }
            }
        }
    }
    return freeTrialDaysCount
}
