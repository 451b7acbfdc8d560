/*
 * A fixed-size view that draws a 270-degree arc. While running, it advances the arc's start angle
 * once per frame. start sets the flag and requests a frame; onDraw requests the next frame only
 * while the flag holds, so reset ends the loop just by clearing it and redrawing at angle 0.
 */
package com.bravario.shipping.dh.view.srecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Pull-to-refresh header: a spinning arc. start() sets it spinning, reset() stops it at rest.
 * SRecyclerView works out the pull distance from its measured height, so that is a fixed 48dp.
 */
public class ElizabethView extends View {

    private static final int SIZE_DP = 48;
    /**
     * At 12 degrees per frame, one full turn takes 30 frames.
     */
    private static final int DEGREES_PER_FRAME = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean running = false;
    private int angle = 0;

    public ElizabethView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 3dp turned to pixels, so the line looks equally thick on every density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1E88E5);
    }

    /**
     * Starts the refresh animation
     */
    public void start() {
        running = true;
        postInvalidateOnAnimation();
    }

    /**
     * Stops the refresh animation and returns to rest
     */
    public void reset() {
        running = false;
        angle = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so a parent can neither stretch nor shrink the view. At
        // density 2, 48dp is 96px.
        int size = Math.round(SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc fills the middle half of the view: at 96px wide the inset is 24px, giving a 48px
        // box.
        float inset = getWidth() / 4f;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, angle, 270, false, paint);
        if (running) {
            // The modulo keeps the angle between 0 and 359: 348 + 12 wraps to 0.
            angle = (angle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
