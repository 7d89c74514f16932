// Stand-in for the Appvestor stats SDK's event names.
package com.appvestor.android.stats.events

enum class EventNames { PURCHASE_HISTORY, PURCHASE_CURRENT, PURCHASE_UPDATE }
