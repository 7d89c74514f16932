/*
 * Tests for the details screen and the photo detail screen, reached the way a user reaches them.
 * openMainWith stores the notes and shows them in the main list. Tapping a row starts the next
 * screen, and the test opens that screen from the intent that was started, so every screen is
 * checked against what its caller really sends. A screen that is already open picks up changes
 * from the repository once a MemoEntityUpdated event for that note's id is posted on the default
 * EventBus.
 */
package com.dortazo.pro.audionotes.ui.details

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.main.openMainWith
import com.dortazo.pro.audionotes.ui.main.row
import com.dortazo.pro.audionotes.ui.main.rowAt
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.util.MyFileUtil
import com.dortazo.pro.audionotes.waitUntil
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Details and photo detail, opened from the main list's rows as a user opens them. */
@RunWith(AppTestRunner::class)
class DetailsTest {
    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    /** Taps the note's row in the list and opens the screen the tap started. */
    private fun openFromList(main: MainActivity, title: String): DetailsActivity {
        // The tap must start DetailsActivity; the assertion fails before any other screen could be
        // opened by mistake.
        main.row(title).performClick()
        val intent = nextStartedActivity()!!
        assertEquals(DetailsActivity::class.java.name, intent.component?.className)
        return open(DetailsActivity::class.java, intent)
    }

    @Test
    fun detailsShowTheNoteOpenItsEditorAndReloadOnUpdate() {
        // A text note with both a location and a location note, so that both parts of the location
        // line are shown.
        val memo = MemoEntity(type = MemoType.Text, title = "Shopping", note = "milk", location = "Park", locationNote = "bench")
        val details = openFromList(openMainWith(memo), "Shopping")
        with(details.binding) {
            assertEquals("Shopping", toolBar.title)
            assertEquals("Shopping", tvAddTitle.text.toString())
            // The location line is the location, a line break, and the location note in
            // parentheses. Once the location note is emptied, only "Park" is left.
            assertEquals("Park\n(bench)", tvAddLocation.text.toString())
            assertEquals("milk", tvContent.text.toString())
            // A text note hides both the photo list and the player.
            assertEquals(View.GONE, rvPhotos.visibility)
            assertEquals(View.GONE, vPlayer.visibility)
        }

        assertTrue(details.binding.toolBar.menu.performIdentifierAction(R.id.menu_edit, 0))
        val edit = nextStartedActivity()!!
        assertEquals(AddTextNoteActivity::class.java.name, edit.component?.className)
        // The editor gets the note's id under "note_id". The default of -1 makes a missing extra
        // fail the test.
        assertEquals(memo.id, edit.getLongExtra("note_id", -1))

        // The store is changed first, then the event is posted with the note's id. idleMain lets
        // the screen's reload run before the checks.
        app.memoRepository.updateMemo(memo.apply { title = "Groceries"; note = "eggs"; locationNote = "" })
        EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityUpdated(memo.id))
        idleMain()
        with(details.binding) {
            assertEquals("Groceries", toolBar.title)
            assertEquals("Groceries", tvAddTitle.text.toString())
            assertEquals("Park", tvAddLocation.text.toString())
            assertEquals("eggs", tvContent.text.toString())
        }
    }

    @Test
    fun photoNoteShowsItsPhotosWhichOpenLargeAndVoiceNoteItsPlayer() {
        // Two real 8x8 PNG files are written into the photo folder, so the large view has images
        // it can decode.
        val photos = listOf("a.png", "b.png").map { name ->
            File(MyFileUtil.getPhotoFolder(app), name).apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val main = openMainWith(
            MemoEntity(type = MemoType.Photo, title = "photo", photosPath = photos, createdTime = 1),
            MemoEntity(type = MemoType.Voice, title = "voice", note = "unused", voicePath = "/audio/v.mp3", createdTime = 2),
        )
        val photo = openFromList(main, "photo").binding
        assertEquals(View.VISIBLE, photo.rvPhotos.visibility)
        assertEquals(View.GONE, photo.vPlayer.visibility)
        assertEquals(2, photo.rvPhotos.adapter!!.itemCount)
        // Tapping the second photo passes that photo's path to PhotoDetailActivity under
        // "photo_path".
        photo.rvPhotos.rowAt(1).performClick()
        val large = nextStartedActivity()!!
        assertEquals(PhotoDetailActivity::class.java.name, large.component?.className)
        assertEquals(photos[1], large.getStringExtra("photo_path"))
        val photoDetail = open(PhotoDetailActivity::class.java, large)
        // The image arrives some time after the screen opens, so the drawable is polled for until
        // it is set.
        assertTrue(waitUntil { photoDetail.binding.ivPhoto.drawable != null })

        val voice = openFromList(main, "voice").binding
        assertEquals(View.VISIBLE, voice.vPlayer.visibility)
        assertEquals(View.GONE, voice.tvContent.visibility)
        assertEquals(View.GONE, voice.rvPhotos.visibility)
    }

    @Test
    fun withoutANoteIdOrPhotoPathTheScreensClose() {
        // Opened without a "note_id" or "photo_path" extra, each screen is finishing as soon as it
        // opens.
        assertTrue(open(DetailsActivity::class.java, Intent(app, DetailsActivity::class.java)).isFinishing)
        assertTrue(open(PhotoDetailActivity::class.java, Intent(app, PhotoDetailActivity::class.java)).isFinishing)
    }
}
