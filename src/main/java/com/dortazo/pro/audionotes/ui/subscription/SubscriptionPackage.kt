/*
 * Lists the two subscription billing periods, monthly and yearly.
 */
package com.dortazo.pro.audionotes.ui.subscription

enum class SubscriptionPackage {
    Monthly,
    Yearly
}
