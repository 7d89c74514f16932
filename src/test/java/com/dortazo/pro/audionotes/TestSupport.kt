/*
 * Helpers shared by the app's Robolectric tests. startDevice resets process-wide state before each
 * test, and the looper helpers drive the main thread. open and closeOpened own the activities a
 * test starts, and the billing helpers fill BillingStore. Taps, dialogs and toasts are read
 * through Robolectric's shadows.
 */
package com.dortazo.pro.audionotes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStore
import com.dortazo.pro.audionotes.ui.add_title.AddTitleDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AssumptionViolatedException
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The app as Robolectric created it from the manifest: the real Application and its Dagger component. */
val app: VoiceMemoApplication get() = RuntimeEnvironment.getApplication() as VoiceMemoApplication

/**
 * What a device does before the app's code runs and a test starts: a new process (no EventBus subscribers or
 * sticky events left by an earlier test's screens, no click time kept by the double-click guard), manifest content providers created (Robolectric creates them
 * only on first use) and the billing stand-in's store empty. Call it first in @Before, before the main looper runs.
 */
fun startDevice() {
    // Clearing EventBus's cached default instance makes the next getDefault build a fresh bus with
    // no subscribers.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // Top-level properties of ViewExt.kt live as static fields of ViewExtKt, so the field is reset
    // by reflection.
    Class.forName("com.dortazo.pro.audionotes.util.ViewExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    // Acquiring a client creates the provider if needed, and the client is closed at once because
    // only the creation matters.
    app.contentResolver.acquireContentProviderClient("com.dortazo.pro.audionotes.firebaseinitprovider")?.close()
    BillingStore.clear()
}

/** Every event the app posts on the default EventBus once this is made (after [startDevice]), oldest first. */
class PostedEvents {
    val all = mutableListOf<Any>()

    /**
     * Registration happens on construction, so only events posted after it are recorded.
     */
    init { EventBus.getDefault().register(this) }

    /**
     * Subscribing to Any receives every event type, since EventBus by default also delivers to
     * subscribers of an event's supertypes.
     */
    @Subscribe
    fun onEvent(event: Any) { all += event }

    inline fun <reified T> of() = all.filterIsInstance<T>()
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper and waits (real time, as the app's own timers use) until [done] holds. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
    // With the 15 000 ms default, the looper is idled about every 25 ms plus the time the work
    // takes, and done is checked once more after the deadline.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idleMain()
        if (done()) return true
        Thread.sleep(25)
    }
    idleMain()
    return done()
}

/** The next activity the app started, waiting for it. */
fun nextStartedActivity(timeoutMs: Long = 15_000): Intent? {
    var intent: Intent? = null
    // also keeps the intent while the condition tests it, because nextStartedActivity removes it
    // from the queue.
    waitUntil(timeoutMs) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent
}

/** Puts a bought, unacknowledged monthly subscription (of the remote-config SKU) into the billing store. */
fun buySubscription(sku: String = "voicenote_pre_monthly") = BillingStore.addPurchase(
    """{"productId":"$sku","purchaseToken":"token-$sku","purchaseState":1,"acknowledged":false}""",
    BillingClient.ProductType.SUBS,
)

/**
 * Robolectric's runner for the app's tests. The app opens its ObjectBox store when it starts, and ObjectBox's
 * native library is served for x86_64 Linux only (objectbox-linux): elsewhere the app cannot start, so the tests
 * are reported as skipped with that reason instead of failing.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        // Tests run normally on x86_64. On any other architecture, each child is reported as an
        // assumption failure, which shows as skipped.
        if (System.getProperty("os.arch") in listOf("amd64", "x86_64")) return super.run(notifier)
        for (test in description.children) {
            notifier.fireTestStarted(test)
            notifier.fireTestAssumptionFailed(Failure(test, AssumptionViolatedException("ObjectBox's native library is served for x86_64 Linux only")))
            notifier.fireTestFinished(test)
        }
    }
}

/** The two subscriptions of remote config's SKUs, each with a free trial phase, as Play would list them. */
fun addSubscriptionProducts() {
    // priceAmountMicros is derived from the price string: "$1.99" loses its sign and dot to become
    // 199, and the appended 0000 gives 1990000. "$9.99" gives 9990000.
    for ((sku, price, period) in listOf(Triple("voicenote_pre_monthly", "$1.99", "P1M"), Triple("voicenote_pre_yearly", "$9.99", "P1Y"))) {
        BillingStore.addProduct(
            """{"productId":"$sku","type":"subs","subscriptionOfferDetails":[{"offerToken":"offer-$sku","pricingPhases":[
            {"formattedPrice":"Free","priceAmountMicros":0,"billingPeriod":"P7D"},
            {"formattedPrice":"$price","priceAmountMicros":${price.drop(1).replace(".", "")}0000,"billingPeriod":"$period"}]}]}""",
        )
    }
}

/** Activities a test opened, destroyed after it by [closeOpened]. */
val opened = mutableListOf<ActivityController<*>>()

fun closeOpened() {
    // runCatching lets the rest close even when one controller throws, for example one already
    // destroyed.
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/**
 * The controller is recorded before setup, so an activity whose setup throws is still closed
 * afterwards.
 */
fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

/** A user's tap: the app drops a second tap within 600 ms of the last one (isDoubleClick), so wait first. */
fun tap(v: View) {
    // 610 ms is just past the 600 ms window, so consecutive taps in a test are all accepted.
    Thread.sleep(610)
    v.performClick()
    idleMain()
}

/**
 * last picks the most recently added fragment of that type.
 */
inline fun <reified T> FragmentActivity.dialog(): T = supportFragmentManager.fragments.filterIsInstance<T>().last()

/**
 * Returns null when no toast has been shown.
 */
fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Titles a note through the title dialog the editor opens from its title label. */
fun FragmentActivity.addTitle(label: View, title: String) {
    tap(label)
    // Each tap waits and idles, so the dialog exists when it is looked up and has handled its
    // button afterwards.
    dialog<AddTitleDialogFragment>().binding.run { edtTitle.setText(title); tap(btnAddTitle) }
}

/** Answers the confirm dialog the screen shows: yes or the other button. */
fun FragmentActivity.confirm(yes: Boolean = true) =
    dialog<ConfirmDialogFragment>().binding.run { tap(if (yes) btnSubmit else btnPreferToEdit) }
