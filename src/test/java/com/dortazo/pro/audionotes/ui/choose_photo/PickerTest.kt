/*
 * Robolectric tests for picking photos from the gallery. A fake media store is registered under
 * the media authority, and each test fills its rows before calling openPicker, because the picker
 * reads them as it is set up. The camera screen's gallery button starts the picker for a result.
 * Taps on the picker's grid select images. The chosen paths come back in the picker's result,
 * which is then handed to the camera screen, and the camera screen puts the same paths in its own
 * result. setUp must run first, because it grants the media permissions and registers the
 * provider.
 */
package com.dortazo.pro.audionotes.ui.choose_photo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dortazo.pro.audionotes.AppTestRunner
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.app
import com.dortazo.pro.audionotes.idleMain
import com.dortazo.pro.audionotes.startDevice
import com.dortazo.pro.audionotes.ui.add_photo_note.CameraActivity
import com.dortazo.pro.audionotes.ui.choose_photo.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The device's media store: it answers a query for its images with the asked columns, types (IN args) and order. */
class MediaStoreProvider : ContentProvider() {
    /**
     * One map per image, from column name to value; query filters and sorts these on every call,
     * so insertion order only matters when no sort is asked for.
     */
    val rows = ArrayList<Map<String, Any>>()

    /**
     * Both date columns rise with the id, so sorting by either one orders the rows by id; for
     * example, id 2 gets date_added 20 and date_modified 2.
     */
    fun add(id: Long, path: String, type: String = "image/jpeg") =
        rows.add(mapOf("_id" to id, "_data" to path, "mime_type" to type, "date_added" to id * 10, "date_modified" to id))

    /**
     * Only the external images URI gets an answer; any other URI gets null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): MatrixCursor? {
        if (uri != Media.EXTERNAL_CONTENT_URI) return null
        // The sort clause is split on commas into "column direction" pairs. Each pair becomes a
        // comparator on that column's Long value, reversed for DESC, and the comparators are
        // chained with then. With no sort at all, a constant comparator is used, and because
        // sortedWith is stable the rows keep their insertion order.
        val order = sort.orEmpty().split(",").filter { it.isNotBlank() }.map { it.trim().split(" ") }
            .map { (col, dir) -> compareBy<Map<String, Any>> { it[col] as Long }.let { c -> if (dir == "DESC") c.reversed() else c } }
            .reduceOrNull { a, b -> a.then(b) } ?: compareBy { 0 }
        // Without a projection, the columns are the keys of the first added row.
        val columns = projection ?: rows.first().keys.toTypedArray()
        return MatrixCursor(columns).apply {
            // The selection text is ignored: only the args count, as the set of allowed mime
            // types. This is how the video/mp4 row is left out of the first test's grid. A column
            // that a row lacks gives a null cell.
            rows.filter { args == null || it["mime_type"] in args }.sortedWith(order).forEach { r -> addRow(columns.map { r[it] }) }
        }
    }

    /**
     * The provider only answers queries: creation reports success, and every write reports no row
     * and no change.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The camera screen's gallery button, the picker of ui.choose_photo, and the paths coming back. */
@RunWith(AppTestRunner::class)
class PickerTest {
    /**
     * Set again in setUp for each test, so rows never carry over between tests.
     */
    private lateinit var media: MediaStoreProvider

    @Before
    fun setUp() {
        startDevice()
        // All three media-read permissions are granted before any screen opens, so the picker is
        // not stopped by a permission request.
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
        )
        // "media" is the MediaStore authority, so queries on Media.EXTERNAL_CONTENT_URI reach this
        // provider.
        media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** Opens the camera screen, taps its gallery button and opens the picker it asked for. */
    private fun openPicker(): Triple<CameraActivity, Intent, MatisseActivity> {
        // The camera screen is fully set up, so its gallery button is laid out and can be clicked.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.findViewById<android.view.View>(R.id.btnGallery).performClick()
        // The button must start the picker for a result with REQUEST_CODE_CHOOSE_PHOTO. The
        // request intent is returned so that a test can later feed the picker's result back
        // against it.
        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, started.intent.component?.className)
        assertEquals(CameraActivity.REQUEST_CODE_CHOOSE_PHOTO, started.requestCode)
        // The picker is built from the very intent the camera sent, so whatever that intent
        // carries applies to it.
        return Triple(camera, started.intent, Robolectric.buildActivity(MatisseActivity::class.java, started.intent).setup().get())
    }

    private fun MatisseActivity.tap(position: Int) {
        // getChildAt counts the views currently laid out, not adapter positions, so the tapped
        // item must be on screen. idleMain then lets the click's effects settle.
        findViewById<RecyclerView>(R.id.recyclerview).getChildAt(position).performClick()
        idleMain()
    }

    @Test
    fun twoChosenImagesReturnToTheCameraScreenAndOnToItsCaller() {
        // Three rows, but only two are images, so the grid must hold 2 items.
        media.add(1, "/sdcard/DCIM/old.jpg")
        media.add(2, "/sdcard/DCIM/new.png", "image/png")
        media.add(3, "/sdcard/DCIM/clip.mp4", "video/mp4")
        val (camera, request, picker) = openPicker()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, picker.requestedOrientation)
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)

        picker.tap(1)
        picker.tap(0)
        val apply = picker.findViewById<Button>(R.id.button_apply)
        // The button shows the count chosen over the maximum: here 2 chosen out of 10.
        assertEquals("Apply (2/10)", apply.text)
        apply.performClick()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(listOf("/sdcard/DCIM/old.jpg", "/sdcard/DCIM/new.png"), result.getStringArrayListExtra("extra_result_selection_path"))
        // The picker's result is delivered to the camera screen under its own request. The camera
        // screen then finishes with RESULT_OK and passes the same paths on under "list_photo".
        shadowOf(camera).receiveResult(request, Activity.RESULT_OK, result)
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertEquals(listOf("/sdcard/DCIM/old.jpg", "/sdcard/DCIM/new.png"), shadowOf(camera).resultIntent.getStringArrayListExtra("list_photo"))
    }

    @Test
    @Config(qualifiers = "w480dp-h640dp")
    fun choosingPastTheMaximumIsRefusedAndBackReturnsNothing() {
        // Eleven images, one more than the maximum of 10.
        for (id in 1L..11L) media.add(id, "/sdcard/DCIM/$id.jpg")
        val (camera, request, picker) = openPicker()
        // The eleventh tap is refused: a toast names the maximum, and the count stays at 10/10.
        for (position in 0..10) picker.tap(position)
        assertEquals(app.getString(R.string.error_over_count, 10), ShadowToast.getTextOfLatestToast())
        assertEquals("Apply (10/10)", picker.findViewById<Button>(R.id.button_apply).text)

        // Back gives RESULT_CANCELED, and that result does not make the camera screen finish.
        picker.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        shadowOf(camera).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(picker).resultIntent)
        assertTrue(!camera.isFinishing)
    }
}
