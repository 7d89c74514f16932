/*
 * Finds and creates app-private storage under context.filesDir. The folder getters create their
 * subfolder on demand. The getNew*File methods return a timestamped File inside it without
 * creating it on disk. copy streams one file's bytes into another in 1 KB chunks, and use closes
 * both streams even when a read or write throws.
 */
package com.dortazo.pro.audionotes.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object MyFileUtil {

    private const val AUDIO_FOLDER = "audio"
    private const val PHOTO_FOLDER = "photo"

    fun getAudioFolder(context: Context): File {
        val audioFolder = File(context.filesDir, AUDIO_FOLDER)
        if (!audioFolder.exists() || !audioFolder.isDirectory) {
            audioFolder.mkdirs()
        }
        return audioFolder
    }

    fun getNewAudioFile(context: Context): File {
        val folder = getAudioFolder(context)
        // Names come from the millisecond clock, e.g. audio_note_1700000000000_file.mp3; two calls
        // within the same millisecond give the same path.
        return File(folder, "audio_note_${System.currentTimeMillis()}_file.mp3")
    }

    fun getPhotoFolder(context: Context): File {
        val photoFolder = File(context.filesDir, PHOTO_FOLDER)
        if (!photoFolder.exists() || !photoFolder.isDirectory) {
            photoFolder.mkdirs()
        }
        return photoFolder
    }

    fun getNewPhotoFile(context: Context): File {
        val folder = getPhotoFolder(context)
        return File(folder, "photo_note_${System.currentTimeMillis()}_file.png")
    }

    @Throws(IOException::class)
    fun copy(src: File, dst: File){
        FileInputStream(src).use { `in` ->
            FileOutputStream(dst).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                // The also block assigns len before the comparison; read returns -1 at end of
                // stream, which ends the loop.
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    }
}
