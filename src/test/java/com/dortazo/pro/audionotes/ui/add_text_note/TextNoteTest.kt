/*
 * Drives the text note editor through its title and location dialogs, its content field, saving
 * with confirmation, and cancelling. The tests check what is stored and which change event is
 * posted. Each test makes a new PostedEvents in setUp and reads the change events collected from
 * it.
 */
package com.dortazo.pro.audionotes.ui.add_text_note

import android.content.Intent
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.PostedEvents
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addTitle
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.confirm
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.dialog
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.toast
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment
import com.dortazo.pro.audionotes.ui.add_title.AddTitleDialogFragment
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The text note editor. */
@RunWith(AppTestRunner::class)
class TextNoteTest {
    private lateinit var events: PostedEvents

    @Before
    fun setUp() {
        startDevice()
        events = PostedEvents()
    }

    /**
     * With note_id the screen edits that stored note; without it, the screen starts a new one.
     */
    private fun open(noteId: Long? = null) = Robolectric.buildActivity(
        AddTextNoteActivity::class.java,
        Intent(app, AddTextNoteActivity::class.java).apply { noteId?.let { putExtra("note_id", it) } },
    ).setup().get()

    @Test
    fun titleLocationAndContentAreSavedAsATextNote() {
        // This stored note's location is what the location dialog later offers as a suggestion.
        app.memoRepository.addMemo(MemoEntity(title = "earlier", location = "Harbour"))
        val screen = open()
        val b = screen.binding

        tap(b.tvAddTitle)
        // An empty title is refused with a toast, and the dialog stays open for the next try.
        tap(screen.dialog<AddTitleDialogFragment>().binding.btnAddTitle)
        assertEquals(app.getString(R.string.add_title_error), toast())
        // Padding is trimmed: "  Shopping " shows as "Shopping".
        screen.dialog<AddTitleDialogFragment>().binding.run { edtTitle.setText("  Shopping "); tap(btnAddTitle) }
        assertEquals("Shopping", b.tvAddTitle.text.toString())

        tap(b.tvAddLocation)
        val location = screen.dialog<AddLocationDialogFragment>().binding
        tap(location.btnAddLocation)
        assertEquals(app.getString(R.string.add_location_error), toast())
        // Suggestions load asynchronously, so this waits until the one stored location reaches the
        // adapter.
        assertTrue(waitUntil { location.edtName.adapter?.count == 1 })
        assertEquals("Harbour", location.edtName.adapter.getItem(0))
        location.edtName.setText("Market")
        location.edtLocationNote.setText("north gate")
        tap(location.btnAddLocation)
        assertEquals("Market", b.tvAddLocation.text.toString())

        b.edtContent.setText("milk, eggs")
        tap(b.btnSave)
        screen.confirm()

        // The note is picked by title because the earlier note is stored too.
        val saved = app.memoRepository.memoBox.all.single { it.title == "Shopping" }
        assertEquals(MemoType.Text, saved.type)
        assertEquals(listOf("Market", "north gate", "milk, eggs"), listOf(saved.location, saved.locationNote, saved.note))
        // A new note posts exactly one MemoEntityAdded.
        assertTrue(events.of<MemoEntityChangeEvent>().single() is MemoEntityChangeEvent.MemoEntityAdded)
        assertEquals(app.getString(R.string.add_note_success), toast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun saveNeedsTitleAndContentAndCancelAsksBeforeLeaving() {
        val screen = open()
        val b = screen.binding
        b.edtContent.setText("text")
        // The title is checked before the content, and a refused save opens no confirm dialog.
        tap(b.btnSave)
        assertEquals(app.getString(R.string.add_title_error), toast())
        assertTrue(screen.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })

        screen.addTitle(b.tvAddTitle, "Title")
        // Blank content counts as empty, and the message shares its string with the voice-to-text
        // editor.
        b.edtContent.setText("   ")
        tap(b.btnSave)
        assertEquals(app.getString(R.string.add_voice_to_text_note_content_empty), toast())

        // Declining the cancel confirmation keeps the screen open. Back asks the same question,
        // and accepting finishes without storing or posting anything.
        tap(b.btnCancel)
        screen.confirm(yes = false)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        // Runs pending main-thread work so the dialog exists before it is answered.
        idleMain()
        screen.confirm()
        assertTrue(screen.isFinishing)
        assertEquals(0, app.memoRepository.memoBox.count())
        assertTrue(events.of<MemoEntityChangeEvent>().isEmpty())
    }

    @Test
    fun editingUpdatesTheStoredNote() {
        val note = MemoEntity(type = MemoType.Text, title = "Plan", note = "old", location = "Home", locationNote = "desk")
        app.memoRepository.addMemo(note)
        val screen = open(note.id)
        val b = screen.binding
        // Title, location and content are filled from the stored note.
        assertEquals(listOf("Plan", "Home", "old"), listOf(b.tvAddTitle, b.tvAddLocation, b.edtContent).map { it.text.toString() })

        b.edtContent.setText("new")
        tap(b.btnSave)
        screen.confirm()

        val stored = app.memoRepository.memoBox.all.single()
        // The same id is updated in place, and locationNote, which is not edited here, keeps its
        // stored value.
        assertEquals(listOf(note.id, "Plan", "Home", "desk", "new"), listOf(stored.id, stored.title, stored.location, stored.locationNote, stored.note))
        // Editing posts one MemoEntityUpdated carrying the note's id, and no add event.
        assertEquals(note.id, (events.of<MemoEntityChangeEvent>().single() as MemoEntityChangeEvent.MemoEntityUpdated).id)
        assertTrue(screen.isFinishing)
    }
}
