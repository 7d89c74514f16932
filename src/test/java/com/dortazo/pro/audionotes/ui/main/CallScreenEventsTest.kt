/*
 * The call screen hands work to the main screen through sticky events on the default EventBus.
 * Each test posts a sticky event before the main screen opens, and the main screen must act on it
 * when it opens. It must also remove the event, so that a second open does nothing: for
 * AddNoteEvent it shows the add menu, and for ViewNoteEvent it opens that note's details.
 */
package com.dortazo.pro.audionotes.ui.main

import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.ui.details.DetailsActivity
import com.dortazo.pro.audionotes.ui.event.CalldoradoEvent
import com.dortazo.pro.audionotes.waitUntil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The call screen leaves a sticky CalldoradoEvent on the EventBus for the main screen to act on once. */
@RunWith(AppTestRunner::class)
class CallScreenEventsTest {

    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    private fun openMain(): MainActivity = open(MainActivity::class.java).also { idleMain() }

    @Test
    fun addNoteEventShowsTheAddMenuOnce() {
        // The event is posted as sticky, so it is still there when the main screen subscribes.
        EventBus.getDefault().postSticky(CalldoradoEvent.AddNoteEvent())
        assertTrue(openMain().binding.addButtonsView.isFabMenuShown)
        // The handled event is gone from the bus, so the next open leaves the add menu closed.
        assertNull(EventBus.getDefault().getStickyEvent(CalldoradoEvent.AddNoteEvent::class.java))
        assertFalse(openMain().binding.addButtonsView.isFabMenuShown)
    }

    @Test
    fun viewNoteEventOpensThatNotesDetailsOnce() {
        val note = MemoEntity(type = MemoType.Text, title = "Call with Ann", note = "Bring the keys")
        // The note is stored first, so the event names an id the store holds.
        runBlocking { app.memoRepository.addMemo(note) }
        EventBus.getDefault().postSticky(CalldoradoEvent.ViewNoteEvent(note.id))
        openMain()
        val details = nextStartedActivity()!!
        assertEquals(DetailsActivity::class.java.name, details.component?.className)
        // The details screen is built from the started intent, and the test waits for it to show
        // the note's title.
        val screen = Robolectric.buildActivity(DetailsActivity::class.java, details).setup()
        assertTrue(waitUntil { screen.get().binding.tvAddTitle.text == "Call with Ann" })
        // The details screen is closed before the main screen opens again.
        screen.pause().stop().destroy()

        assertNull(EventBus.getDefault().getStickyEvent(CalldoradoEvent.ViewNoteEvent::class.java))
        openMain()
        // Even after a wait of 1000, no activity is started, because the event was used up.
        assertNull(nextStartedActivity(1000))
    }
}
