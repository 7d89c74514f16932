/*
 * Opens the manifest's screens one after another, in an order where each later screen is reached
 * through an earlier one. For each, it checks that the screen stays open, shows its root and
 * listed views, and has its injections. Screens the app starts are captured as intents and rebuilt
 * with Robolectric, and every opened activity stays available by class in opened. The final check
 * opens the location dialog from the text editor and inspects that dialog's injections too.
 */
package com.dortazo.pro.audionotes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteActivity
import com.dortazo.pro.audionotes.ui.add_photo_note.CameraActivity
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextActivity
import com.dortazo.pro.audionotes.ui.base.ViewBindingActivity
import com.dortazo.pro.audionotes.ui.details.DetailsActivity
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.ui.photo_detail.PhotoDetailActivity
import com.dortazo.pro.audionotes.ui.splash.SplashActivity
import com.dortazo.pro.audionotes.ui.subscription.SubscriptionActivity
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Every activity of the manifest opens with its callers' intent, shows its bound views and gets its injections. */
@RunWith(AppTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() {
        startDevice()
    }

    @Test
    fun everyScreenOpensWithItsViewsInjectionsAndViewModel() {
        // These are granted up front, so screens that need camera or media access find them
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // A real 4×4 PNG on disk gives the photo notes and the photo screen a file that decodes.
        val photo = File(app.filesDir, "p.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Stores a memo of the given type with that photo and returns its id for the editors'
        // starters.
        val note = { type: MemoType ->
            MemoEntity(type = type, title = "t", note = "n", photosPath = listOf(photo.path)).also { runBlocking { app.memoRepository.addMemo(it) } }.id
        }
        val opened = mutableMapOf<Class<*>, Activity>()
        val main = { opened[MainActivity::class.java] as MainActivity }
        // Clears the pending start records, runs the action and returns the intent it started, so
        // each screen is opened by its real caller.
        val startedBy = { act: () -> Unit -> shadowOf(app).clearNextStartedActivities(); act(); shadowOf(app).nextStartedActivity }
        // Order matters, because main() and the camera lookup read screens opened earlier. Each
        // intent is built only when the loop reaches it.
        val screens: List<Pair<() -> Intent, List<Int>>> = listOf(
            { Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java) } to listOf(R.id.ivBackground),
            { Intent(app, MainActivity::class.java) } to listOf(R.id.toolBar, R.id.rvNotes, R.id.addButtonsView),
            { startedBy { SubscriptionActivity.startActivity(main(), true) } } to listOf(R.id.btnPurchase, R.id.tvMonthly, R.id.tvYearly, R.id.tvStartBasic),
            { startedBy { main().onOptionsItemSelected(RoboMenuItem(R.id.menu_settings)) } } to listOf(R.id.toolBar, R.id.viewSelectAll, R.id.btnSave),
            { startedBy { AddTextNoteActivity.startTextNote(main(), note(MemoType.Text)) } } to listOf(R.id.tvAddTitle, R.id.tvAddLocation, R.id.edtContent, R.id.btnSave),
            { startedBy { AddVoiceNoteActivity.startVoiceNote(main(), note(MemoType.Voice)) } } to listOf(R.id.tvAddTitle, R.id.visualizerView, R.id.ivRecordingPlayPause, R.id.vPlayer),
            { startedBy { AddVoiceToTextActivity.startVoiceToTextNote(main(), note(MemoType.SpeechToText)) } } to listOf(R.id.tvAddTitle, R.id.edtContent, R.id.ivPlay),
            { startedBy { AddPhotoNoteActivity.openAddPhotoNoteActivity(main(), null, note(MemoType.Photo)) } } to listOf(R.id.tvAddTitle, R.id.rclvPhoto, R.id.edtContent),
            { startedBy { DetailsActivity.openDetailsActivity(main(), note(MemoType.Voice)) } } to listOf(R.id.toolBar, R.id.tvAddTitle, R.id.vPlayer),
            { startedBy { PhotoDetailActivity.openPhotoActivity(main(), photo.path) } } to listOf(R.id.toolBar, R.id.ivPhoto),
            { startedBy { main().startCamera() } } to listOf(R.id.cameraView, R.id.btnCapture, R.id.btnGallery, R.id.btnFlipCamera),
            { startedBy { (opened[CameraActivity::class.java] as CameraActivity).binding.btnGallery.performClick() } } to listOf(R.id.toolBar, R.id.recyclerview, R.id.button_apply),
        )
        for ((intentOf, views) in screens) {
            val intent = intentOf()
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            idleMain()
            val name = activity.javaClass.simpleName
            opened[activity.javaClass] = activity
            assertFalse(name, activity.isFinishing)
            // Binding activities expose their root directly; the others use the first child of the
            // content frame.
            val root = (activity as? ViewBindingActivity<*>)?.binding?.root ?: activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            assertTrue(name, root.isShown)
            // The assertion message names the activity and the view's resource entry.
            views.forEach { assertTrue("$name ${activity.resources.getResourceEntryName(it)}", root.findViewById<View>(it)?.isShown == true) }
            assertInjected(activity)
        }
        // There are twelve screens of twelve distinct classes, so a duplicate or missing class
        // changes the count.
        assertEquals(12, opened.size)
        val editor = opened[AddTextNoteActivity::class.java] as AddTextNoteActivity
        // Tapping the location label opens AddLocationDialogFragment, and its own injections are
        // checked after the looper runs.
        editor.binding.tvAddLocation.performClick()
        idleMain()
        assertInjected(editor.supportFragmentManager.fragments.first { it is AddLocationDialogFragment })
    }

    /** Every @Inject field of the app's classes is set, and every `by viewModels()` gives its ViewModel through Hilt's factory. */
    private fun assertInjected(o: Any) {
        var c: Class<*> = o.javaClass
        // Walks up the superclasses while they belong to the app, stopping at framework and
        // library bases.
        while (c.name.startsWith("com.dortazo")) {
            for (f in c.declaredFields) {
                f.isAccessible = true
                // Fields marked @Inject must be non-null. For viewModels() delegates, reading
                // value creates the ViewModel through the factory and fails if it cannot be made.
                if (f.isAnnotationPresent(Inject::class.java)) assertNotNull("${c.simpleName}.${f.name}", f.get(o))
                (f.get(o) as? ViewModelLazy<*>)?.let { assertNotNull(it.value) }
            }
            c = c.superclass
        }
    }
}
