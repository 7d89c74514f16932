/*
 * Drives the voice-to-text editor, whose mic starts the system speech recognizer for a result and
 * appends what it returns to the content. The recognizer is answered by hand through Robolectric's
 * records of started activities. The tests cover saving, editing, the permission, an empty answer,
 * a missing recognizer, and which change event is posted.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.PostedEvents
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addTitle
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.confirm
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.toast
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The voice-to-text editor and the device's speech recognizer activity. */
@RunWith(AppTestRunner::class)
class VoiceToTextTest {
    private lateinit var events: PostedEvents

    @Before
    fun setUp() {
        startDevice()
        events = PostedEvents()
    }

    private fun open(noteId: Long? = null, granted: Boolean = true): AddVoiceToTextActivity {
        // Granting before setup lets the mic start the recognizer straight away.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(
            AddVoiceToTextActivity::class.java,
            Intent(app, AddVoiceToTextActivity::class.java).apply { noteId?.let { putExtra("note_id", it) } },
        ).setup().get()
    }

    /** Taps the mic and answers the recognizer the screen started with [results]. */
    private fun AddVoiceToTextActivity.speak(vararg results: String) {
        tap(binding.ivPlay)
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*results)))
        // Runs main-thread work after the reply so the appended text is in the field.
        idleMain()
    }

    @Test
    fun spokenTextIsAppendedAndSavedAsASpeechToTextNote() {
        val screen = open()
        screen.binding.edtContent.setText("Buy")
        // Two candidates are offered, and only the first is appended after a space, so "Buy" and
        // "bread" give "Buy bread".
        screen.speak("bread", "bred")
        assertEquals("Buy bread", screen.binding.edtContent.text.toString())

        screen.addTitle(screen.binding.tvAddTitle, "List")
        tap(screen.binding.btnSave)
        screen.confirm()
        val saved = app.memoRepository.memoBox.all.single()
        // The note is saved as SpeechToText, and one MemoEntityAdded is posted.
        assertEquals(listOf<Any>(MemoType.SpeechToText, "List", "Buy bread"), listOf(saved.type, saved.title, saved.note))
        assertTrue(events.of<MemoEntityChangeEvent>().single() is MemoEntityChangeEvent.MemoEntityAdded)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionRecognizerAndResultBranches() {
        var screen = open(granted = false)
        tap(screen.binding.ivPlay)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        // Drains every start-for-result request made so far. None may be the recognizer while the
        // permission is missing.
        val started = generateSequence { shadowOf(screen).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertFalse(RecognizerIntent.ACTION_RECOGNIZE_SPEECH in started)

        screen = open()
        // An empty result list shows no_result and leaves the content as it was.
        screen.speak()
        assertEquals(app.getString(R.string.no_result), toast())
        assertEquals("", screen.binding.edtContent.text.toString())
        screen.binding.edtContent.setText("text")
        tap(screen.binding.btnSave)
        assertEquals(app.getString(R.string.add_title_error), toast())
        screen.addTitle(screen.binding.tvAddTitle, "T")
        // Clear empties the content, so the save is refused as empty.
        tap(screen.binding.ivClear)
        tap(screen.binding.btnSave)
        assertEquals(app.getString(R.string.add_voice_to_text_note_content_empty), toast())
        tap(screen.binding.btnCancel)
        screen.confirm()
        assertTrue(screen.isFinishing)
        assertEquals(0, app.memoRepository.memoBox.count())

        // With activity checks on, starting an intent that no activity resolves fails, and the mic
        // answers that with a toast.
        shadowOf(app).checkActivities(true) // a device with no speech recognizer
        tap(open().binding.ivPlay)
        assertEquals(app.getString(R.string.speech_to_text_not_supported), toast())
    }

    @Test
    fun editingUpdatesTheNoteAndPostsOnlyAnUpdate() {
        val note = MemoEntity(type = MemoType.SpeechToText, title = "Talk", note = "hello")
        app.memoRepository.addMemo(note)
        val screen = open(note.id)
        assertEquals("hello", screen.binding.edtContent.text.toString())
        // "hello" and "world" become "hello world" through the same append.
        screen.speak("world")
        tap(screen.binding.btnSave)
        screen.confirm()
        assertEquals("hello world", app.memoRepository.loadMemo(note.id)!!.note)
        // There is still one note, edited in place, and only an update event is posted.
        assertEquals(1, app.memoRepository.memoBox.count())
        assertEquals(note.id, (events.of<MemoEntityChangeEvent>().single() as MemoEntityChangeEvent.MemoEntityUpdated).id)
    }
}
