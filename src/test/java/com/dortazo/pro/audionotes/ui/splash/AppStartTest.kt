/*
 * Launches the splash screen as the launcher does and checks where it sends the user. The route
 * depends on the open count and last-open time kept in preferences, and on whether a subscription
 * is owned. A first open, or one more than a day after the last, goes to the subscription screen,
 * and other opens go to main. Setup empties the recorded stats events and registers the
 * subscription products before each launch.
 */
package com.dortazo.pro.audionotes.ui.splash

import com.appvestor.android.stats.AppvestorStats
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addSubscriptionProducts
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.buySubscription
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The launcher activity of the manifest, with the real Application and Dagger component. Also the README's start command. */
@RunWith(AppTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        startDevice()
        // The open-ad assertion reads this events list, so it must start each test empty.
        AppvestorStats.events.clear()
        addSubscriptionProducts()
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstLaunchGoesToTheSubscriptionScreen() {
        val splash = launch()
        val next = nextStartedActivity()!!
        println("The app went from the splash to ${next.component?.shortClassName}")
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("KEY_IS_FIRST", false))
        assertTrue(splash.isFinishing)
        // The splash itself counts the open, so the first launch leaves the count at 1.
        assertEquals(1, splash.memoSharedPreference.getAppOpenCount())
    }

    @Test
    fun laterLaunchWithinADayGoesToMain() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(SubscriptionActivity::class.java.name, nextStartedActivity()?.component?.className)
        first.pause().stop().destroy()
        // The second splash finds the count and last-open time the first one stored, less than a
        // day old, so it goes to main and shows the open ad.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertTrue("AD_VIEWED " + app.getString(R.string.admob_open_ad_id) in AppvestorStats.events)
        second.pause().stop().destroy()
    }

    @Test
    fun aDayAfterTheLastLaunchTheSubscriptionScreenShowsAgain() {
        app.adManager.preferences.increaseAppOpenCount()
        // 25 hours back is past the one-day window, so after one earlier open the subscription
        // screen comes back.
        app.adManager.preferences.setLastOpenTime(System.currentTimeMillis() - 25 * 60 * 60 * 1000)
        launch()
        assertEquals(SubscriptionActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun premiumUserGoesToMain() {
        buySubscription()
        launch()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertTrue(app.billingManager.isPremiumFlow.value)
    }
}
