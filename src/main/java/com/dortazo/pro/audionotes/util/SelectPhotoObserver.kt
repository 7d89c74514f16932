/*
 * Lets a lifecycle owner pick several images from the system picker and saves each one into app
 * storage as a JPEG. onCreate registers the GetMultipleContents launcher with the registry, so
 * selectImage works only after the owner has been created. The result callback starts a coroutine
 * that signals the listener and decodes and saves each Uri on the IO dispatcher. It then hands the
 * listener the paths that were saved. Images that fail are logged and left out of that list.
 */
package com.dortazo.pro.audionotes.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SelectPhotoObserver(
    private val registry: ActivityResultRegistry,
    private val context: Context,
    private val scope: LifecycleCoroutineScope,
): DefaultLifecycleObserver {

    /**
     * Assigned in onCreate; calling selectImage earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getContentLauncher: ActivityResultLauncher<String>

    var listener: SelectPhotoListener? = null

    override fun onCreate(owner: LifecycleOwner) {
        getContentLauncher = registry.register("ad_key", owner, ActivityResultContracts.GetMultipleContents()) {uris ->
            if (uris == null || uris.isEmpty()) return@register
            scope.launchWhenCreated {
                listener?.onStarted()
                val filePaths = mutableListOf<String>()
                for (uri in uris) {
                    val file = saveUriToFile(uri)
                    if (file != null) {
                        filePaths.add(file.absolutePath)
                    } else {
                        Timber.e("Failed to save uri to file: $uri")
                    }
                }
                listener?.onCompleted(filePaths)
            }

        }
    }

    fun selectImage() {
        getContentLauncher.launch("image/*")
    }

    private suspend fun saveUriToFile(uri: Uri) = withContext(Dispatchers.IO) {
        try {
            // ImageDecoder exists only from API 28, so older devices use MediaStore getBitmap.
            val bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            }
            val file = createImageFile(context)
            FileOutputStream(file).use {
                // Quality 100 is the JPEG maximum, and the image is stored as JPEG whatever its
                // source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            file
        } catch (e: IOException) {
            Timber.w(e)
            null
        }
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a generated part after the prefix and puts the file in the app's
        // external Pictures folder.
        return File.createTempFile(imageFileName, ".jpeg", storageDir)
    }

}
