/*
 * Square cells come from measuring with the width constraint twice, and MediaGrid builds on this
 * layout.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout as high as it is wide, for the cells of the picker grid. */
open class SquareFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is measured from the width spec, so the layout and its children come out
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
