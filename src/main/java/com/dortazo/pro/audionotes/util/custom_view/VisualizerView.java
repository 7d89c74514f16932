/*
 * Draws a scrolling line graph of amplitude samples. Callers push samples through addAmplitude,
 * which appends each one and drops the oldest once the bars would fill the view's width. onDraw
 * paints each sample as a vertical line centred on the middle row. The sample list is created only
 * in onSizeChanged, so clear and addAmplitude do nothing until the view has been sized.
 */
package com.dortazo.pro.audionotes.util.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dortazo.pro.audionotes.R;

import java.util.ArrayList;
import java.util.List;

public class VisualizerView extends View {
    private static final int LINE_WIDTH = 3; // width of visualizer lines
    private static final int LINE_SCALE = 50;
    private static final int LINE_SPACE = 1;
    private final Paint linePaint;
    private int width;
    private int height;
    private List<Float> amplitudes;
    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.purple_700));
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // The capacity is only a hint, and addAmplitude enforces the real limit. Each resize
        // replaces the list, so earlier samples are discarded.
        amplitudes = new ArrayList<>(width / LINE_WIDTH);
    }

    public void clear() {
        if (amplitudes == null) {
            return;
        }
        amplitudes.clear();
    }

    public void addAmplitude(float amplitude) {
        if (amplitudes == null) {
            return;
        }
        amplitudes.add(amplitude); // add the new amplitude to the list

        // Limit the number of amplitudes
        if ((amplitudes.size() * LINE_WIDTH) + (amplitudes.size() * LINE_SPACE) >= width) {
            amplitudes.remove(0); // remove the oldest amplitude
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int midY = height / 2; // vertical center line

        float lineX = 0;
        for (float amplitude : amplitudes) {
            // scale the amplitude to fit in the height of the visualizer
            float scaledHeight = amplitude / LINE_SCALE;

            // draw the line
            lineX = lineX + LINE_WIDTH + LINE_SPACE;
            // lineX grows before each line is drawn, so bars sit at x = 4, 8, 12 and so on. An
            // amplitude of 1000 scales to a 20-pixel line, 10 pixels above and 10 below midY.
            canvas.drawLine(lineX, midY + scaledHeight / 2, lineX, midY - scaledHeight / 2, linePaint);
        }
    }
}
