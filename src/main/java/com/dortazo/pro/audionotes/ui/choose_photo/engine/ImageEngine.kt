package com.dortazo.pro.audionotes.ui.choose_photo.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/** Loads the picker's images; GlideEngine is the one the app uses. */
interface ImageEngine {

    /** Loads [uri] into [imageView] as a centre-cropped square of [resize] pixels. */
    fun loadThumbnail(
        context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri
    )
}
