/*
 * The clip path is rebuilt whenever the view's size changes and applied before every draw, so the
 * image is cut to rounded corners.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/** An ImageView whose picture is clipped to a rectangle with rounded corners. */
class RoundedRectangleImageView(context: Context, attrs: AttributeSet?) :
    ImageView(context, attrs) {

    /**
     * The corner radius is 2 dp converted to pixels, so at density 3.0 it is 6 px.
     */
    private val radius = 2 * resources.displayMetrics.density
    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clip.reset()
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw confines the image drawing to the path.
        canvas.clipPath(clip)
        super.onDraw(canvas)
    }
}
