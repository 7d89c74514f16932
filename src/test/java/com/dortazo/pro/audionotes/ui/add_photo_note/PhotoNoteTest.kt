/*
 * Drives the photo note editor and the camera screen under Robolectric. The editor takes photo
 * paths from its intent, from a stored note or from the camera screen's result, lists them after
 * an add tile, and on save stores them in one note while deleting files that were dropped. Helpers
 * open the editor, wait for the list to settle, and answer the camera request with a file. Camera
 * engine events are delivered by calling CameraView's private callbacks directly.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.addTitle
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.confirm
import com.dortazo.pro.audionotes.databinding.ItemAddPhotoBinding
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.tap
import com.dortazo.pro.audionotes.toast
import com.dortazo.pro.audionotes.ui.add_voice_note.icon
import com.dortazo.pro.audionotes.ui.choose_photo.ui.MatisseActivity
import com.dortazo.pro.audionotes.ui.dialog_confirm.ConfirmDialogFragment
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.util.MyFileUtil
import com.dortazo.pro.audionotes.waitUntil
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.PictureFormat
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The photo note editor fed by the camera screen's result, and the camera screen. */
@RunWith(AppTestRunner::class)
class PhotoNoteTest {
    @Before
    fun setUp() {
        startDevice()
    }

    /**
     * Writes three bytes so the file exists in the folder the screens use for photos.
     */
    private fun photo(name: String) = File(MyFileUtil.getPhotoFolder(app), name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /** [rotated]: the screen is made again (a rotation) over the same view model. */
    private fun open(photos: List<File>? = null, noteId: Long? = null, rotated: Boolean = false) = Robolectric.buildActivity(
        AddPhotoNoteActivity::class.java,
        Intent(app, AddPhotoNoteActivity::class.java).apply {
            // Both extras are optional: photos passed here count as unsaved, so leaving deletes
            // them, and a note id loads that note for editing.
            photos?.let { putStringArrayListExtra("list_photo", ArrayList(it.map(File::getPath))) }
            noteId?.let { putExtra("note_id", it) }
        },
    ).setup().apply { if (rotated) recreate() }.get()

    /** The rows the photo list shows, once laid out: the add tile ("") first, then the photos. */
    private fun AddPhotoNoteActivity.rows(vararg photos: File): List<View> {
        // For rows(a, b) the expected list is "", a.path, b.path. Each pass idles the main looper
        // for 20 ms until the adapter's list equals it, so the asynchronous diff has landed before
        // any view is read.
        val expected = listOf("") + photos.map(File::getPath)
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); photoAdapter.currentList == expected })
        return expected.indices.map { binding.rclvPhoto.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun AddPhotoNoteActivity.remove(row: View) = tap(ItemAddPhotoBinding.bind(row).ivDelete)

    /** The add tile opens the camera screen; it answers with [taken]. */
    private fun AddPhotoNoteActivity.takePhoto(tile: View, taken: File) {
        assertNull(tile.findViewById(R.id.ivDelete)) // the add tile, not a photo
        tap(tile)
        // The tap must have started the camera for a result. This takes that request so the reply
        // below is matched to it.
        val camera = shadowOf(this).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        shadowOf(this).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(CameraActivity.LIST_PHOTO_KEY, arrayListOf(taken.path)))
    }

    private fun AddPhotoNoteActivity.save() {
        // Save opens a confirm dialog, and the screen finishes only after it is confirmed.
        tap(binding.btnSave)
        confirm()
        assertTrue(isFinishing)
    }

    @Test
    fun cameraPhotosAreListedAfterTheAddTileAndSavedInANote() {
        val a = photo("a.png")
        val b = photo("b.png")
        // The rotated screen must still show a, so the list has to survive recreation in the view
        // model.
        val screen = open(listOf(a), rotated = true)
        tap(screen.rows(a)[1])
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoDetailActivity::class.java.name, detail.component?.className)
        // The detail screen receives the photo path as its only extra, whatever its key.
        assertEquals(a.path, detail.extras!!.run { getString(keySet().single()) })
        screen.takePhoto(screen.rows(a)[0], b)
        // Row 1 is a, the first photo after the add tile. Its view is kept for the tap below.
        val removed = screen.rows(a, b)[1]
        screen.remove(removed)
        screen.rows(b)
        // Clears the earlier detail start so the check below sees only what the stale tap starts.
        shadowOf(screen).clearNextStartedActivities()
        tap(removed) // a tap on the tile on its way out opens nothing
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.addTitle(screen.binding.tvAddTitle, "Trip")
        // The spaces around the content are trimmed before storing, as the check on note shows.
        screen.binding.edtContent.setText(" beach ")
        screen.save()

        val saved = app.memoRepository.memoBox.all.single()
        assertEquals(listOf<Any>(MemoType.Photo, "Trip", "beach", listOf(b.path)), listOf(saved.type, saved.title, saved.note, saved.photosPath))
        // a was dropped from the list, so saving deletes its file, possibly after save returns,
        // while b is kept.
        assertTrue(waitUntil { !a.exists() })
        assertTrue(b.exists())
    }

    @Test
    fun lastPhotoStaysSaveNeedsTitleAndPhotoCancelDeletesUnsavedPhotos() {
        val a = photo("a.png")
        val screen = open(listOf(a))
        // Removing the only photo is refused with a toast, and the list still holds a.
        screen.remove(screen.rows(a)[1])
        assertEquals(app.getString(R.string.check_remove_message), toast())
        screen.rows(a)
        tap(screen.binding.btnSave)
        assertEquals(app.getString(R.string.add_title_error), toast())

        // A second screen with no photos: a title alone is not enough to save, and no confirm
        // dialog opens.
        val empty = open()
        empty.addTitle(empty.binding.tvAddTitle, "Nothing")
        tap(empty.binding.btnSave)
        assertEquals(app.getString(R.string.add_photo_error), toast())
        assertTrue(empty.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })

        // Back asks before leaving. The pause lets the dialog appear before confirm answers it.
        screen.onBackPressed()
        waitUntil(100) { false }
        screen.confirm()
        assertTrue(screen.isFinishing)
        // a came in through the intent and was never saved, so leaving deletes it and stores no
        // note.
        assertTrue(waitUntil { !a.exists() })
        assertEquals(0, app.memoRepository.memoBox.count())
    }

    @Test
    fun editingKeepsListedPhotosAndDeletesRemovedOnes() {
        val (a, b, c) = listOf(photo("a.png"), photo("b.png"), photo("c.png"))
        val note = MemoEntity(type = MemoType.Photo, title = "Album", note = "old", photosPath = listOf(a.path, b.path))
        app.memoRepository.addMemo(note)
        // Opening by note id loads a, b and the content, and the rotation must keep them.
        val screen = open(noteId = note.id, rotated = true)
        assertEquals("old", screen.binding.edtContent.text.toString())
        screen.takePhoto(screen.rows(a, b)[0], c)
        screen.remove(screen.rows(a, b, c)[1])
        screen.rows(b, c)
        screen.binding.edtContent.setText("new")
        screen.save()

        val stored = app.memoRepository.loadMemo(note.id)!!
        // a was in the stored note but is removed here, so its file is deleted; the new c is
        // stored after b in list order.
        assertEquals(listOf(listOf(b.path, c.path), "new"), listOf(stored.photosPath, stored.note))
        assertTrue(waitUntil { !a.exists() })
        assertTrue(b.exists() && c.exists())
    }

    private fun openCamera(): CameraActivity {
        // The permission is granted before setup, so opening does not ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup().get()
    }

    /** What the camera engine reports to the view (the device's part): CameraView's own engine callbacks. */
    private fun CameraView.engineReports(event: String, arg: Any) {
        // Reads CameraView's private callback object and calls its method named by event, as the
        // engine would, then waits 200 ms for the view to react.
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(this)
        callbacks.javaClass.methods.single { it.name == event }.apply { isAccessible = true }.invoke(callbacks, arg)
        waitUntil(200) { false }
    }

    /**
     * Camera options whose supported flash modes are exactly those given; with none, no flash is
     * supported.
     */
    private fun options(vararg flash: Flash) = object : CameraOptions() { init { supportedFlash.addAll(flash) } }

    @Test
    fun cameraFlashFlipAndCapture() {
        val screen = openCamera()
        val b = screen.binding
        // Flash toggles between TORCH and OFF, and the button's icon follows it.
        tap(b.btnFlash)
        assertEquals(Flash.TORCH, b.cameraView.flash)
        assertEquals(R.drawable.ic_flash_on, b.btnFlash.icon())
        tap(b.btnFlash)
        assertEquals(Flash.OFF, b.cameraView.flash)
        assertEquals(R.drawable.ic_flash_off, b.btnFlash.icon())
        // With no supported flash the button hides; with OFF and TORCH supported it shows again.
        b.cameraView.engineReports("dispatchOnCameraOpened", options())
        assertEquals(View.GONE, b.btnFlash.visibility)
        b.cameraView.engineReports("dispatchOnCameraOpened", options(Flash.OFF, Flash.TORCH))
        assertEquals(View.VISIBLE, b.btnFlash.visibility)

        val before = b.cameraView.facing
        tap(b.btnFlipCamera)
        // The flip goes to the other of FRONT and BACK, whichever side it started on.
        assertEquals(if (before == Facing.BACK) Facing.FRONT else Facing.BACK, b.cameraView.facing)

        tap(b.btnCapture)
        val jpeg = byteArrayOf(-1, -40, -1, -39)
        // PictureResult.Stub's constructor is not public, so it is built by reflection and given
        // the bytes, format and facing of a taken picture.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            .apply { data = jpeg; format = PictureFormat.JPEG; facing = Facing.BACK }
        b.cameraView.engineReports("dispatchOnPictureTaken", stub)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result holds exactly one path, in the photo folder, and that file contains exactly
        // the captured bytes.
        val path = File(shadowOf(screen).resultIntent.getStringArrayListExtra(CameraActivity.LIST_PHOTO_KEY)!!.single())
        assertEquals(MyFileUtil.getPhotoFolder(app), path.parentFile)
        assertTrue(jpeg.contentEquals(path.readBytes()))
    }

    @Test
    fun galleryAsksTheMediaPermissionAndReturnsThePickedPaths() {
        val screen = openCamera()
        tap(screen.binding.btnGallery)
        // Only READ_MEDIA_IMAGES is requested, not the older storage permission.
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in asked.requestedPermissions)
        assertFalse(Manifest.permission.READ_EXTERNAL_STORAGE in asked.requestedPermissions)

        // The grant is recorded on the application as well as reported to the screen, so either
        // check sees it.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component?.className)
        // The picker's path list comes back unchanged under LIST_PHOTO_KEY, and the screen
        // finishes.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf("/p/1.png", "/p/2.png")))
        assertTrue(screen.isFinishing)
        assertEquals(listOf("/p/1.png", "/p/2.png"), shadowOf(screen).resultIntent.getStringArrayListExtra(CameraActivity.LIST_PHOTO_KEY))
    }
}
