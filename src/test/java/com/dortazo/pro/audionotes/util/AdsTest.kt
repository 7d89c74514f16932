/*
 * Checks when the ad manager shows interstitial, native and app-open ads for a free user, and that
 * a premium user gets none. Shown ads are counted through AD_VIEWED entries in
 * AppvestorStats.events, keyed by the ad unit id string, so setup empties that list first. Screens
 * are opened the way main opens them, from the intent main started, so each one builds its ad
 * container as it would in the app. Timing rules come from preferences (open count, last open
 * time) and from the remote config threshold.
 */
package com.dortazo.pro.audionotes.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.appvestor.android.stats.AppvestorStats
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.PostedEvents
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addSubscriptionProducts
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.buySubscription
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.confirm
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.opened
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.base.EventOpenAdsDismissed
import com.dortazo.pro.audionotes.ui.details.DetailsActivity
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.main.NoteAdapter
import com.dortazo.pro.audionotes.ui.splash.SplashActivity
import com.dortazo.pro.audionotes.waitUntil
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Ads for a free user, and none for premium, through AdManager as the screens call it. */
@RunWith(AppTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        startDevice()
        AppvestorStats.events.clear()
    }

    @After
    fun tearDown() = closeOpened()

    /**
     * Counts only views of the interstitial unit; open-ad views carry another id.
     */
    private val interstitialsShown get() = AppvestorStats.events.count { it == "AD_VIEWED " + app.getString(R.string.admob_interstitial_id) }

    /** A user opens main alone, leaves the app and comes back to it twice. */
    private fun leaveMainAndComeBackTwice() {
        open(MainActivity::class.java)
        // Each pass sends main to the background and brings it back, the return that leads to an
        // open ad for a free user; idling first lets earlier posted work finish.
        repeat(2) {
            idleMain()
            opened.last().pause().stop()
            opened.last().restart().resume()
        }
        idleMain()
    }

    /**
     * Returns the stored notes in order; openScreens opens the details screen with the last one's
     * id.
     */
    private fun addNotes(count: Int) = (1..count).map { MemoEntity(title = "Note $it", note = "text").also(app.memoRepository::addMemo) }

    /**
     * Runs an action that starts an activity, then opens the activity class named in that intent,
     * passing the intent itself.
     */
    private fun openStarted(starter: () -> Unit): Activity {
        starter()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The main list and the ad containers of the editor, details and settings screens, each opened as main opens it. */
    private fun openScreens(): Pair<MainActivity, List<ViewGroup>> {
        val note = addNotes(20).last()
        val main = open(MainActivity::class.java)
        val screens = listOf(
            openStarted { main.findViewById<View>(R.id.fabAddTextNote).performClick() },
            openStarted { DetailsActivity.openDetailsActivity(main, note.id) },
            openStarted { main.onOptionsItemSelected(RoboMenuItem(R.id.menu_settings)) },
        )
        return main to screens.map { it.findViewById(R.id.adViewContainer) }
    }

    @Test
    fun savingANoteOnALaterOpenShowsTheInterstitialTheSplashLoaded() {
        addSubscriptionProducts()
        // An open count of 1 with the last open an hour ago makes this a later open within a day,
        // so the splash goes to main and loads the interstitial that the save shows.
        app.adManager.preferences.increaseAppOpenCount()
        app.adManager.preferences.setLastOpenTime(System.currentTimeMillis() - 60 * 60 * 1000)
        open(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)

        val editor = open(AddTextNoteActivity::class.java)
        editor.onAddTitle("Groceries")
        editor.binding.edtContent.setText("milk")
        tap(editor.binding.btnSave)
        editor.confirm()
        assertTrue(waitUntil { interstitialsShown == 1 })
        assertTrue(editor.isFinishing)
    }

    @Test
    fun interstitialsAreNotShownOnTheFirstOpenNorWithinTheRemoteConfigThreshold() {
        val ads = app.adManager
        val activity = open(AddTextNoteActivity::class.java)
        ads.loadInterstitialAd(app) // as the splash preloads one
        idleMain()
        // After one counted open, showing is refused even with a loaded ad: the first open never
        // gets an interstitial.
        ads.preferences.increaseAppOpenCount()
        ads.showInterstitialIfNeeded(activity)
        idleMain()
        assertEquals(0, interstitialsShown)

        ads.preferences.increaseAppOpenCount()
        ads.showInterstitialIfNeeded(activity)
        idleMain()
        assertEquals(1, interstitialsShown)
        var dismissed = false
        // Right after a view the threshold blocks the next one, yet onAdDismissed is still called
        // when nothing is shown.
        ads.showInterstitialIfNeeded(activity, onAdDismissed = { dismissed = true })
        idleMain()
        assertEquals(1, interstitialsShown)
        assertTrue(dismissed)

        val threshold = app.remoteConfigRepository.getInterstitialThresholdInSeconds() * 1000
        // With a 30 s threshold, a last view 28 s ago is inside it and nothing is shown; at 31 s
        // ago a second view follows.
        ads.lastInterstitialShownTime = System.currentTimeMillis() - threshold + 2000
        ads.showInterstitialIfNeeded(activity)
        idleMain()
        assertEquals(1, interstitialsShown)
        ads.lastInterstitialShownTime = System.currentTimeMillis() - threshold - 1000
        ads.showInterstitialIfNeeded(activity)
        idleMain()
        assertEquals(2, interstitialsShown)
    }

    @Test
    fun nativeAdsFillTheScreensAndTheMainListEveryEightNotes() {
        val (main, containers) = openScreens()
        for (container in containers) {
            assertTrue(waitUntil { container.childCount == 1 })
            assertTrue(container.getChildAt(0) is NativeAdView)
            assertEquals(app.getString(R.string.native_ads_title), container.findViewById<TextView>(R.id.tvTitle).text.toString())
        }
        val adapter = main.adapter
        // 20 notes plus 3 ad rows: ads sit at 2, 11 and 20, that is after the first 2 notes and
        // then after every 8 more, with the last 2 notes at 21 and 22.
        assertTrue(waitUntil { adapter.itemCount == 23 })
        assertEquals(listOf(2, 11, 20), (0 until 23).filter { adapter.getItemViewType(it) == NoteAdapter.VIEW_TYPE_ADS })
    }

    @Test
    fun aPremiumUserGetsNoAds() {
        buySubscription()
        assertTrue(waitUntil { app.billingManager.isPremiumFlow.value })
        val (main, containers) = openScreens()
        app.adManager.run {
            preferences.increaseAppOpenCount()
            preferences.increaseAppOpenCount()
            loadInterstitialAd(app)
            idleMain()
            // Even with two counted opens and a loaded interstitial, showing does nothing for
            // premium.
            showInterstitialIfNeeded(main)
        }
        closeOpened()
        leaveMainAndComeBackTwice()
        // The condition never holds, so this only gives any ad request a second to answer before
        // the checks.
        waitUntil(1_000) { false } // any ad requested would have arrived
        for (container in containers) {
            assertEquals(0, container.childCount)
            // A premium screen leaves its container empty and collapsed to height 0, and the list
            // holds only its 20 notes.
            assertEquals(0, container.layoutParams.height)
        }
        assertEquals(20, main.adapter.itemCount)
        assertEquals(emptyList<String>(), AppvestorStats.events.filter { it.startsWith("AD_VIEWED") })
    }

    @Test
    fun aFreeUserComingBackToTheAppSeesTheOpenAd() {
        val events = PostedEvents()
        leaveMainAndComeBackTwice()
        assertEquals(2, AppvestorStats.events.count { it == "AD_VIEWED " + app.getString(R.string.admob_open_ad_id) })
        // Each open ad shown is matched by one EventOpenAdsDismissed, two in all.
        assertEquals(2, events.of<EventOpenAdsDismissed>().size)
    }
}
