/*
 * Callbacks marking the start and end of a photo import.
 */
package com.dortazo.pro.audionotes.util

interface SelectPhotoListener {

    fun onStarted()

    fun onCompleted(filePaths: List<String>)
}
