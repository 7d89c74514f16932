/*
 * Drives the voice note editor: recording, pausing, clearing and saving a take, the microphone
 * permission, and editing a note that already has audio. MediaRecorder writes no audio under
 * Robolectric, so a helper reads the view model's private target file and fills it with bytes,
 * letting the save and delete checks see a real file. State is read both from the record button's
 * icon and from the view model's live data.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addTitle
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.confirm
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.toast
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The resource id the ImageView's current drawable was created from, as Robolectric's shadow
 * records it. The photo tests use it as well.
 */
internal fun ImageView.icon() = shadowOf(drawable).createdFromResId

/** The voice note editor recording through MediaRecorder (Robolectric's writes no audio). */
@RunWith(AppTestRunner::class)
class VoiceNoteTest {
    @Before
    fun setUp() {
        startDevice()
    }

    private fun open(noteId: Long? = null, granted: Boolean = true): AddVoiceNoteActivity {
        // Granting before setup lets the first tap record at once; without the grant, the tap only
        // asks for the permission.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(
            AddVoiceNoteActivity::class.java,
            Intent(app, AddVoiceNoteActivity::class.java).apply { noteId?.let { putExtra("note_id", it) } },
        ).setup().get()
    }

    /**
     * Returns the instance already held in the activity's ViewModelStore, which is the one the
     * screen uses, since setup created it.
     */
    private val AddVoiceNoteActivity.model get() = ViewModelProvider(this)[AddVoiceNoteViewModel::class.java]

    /** The take MediaRecorder writes to; the microphone is the device's part, so the test gives it bytes. */
    private fun AddVoiceNoteActivity.take(): File =
        (AddVoiceNoteViewModel::class.java.getDeclaredField("audioFile").apply { isAccessible = true }.get(model) as File)
            .apply { writeBytes(ByteArray(64) { it.toByte() }) }

    private fun AddVoiceNoteActivity.record(expected: Int) {
        tap(binding.ivRecordingPlayPause)
        // The icon changes only once the state reaches the view, so this waits up to 2 s for it.
        assertTrue(waitUntil(2_000) { binding.ivRecordingPlayPause.icon() == expected })
    }

    @Test
    fun recordPauseResumeAndSaveAVoiceNote() {
        val screen = open()
        val b = screen.binding
        assertEquals(R.drawable.ic_record_button, b.ivRecordingPlayPause.icon())
        screen.record(R.drawable.ic_pause_button)
        assertEquals(RecordState.Playing, screen.model.recordingStateLiveData.value)
        // While recording, the timer must reach one second.
        assertTrue(waitUntil { b.tvRecordingTime.text == "00:01" })

        screen.record(R.drawable.ic_record_button)
        assertEquals(RecordState.Paused, screen.model.recordingStateLiveData.value)
        // While paused, the time must stay the same across a 300 ms wait.
        val paused = screen.model.timeLiveData.value!!
        waitUntil(300) { false }
        assertEquals(paused, screen.model.timeLiveData.value)

        screen.record(R.drawable.ic_pause_button)
        assertTrue(waitUntil { screen.model.timeLiveData.value!! > paused })

        val take = screen.take()
        // Takes are written under the audio folder in filesDir.
        assertTrue(take.path.startsWith(File(app.filesDir, "audio").path))
        screen.addTitle(b.tvAddTitle, "Memo")
        tap(b.btnSave)
        screen.confirm()

        val saved = app.memoRepository.memoBox.all.single()
        assertEquals(listOf<Any?>(MemoType.Voice, "Memo", take.path), listOf(saved.type, saved.title, saved.voicePath))
        // Saving keeps the take file whose path it stores.
        assertTrue(take.exists())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recordAsksPermissionClearResetsSaveNeedsTitleAndTakeCancelDeletesIt() {
        val screen = open(granted = false)
        val b = screen.binding
        tap(b.ivRecordingPlayPause)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Without the grant, the tap only asks for the permission, and the state stays
        // Uninitialized.
        assertEquals(RecordState.Uninitialized, screen.model.recordingStateLiveData.value)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Reporting the grant starts recording without a second tap.
        screen.onRequestPermissionsResult(0, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(waitUntil { b.tvRecordingTime.text == "00:01" })
        assertEquals(R.drawable.ic_pause_button, b.ivRecordingPlayPause.icon())

        val first = screen.take()
        // Clear resets the timer and the icon and deletes the take file.
        tap(b.ivClear)
        assertEquals("00:00", b.tvRecordingTime.text.toString())
        assertEquals(R.drawable.ic_record_button, b.ivRecordingPlayPause.icon())
        assertFalse(first.exists())

        tap(b.btnSave)
        assertEquals(app.getString(R.string.add_title_error), toast())
        screen.addTitle(b.tvAddTitle, "Memo")
        tap(b.btnSave)
        // With a title but no take, the audio check refuses the save, and no confirm dialog opens.
        assertEquals(app.getString(R.string.add_voice_note_audio_error), toast())
        assertTrue(screen.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })

        screen.record(R.drawable.ic_pause_button)
        val second = screen.take()
        // Leaving after confirmation deletes the unsaved take and stores nothing.
        screen.onBackPressed()
        waitUntil(100) { false }
        screen.confirm()
        assertFalse(second.exists())
        assertTrue(screen.isFinishing)
        assertEquals(0, app.memoRepository.memoBox.count())
    }

    @Test
    fun editingKeepsTheStoredAudio() {
        val audio = File(app.filesDir, "stored.mp3").apply { writeText("audio") }
        val note = MemoEntity(type = MemoType.Voice, title = "Old", voicePath = audio.path)
        app.memoRepository.addMemo(note)
        val screen = open(note.id)
        // A stored audio path makes the player visible.
        assertEquals(View.VISIBLE, screen.binding.vPlayer.visibility)
        assertEquals("Old", screen.binding.tvAddTitle.text.toString())

        screen.addTitle(screen.binding.tvAddTitle, "New")
        tap(screen.binding.btnSave)
        screen.confirm()
        val stored = app.memoRepository.loadMemo(note.id)!!
        // Only the title changes; the stored path and its file stay.
        assertEquals(listOf("New", audio.path), listOf(stored.title, stored.voicePath))
        assertTrue(audio.exists())
        assertTrue(screen.isFinishing)
    }
}
