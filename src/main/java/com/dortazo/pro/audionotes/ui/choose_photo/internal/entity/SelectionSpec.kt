/*
 * Holds every picker option with its default, such as maxSelectable 1, showPreview on,
 * thumbnailScale 0.5 and a GlideEngine for images.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.entity

import android.content.pm.ActivityInfo
import com.dortazo.pro.audionotes.ui.choose_photo.MimeType
import com.dortazo.pro.audionotes.ui.choose_photo.engine.ImageEngine
import com.dortazo.pro.audionotes.ui.choose_photo.engine.impl.GlideEngine

/**
 * The choices of the latest picker request. It holds no activity, so keeping the current one is
 * safe; the picker reads it when it opens.
 */
class SelectionSpec(val mimeTypes: Set<MimeType>) {
    var countable = false
    var showSingleMediaType = false
    var capture = false
    /**
     * Null unless captureStrategy is called; capture defaults to off.
     */
    var captureStrategy: CaptureStrategy? = null
    var maxSelectable = 1
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var thumbnailScale = 0.5f
    var showPreview = true
    var imageEngine: ImageEngine = GlideEngine()

    companion object {
        // Written by SelectionCreator.forResult and null until then; each new request replaces it.
        var current: SelectionSpec? = null
    }
}
