/*
 * Loads picker thumbnails through Glide into an ImageView.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dortazo.pro.audionotes.ui.choose_photo.engine.ImageEngine

class GlideEngine : ImageEngine {

    override fun loadThumbnail(
        context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri
    ) {
        // asBitmap decodes a still bitmap, so an animated image shows one frame; override asks for
        // a resize-by-resize result, centerCrop fills it, and the placeholder shows until loading
        // ends.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView)
    }
}
