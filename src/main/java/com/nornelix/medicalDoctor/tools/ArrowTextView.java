/*
 * TextView that paints a filled rounded rectangle with a downward-pointing triangle centered under
 * it, then draws its text on top. Size and colour come from styled attributes or setters, and each
 * setter calls invalidate to trigger a redraw. onDraw replaces zero values with defaults and fills
 * the body over the full height minus the arrow height. It then draws the triangle in the
 * remaining strip.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;

public class ArrowTextView extends TextView {
    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context,attrs);
    }

    private float radius;
    private float arrowHeight;
    private float arrowWidth;
    private int color;

    /**
     * Reads the attributes by index from the ArrowTextView styleable array; a missing dimension
     * yields 0 and a missing colour yields red.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = ta.getDimension(3,0);
        arrowWidth = ta.getDimension(1,0);
        arrowHeight = ta.getDimension(0,0);
        color = ta.getColor(2,Color.RED);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context,attrs);
    }

    /**
     * This constructor skips ini, so all four fields start at 0 and the defaults in onDraw apply.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius){
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color){
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A colour of 0 is treated as unset and painted red.
        paint.setColor(color==0?Color.RED:color);
        paint.setAntiAlias(true);
        // COMPLEX_UNIT_PX returns its value unchanged, so the defaults are 5, 20 and 15 pixels.
        // They are written back into the fields, so a setter passing 0 brings the default back at
        // the next draw.
        if(radius==0){
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }
        if(arrowWidth==0){
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if(arrowHeight==0){
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // The body fills the top part of the view; for example, a height of 100 with an
        // arrowHeight of 15 gives a body from 0 to 85.
        Float height = getHeight()-arrowHeight;

        canvas.drawRoundRect(new RectF(0, 0, getWidth(), height), radius, radius, paint);
        Path p = new Path();
        p.setFillType(Path.FillType.EVEN_ODD);
        // width / 2 is integer division; for example, width 101 with arrowWidth 20 gives x1 40, x2
        // 50 and x3 60.
        Float x1 = width / 2 - arrowWidth / 2;
        Float x2 = Float.valueOf(width / 2);
        Float x3 = width / 2 + arrowWidth / 2;

        Float y1 = height + arrowHeight;
        // The triangle's base starts one pixel inside the body so no seam shows, and its tip y1
        // reaches the view's bottom edge.
        Float y2 = height-1;

        p.moveTo(x2, y1);
        p.lineTo(x1, y2);
        p.lineTo(x3, y2);
        p.lineTo(x2, y1);
        p.close();

        canvas.drawPath(p, paint);

        // The text is drawn last so it sits on top of the bubble.
        super.onDraw(canvas);
    }
}
