/*
 * Tests for the main list and the helpers that DetailsTest also uses. Notes are stored through
 * app.memoRepository. A list that is already open reloads only after a MemoEntityAdded or
 * MemoEntityUpdated event is posted. Checks on the list poll with waitUntil, because loading
 * happens in the background. Rows are found by title through adapter positions, and those
 * positions also count the blank ad rows. The tests cover the filter menu, reloads, each row's
 * popup menu, the add menu with its camera-permission path, and the results that come back from
 * the camera.
 */
package com.dortazo.pro.audionotes.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.buySubscription
import com.dortazo.pro.audionotes.closeOpened
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.nextStartedActivity
import com.dortazo.pro.audionotes.open
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteActivity
import com.dortazo.pro.audionotes.ui.add_photo_note.CameraActivity
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextActivity
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.event.MemoEntityChangeEvent
import com.dortazo.pro.audionotes.util.MyFileUtil
import com.dortazo.pro.audionotes.waitUntil
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The note text is the title plus " note", so sharing the note titled "text" gives "text\ntext
 * note". Without a time, a note gets the current time, which puts it above notes given small
 * times.
 */
internal fun note(type: MemoType, title: String, time: Long = System.currentTimeMillis(), photos: List<String> = listOf()) =
    MemoEntity(type = type, title = title, note = "$title note", photosPath = photos, createdTime = time)

/** The row at [position], scrolled to and laid out. */
internal fun RecyclerView.rowAt(position: Int): View {
    // The list scrolls first, so the row is laid out, and the test waits until a view holder
    // exists at that adapter position.
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The row of the note titled [title]. */
internal fun MainActivity.row(title: String) = binding.rvNotes.rowAt(adapter.currentList.indexOfFirst { it.title == title })

/** The notes the list shows; its ad rows are blank placeholder entries (every note here has a title). */
internal val MainActivity.shownTitles
    get() = adapter.currentList.map { it.title }.filter { it.isNotEmpty() }

internal fun MainActivity.assertShows(titleId: Int, vararg titles: String) {
    // The test waits first and then asserts, so a timeout fails with both lists shown.
    waitUntil { shownTitles == titles.toList() }
    assertEquals(titles.toList(), shownTitles)
    assertEquals(getString(titleId), binding.toolBar.title)
}

/**
 * Opens the list as a free user once its native ad is in, then adds [notes] as the editors do: stored, then MemoEntityAdded posted.
 */
internal fun openMainWith(vararg notes: MemoEntity): MainActivity {
    val main = open(MainActivity::class.java)
    // The native ad is in place before any note is added, so its arrival does not race the loading
    // of the notes.
    assertTrue(waitUntil { main.adapter.nativeAd != null })
    notes.forEach { app.memoRepository.addMemo(it) }
    EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityAdded())
    // Returns once at least one note title is shown.
    assertTrue(waitUntil { main.shownTitles.isNotEmpty() })
    return main
}

/** The main list, its note menu and its add menu: MainActivity as the app opens it, over the real store, ViewModel and EventBus. */
@RunWith(AppTestRunner::class)
class MainListTest {
    @Before
    fun setUp() {
        startDevice()
    }

    @After
    fun tearDown() = closeOpened()

    /** Taps the row's ⋮ and picks [itemId] of the popup menu it shows. */
    private fun MainActivity.pickFromRowMenu(title: String, itemId: Int) {
        // Tapping the row's more icon shows a popup; idleMain lets it appear before the test reads
        // the latest popup window.
        row(title).findViewById<View>(R.id.ivMore).performClick()
        idleMain()
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // The menu entry is found by item id rather than by position. first throws if the menu has
        // no such item.
        list.performItemClick(null, (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }, 0)
        idleMain()
    }

    /**
     * performIdentifierAction returns true only if the item was handled, so a missing filter item
     * fails the test.
     */
    private fun MainActivity.filter(itemId: Int) = assertTrue(binding.toolBar.menu.performIdentifierAction(itemId, 0))

    /** As a premium user (no native ads), so the notes stored before opening load with nothing racing them. */
    @Test
    fun listShowsNewestFirstFiltersByTypeAndPutsAnAddedNoteOnTop() {
        // There is one note per type, titled with the type's name and given times 1 to 4 in
        // declaration order. Newest-first is therefore values() reversed: Photo, Text,
        // SpeechToText, Voice.
        MemoType.values().forEachIndexed { i, type -> app.memoRepository.addMemo(note(type, type.name, i + 1L)) }
        // A stored Text filter makes the list open showing only "Text", under the text_notes
        // title.
        app.adManager.preferences.setMemoType(MemoType.Text)
        buySubscription()
        // The test waits until premium is active before opening, so the premium item is hidden
        // from the start.
        assertTrue(waitUntil { app.billingManager.isPremiumFlow.value })
        val main = open(MainActivity::class.java)
        main.assertShows(R.string.text_notes, "Text")
        assertFalse(main.binding.toolBar.menu.findItem(R.id.menu_premium).isVisible)

        // Each filter is checked against the reversed types kept by that filter. The list ends
        // with all notes again, which checks that a single type can be left.
        for ((itemId, type, titleId) in listOf(
            Triple(R.id.menu_all_notes, null, R.string.all_notes),
            Triple(R.id.menu_voice_notes, MemoType.Voice, R.string.voice_notes),
            Triple(R.id.menu_voice_to_text_notes, MemoType.SpeechToText, R.string.voice_to_text_notes),
            Triple(R.id.menu_text_notes, MemoType.Text, R.string.text_notes),
            Triple(R.id.menu_photo_notes, MemoType.Photo, R.string.photo_notes),
            Triple(R.id.menu_all_notes, null, R.string.all_notes),
        )) {
            main.filter(itemId)
            main.assertShows(titleId, *MemoType.values().reversed().filter { type == null || it == type }.map { it.name }.toTypedArray())
        }

        // "new" has the current time, so it comes above the notes timed 1 to 4 in the all-notes
        // view left by the loop.
        app.memoRepository.addMemo(note(MemoType.Text, "new"))
        EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityAdded())
        main.assertShows(R.string.all_notes, "new", "Photo", "Text", "SpeechToText", "Voice")
    }

    @Test
    fun reloadsKeepTheChosenFilterAndFreeUsersSeeThePremiumItem() {
        // This note object is kept, so the same id can be updated later.
        val voice = note(MemoType.Voice, "voice", 1)
        val main = openMainWith(voice, note(MemoType.Text, "text", 2))
        assertTrue(main.binding.toolBar.menu.findItem(R.id.menu_premium).isVisible)
        main.filter(R.id.menu_voice_notes)
        main.assertShows(R.string.voice_notes, "voice")

        // The reload keeps the voice filter: the added text note stays hidden and only the edited
        // title shows.
        app.memoRepository.addMemo(note(MemoType.Text, "new text"))
        app.memoRepository.updateMemo(voice.apply { title = "voice edited" })
        EventBus.getDefault().post(MemoEntityChangeEvent.MemoEntityUpdated(voice.id))
        main.assertShows(R.string.voice_notes, "voice edited")
    }

    @Test
    fun noteMenuEditsSharesAndDeletesAfterAsking() {
        // Each file holds its own name as text, so the shared streams can be matched to the files.
        val photos = listOf("a.png", "b.png").map { File(MyFileUtil.getPhotoFolder(app), it).apply { writeText(it) }.path }
        val photo = note(MemoType.Photo, "photo", 1, photos)
        val main = openMainWith(photo, note(MemoType.Text, "text", 2))
        main.assertShows(R.string.all_notes, "text", "photo")

        // Edit on a photo note opens AddPhotoNoteActivity with the note's id.
        main.pickFromRowMenu("photo", R.id.menu_edit)
        val edit = nextStartedActivity()!!
        assertEquals(AddPhotoNoteActivity::class.java.name, edit.component?.className)
        assertEquals(photo.id, edit.getLongExtra("note_id", -1))

        main.pickFromRowMenu("photo", R.id.menu_share)
        // The share goes through a chooser; the real share intent sits inside it under
        // EXTRA_INTENT.
        val shared = nextStartedActivity()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        val uris = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The photos are shared as content URIs of the app's file provider, and reading them back
        // through the content resolver gives each file's text.
        assertEquals(listOf("a.png", "b.png"), uris.map { app.contentResolver.openInputStream(it)!!.reader().readText() })
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.dortazo.pro.audionotes.fileprovider" })

        main.pickFromRowMenu("text", R.id.menu_share)
        val text = nextStartedActivity()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A text note is shared as its title, a line break, and its note text.
        assertEquals("text\ntext note", text.getStringExtra(Intent.EXTRA_TEXT))

        main.pickFromRowMenu("photo", R.id.menu_delete)
        // The keep answer leaves the note both in the store and in the list.
        answerDelete(main, R.id.btnPreferToEdit)
        assertNotNull(app.memoRepository.loadMemo(photo.id))
        main.assertShows(R.string.all_notes, "text", "photo")

        // The row is taken before the delete, so the test can tap it while it is leaving.
        val removedRow = main.row("photo")
        main.pickFromRowMenu("photo", R.id.menu_delete)
        answerDelete(main, R.id.btnSubmit)
        assertNull(app.memoRepository.loadMemo(photo.id))
        main.assertShows(R.string.all_notes, "text")
        removedRow.performClick() // a tap on the row on its way out opens nothing
        assertNull(shadowOf(app).nextStartedActivity)
        // The note's photo files are removed too, some time after the delete.
        assertTrue(waitUntil { photos.none { File(it).exists() } })
    }

    private fun answerDelete(main: MainActivity, button: Int) {
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertEquals(main.getString(R.string.dialog_delete_note), dialog.binding.tvTitle.text)
        Thread.sleep(700) // the dialog ignores a tap within 600 ms of the one before
        dialog.binding.root.findViewById<View>(button).performClick()
        idleMain()
    }

    @Test
    fun editOpensTheEditorOfEachNoteType() {
        // Photo notes are left out here, because their editor is checked in
        // noteMenuEditsSharesAndDeletesAfterAsking.
        val editors = mapOf(
            MemoType.Voice to AddVoiceNoteActivity::class.java,
            MemoType.SpeechToText to AddVoiceToTextActivity::class.java,
            MemoType.Text to AddTextNoteActivity::class.java,
        )
        // All three notes get the current time; each one is found by title, so their order does
        // not matter.
        val notes = editors.keys.map { note(it, it.name) }
        val main = openMainWith(*notes.toTypedArray())
        for (note in notes) {
            main.pickFromRowMenu(note.title, R.id.menu_edit)
            val intent = nextStartedActivity()!!
            assertEquals(editors[note.type]!!.name, intent.component?.className)
            assertEquals(note.id, intent.getLongExtra("note_id", -1))
        }
    }

    @Test
    fun addMenuOpensEachEditorAndThePhotoEditorAfterTheCamera() {
        val main = open(MainActivity::class.java)
        val fabs = main.binding.addButtonsView
        val menu = fabs.findViewById<View>(R.id.groupFabMenu)
        val fab = fabs.findViewById<View>(R.id.fabAdd)
        // The add menu starts hidden and the add button toggles it.
        assertEquals(View.GONE, menu.visibility)
        fab.performClick()
        assertEquals(View.VISIBLE, menu.visibility)
        fab.performClick()
        assertEquals(View.GONE, menu.visibility)
        fab.performClick()
        // Back while the menu is open only closes the menu; the screen stays open.
        main.onBackPressed()
        assertEquals(View.GONE, menu.visibility)
        assertFalse(main.isFinishing)

        // Each add action starts its editor and closes the menu, so the button is tapped again on
        // every pass.
        for ((button, editor) in listOf(
            R.id.fabAddVoiceNote to AddVoiceNoteActivity::class.java,
            R.id.tvVoiceToText to AddVoiceToTextActivity::class.java,
            R.id.fabAddTextNote to AddTextNoteActivity::class.java,
        )) {
            fab.performClick()
            fabs.findViewById<View>(button).performClick()
            assertEquals(editor.name, nextStartedActivity()?.component?.className)
            assertEquals(View.GONE, menu.visibility)
        }

        fab.performClick()
        fabs.findViewById<View>(R.id.fabAddPhotoNote).performClick()
        // The photo action first asks for permissions, and CAMERA must be among them.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        shadowOf(app).clearNextStartedActivities() // the system's permission dialog
        // IntArray fills with zeros, which is PERMISSION_GRANTED, so this reports every permission
        // as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The camera is started for a result, and it also shows up as the next started activity.
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        assertEquals(CameraActivity::class.java.name, nextStartedActivity()?.component?.className)

        val paths = arrayListOf("/photo/a.png", "/photo/b.png")
        // A camera result with paths under LIST_PHOTO_KEY opens the photo editor with the same
        // paths under "list_photo".
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(CameraActivity.LIST_PHOTO_KEY, paths))
        val add = nextStartedActivity()!!
        assertEquals(AddPhotoNoteActivity::class.java.name, add.component?.className)
        assertEquals(paths, add.getStringArrayListExtra("list_photo"))

        // With the menu closed, back finishes the main screen.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun photoActionAnswersADenialAndOpensNothingWithoutPhotos() {
        val main = open(MainActivity::class.java)
        val photoAction = main.binding.addButtonsView.findViewById<View>(R.id.tvPhotoNote)
        // The permissions are denied, with the rationale flag set for each one. A denial shows the
        // permission_message toast either way.
        fun tapPhotoAndDeny(rationale: Boolean) {
            photoAction.performClick()
            val asked = shadowOf(main).lastRequestedPermission
            asked.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            shadowOf(app).clearNextStartedActivities() // the system's permission dialog
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PERMISSION_DENIED })
            assertEquals(main.getString(R.string.permission_message), ShadowToast.getTextOfLatestToast())
        }
        tapPhotoAndDeny(rationale = true)
        // When a rationale may be shown, a denial starts nothing. When it may not, a denial opens
        // the app-details settings for this package.
        assertNull(nextStartedActivity(500))
        tapPhotoAndDeny(rationale = false)
        val settings = nextStartedActivity()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // Once the permissions are granted, tapping the photo action starts the camera directly,
        // without asking again.
        shadowOf(app).grantPermissions(*shadowOf(main).lastRequestedPermission.requestedPermissions)
        photoAction.performClick()
        val camera = nextStartedActivity()!!
        assertEquals(CameraActivity::class.java.name, camera.component?.className)
        // A cancelled result, an OK result with no data, and an OK result with no photo list all
        // leave the photo editor unopened.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, Intent().putStringArrayListExtra("list_photo", arrayListOf("/a.png")))
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, Intent())
        assertNull(nextStartedActivity(500))
    }
}
