/*
 * Keeps one Matrix as the image matrix. fitToView resets it to the fitted scale whenever the
 * drawable or the view size changes, and pinch, double-tap and drag gestures post scales and
 * translations onto it, each followed by fixTranslation and setImageMatrix. Zoom is read back as
 * the matrix scale divided by mBaseScale, which lets zoomBy clamp it to 1x–4x of the fitted size.
 * While zoomed, or while more than one finger is down, the view asks its parent not to intercept
 * touches.
 */
package com.nornelix.commonlib.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that fits its picture into the view and lets the user zoom it: pinch to zoom
 * (1x to 4x), double tap to toggle 2x / fit, drag to move a zoomed picture.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    /**
     * Scale at which the picture fits the view; zoom levels are relative to it.
     */
    private float mBaseScale = 1f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float rounding after zooming back to fit. At zoom 3 the
                // factor is 1/3, which returns to fit; at zoom 1 the factor is 2.
                float target = getZoom() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getZoom(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A fitted picture ignores drags, and onTouchEvent then lets the parent intercept
                // them.
                if (getZoom() > 1.01f) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before the fields below exist.
        if (mMatrix != null) {
            fitToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Every event goes to both detectors; returning true below keeps this view receiving the
        // rest of each gesture.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed the picture keeps the gesture (e.g. inside a ViewPager).
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }

    /**
     * Current zoom relative to the fitted size (1 = fitted).
     */
    private float getZoom() {
        mMatrix.getValues(mValues);
        // Only uniform scales and translations are posted, so MSCALE_X is the total scale. With
        // mBaseScale 0.5 and MSCALE_X 1.0 the zoom is 2.
        return mValues[Matrix.MSCALE_X] / mBaseScale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // Zoom 3.5 with factor 1.5 would give 5.25; it is clamped to 4 and the factor is
        // recomputed as 4 / 3.5, about 1.14. The lower bound of 1 stops the picture shrinking
        // below its fitted size.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        factor = target / zoom;
        mMatrix.postScale(factor, factor, focusX, focusY);
        // Scaling around the focus point can leave a gap at an edge, so the translation is
        // corrected before the matrix is applied.
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    /**
     * Centres the picture while it is smaller than the view and keeps its edges at the view's
     * edges when it is larger.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's bounds through the matrix to get where the picture sits in view
        // coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        // In a 1080-wide view, a 540-wide picture at left 100 gets dx = 270 - 100 = 170, which
        // centres it; a wider picture whose left edge is at 30 gets dx = -30, which closes the
        // gap.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    private void fitToView() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        mMatrix.reset();
        // Before layout the size is 0, and drawables without an intrinsic size report -1; both
        // cases leave an identity matrix and a base scale of 1.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mBaseScale = 1f;
            setImageMatrix(mMatrix);
            return;
        }
        // The smaller ratio makes the whole picture fit. A 2160x2160 picture in a 1080x1920 view
        // gets min(0.5, 0.889) = 0.5, and fixTranslation then centres it vertically with dy = 420.
        mBaseScale = Math.min((float) width / drawable.getIntrinsicWidth(),
                (float) height / drawable.getIntrinsicHeight());
        mMatrix.postScale(mBaseScale, mBaseScale);
        fixTranslation();
        setImageMatrix(mMatrix);
    }
}
