// Stand-in for the Appvestor stats SDK: no server; each event is logged with Timber and kept in memory.
package com.appvestor.android.stats

import android.app.Application
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

object AppvestorStats {
    /** Every event so far, oldest first, e.g. "AD_VIEWED <adUnitId>". */
    val events = CopyOnWriteArrayList<String>()

    fun initialise(application: Application) = record("INITIALISE ${application.packageName}")

    fun dispatchAdViewedEvent(context: Context, adUnitId: String) = record("AD_VIEWED $adUnitId")

    internal fun record(event: String) {
        Timber.i("AppvestorStats: %s", event)
        events += event
    }
}
