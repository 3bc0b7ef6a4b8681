/*
 * Draws a ring centred in the largest square that fits inside the padding. The full ring is drawn
 * first and the progress arc over it. max and progress are changed under the object's lock and
 * redrawn with postInvalidate, so they may be set off the UI thread. The colour and width setters
 * call invalidate, so they belong on the UI thread.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress indicator: a full ring in the circle colour with an arc in the progress colour,
 * starting at 12 o'clock and running clockwise for progress / max of the ring.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int circleColor = Color.LTGRAY;
    private int circleProgressColor = Color.BLUE;
    private float ringWidth = 10f;
    private int max = 100;
    private int progress = 0;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the whole stroke stays inside the square. A
        // 200x120 view with no padding and ringWidth 10 gives size 120, left 40, top 0 and oval
        // (45,5,155,115).
        float half = ringWidth / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the square is no wider than the ring thickness.
        if (size <= ringWidth) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);

        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(circleColor);
        canvas.drawArc(oval, 0, 360, false, paint);

        // The max > 0 check avoids dividing by zero. A progress of 0 draws only the background
        // ring.
        if (max > 0 && progress > 0) {
            paint.setColor(circleProgressColor);
            // Round caps make the arc ends rounded, while the full ring uses butt caps.
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The sweep starts at -90°, which is 12 o'clock. The float multiply keeps fractions,
            // so progress 25 of max 100 sweeps 90°, ending at 3 o'clock.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    /**
     * Ring thickness in pixels.
     */
    public void setringWidth(float ringWidth) {
        this.ringWidth = Math.max(0f, ringWidth);
        invalidate();
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Negative values are rejected.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max must not be less than 0");
        }
        this.max = max;
        // Lowering max pulls progress down with it, so progress never exceeds max.
        if (progress > max) {
            progress = max;
        }
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..max; may be called from any thread.
     */
    public synchronized void setProgress(int progress) {
        // With max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }
}
