/*
 * Builds one picker grid cell: a square frame holding the inflated content, whose thumbnail and
 * check view the picker's adapter fills.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dortazo.pro.audionotes.databinding.MediaGridContentBinding

/** One square cell of the picker grid: the thumbnail with its check mark or number on top. */
class MediaGrid(context: Context, attrs: AttributeSet?) : SquareFrameLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the content while the cell is constructed.
     */
    val content: MediaGridContentBinding =
        MediaGridContentBinding.inflate(LayoutInflater.from(context), this)
}
