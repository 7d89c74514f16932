/*
 * Tests for the rate dialog on the main screen. The app-open count, stored in
 * app.adManager.preferences, decides when the dialog appears by itself: after three counted opens,
 * on the first resume that follows an added note, and only once. The dialog can also be opened
 * from the menu, and its answer depends on the star rating and the button tapped: some answers
 * start nothing, others open the store page or a feedback mail.
 */
package com.dortazo.pro.audionotes.ui.dialog_rate

import android.content.Intent
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.opened
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The rate dialog that the main screen shows by itself or from its menu, and its three answers. */
@RunWith(AppTestRunner::class)
class RateDialogTest {
    /**
     * Read through app on every use, so it always gives the current preferences.
     */
    private val preferences get() = app.adManager.preferences

    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    private fun openMain(): MainActivity = open(MainActivity::class.java).also { idleMain() }

    /**
     * singleOrNull gives null when no dialog is attached, and also when more than one is attached.
     */
    private fun MainActivity.rateDialog() = supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().singleOrNull()

    @Test
    fun shownByItselfOnceAfterTheThirdOpenWithANoteAdded() {
        // Three opens are counted before the screen opens, yet opening alone must not show the
        // dialog.
        repeat(3) { preferences.increaseAppOpenCount() }
        val main = openMain()
        assertNull(main.rateDialog())

        // Once a note has been added, the next pause and resume of the latest opened screen shows
        // the dialog.
        EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityAdded())
        opened.last().pause().resume()
        idleMain()
        main.rateDialog()!!.dismiss()
        idleMain()

        // After the dialog is dismissed, neither a later resume nor a fresh open shows it again.
        opened.last().pause().resume()
        idleMain()
        assertNull(main.rateDialog())
        assertNull(openMain().rateDialog())
    }

    /** Opens the dialog from the menu, sets the stars and taps [button] of it; returns what it started. */
    private fun MainActivity.answer(stars: Float, button: (RateDialogFragment) -> android.view.View): Intent? {
        // The dialog is opened through the rate menu item directly, whatever the counts are.
        onOptionsItemSelected(RoboMenuItem(R.id.menu_rate))
        idleMain()
        val dialog = rateDialog()!!
        dialog.binding.ratingBar.rating = stars
        tap(button(dialog))
        // Every answer must close the dialog.
        assertNull(rateDialog())
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun menuRateAnswers() {
        preferences.setPositiveAction()
        val main = openMain()
        assertNull(main.rateDialog()) // not after the first open

        // Four stars with Rate and five stars with close start nothing. Five stars with Rate opens
        // the app's store page. One star with the dislike button opens a mail to the feedback
        // address with the subject "Feedback".
        assertNull(main.answer(4f) { it.binding.btnRate })
        assertNull(main.answer(5f) { it.binding.ivClose })
        val market = main.answer(5f) { it.binding.btnRate }!!
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.dortazo.pro.audionotes", market.dataString)
        val mail = main.answer(1f) { it.binding.btnDontLike }!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.dataString)
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
