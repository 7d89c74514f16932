package com.dortazo.pro.audionotes.util.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.dortazo.pro.audionotes.R
import java.text.MessageFormat

/**
 * In-app products return the one-time price. Subscriptions read only the first offer and return ""
 * when it has no pricing phases.
 */
fun ProductDetails.getFormattedPrice(context: Context, isFreeTrialIncluded: Boolean = true): String {
    var formattedPrice = ""

    if (this.productType == BillingClient.ProductType.INAPP) {
        return this.oneTimePurchaseOfferDetails?.formattedPrice ?: formattedPrice
    }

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
                        formattedPrice =
                            MessageFormat.format(suffix, phase.formattedPrice)
                    }
                }
                // The trial wording wraps the price only when a free phase gave a nonzero day
                // count and the caller asked for it.
                if (freeTrialDaysCount != 0 && isFreeTrialIncluded) {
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
                    return 0
                }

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
