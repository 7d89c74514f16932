/*
 * Draws a fixed-size round mark whose look comes from three fields set by the setters, each of
 * which invalidates the view so that onDraw runs again. In count mode, the number decides whether
 * the circle is filled, and the number is drawn inside it. Otherwise, the checked flag fills the
 * circle and adds a check mark.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dortazo.pro.audionotes.R

/**
 * The round mark on a grid cell. Countable, it shows the selection number (UNCHECKED for none);
 * otherwise it shows a check mark when checked.
 */
class CheckView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private var countMode = false
    private var checkedState = false
    private var number = UNCHECKED
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = ContextCompat.getColor(context, R.color.zhihu_item_checkCircle_borderColor)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.zhihu_item_checkCircle_backgroundColor)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderPaint.color
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    private val mark = Path()

    fun setCountable(countable: Boolean) {
        countMode = countable
        invalidate()
    }

    fun setChecked(checked: Boolean) {
        checkedState = checked
        invalidate()
    }

    fun setCheckedNum(checkedNum: Int) {
        number = checkedNum
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and is always 28 dp square, for example 56 px at density 2.
        val size = (SIZE_DP * density).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val c = width / 2f
        // Inset by the stroke width so the border stays inside the view; at 56 px and density 2, c
        // is 28, the stroke is 4 and r is 24.
        val r = c - borderPaint.strokeWidth
        val on = if (countMode) number != UNCHECKED else checkedState
        if (on) canvas.drawCircle(c, c, r, fillPaint)
        canvas.drawCircle(c, c, r, borderPaint)
        if (!on) return
        if (countMode) {
            // ascent is negative and descent positive, so subtracting half their sum centres the
            // digits' box on c.
            val baseline = c - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(number.toString(), c, baseline, textPaint)
        } else {
            // One Path is reused and reset on each draw instead of being allocated in onDraw.
            mark.reset()
            mark.moveTo(c - r * 0.45f, c)
            mark.lineTo(c - r * 0.1f, c + r * 0.35f)
            mark.lineTo(c + r * 0.45f, c - r * 0.3f)
            canvas.drawPath(mark, borderPaint)
        }
    }

    companion object {
        /**
         * Int.MIN_VALUE, so it never equals a real count, and even 0 is drawn.
         */
        const val UNCHECKED = Int.MIN_VALUE
        private const val SIZE_DP = 28
    }
}
