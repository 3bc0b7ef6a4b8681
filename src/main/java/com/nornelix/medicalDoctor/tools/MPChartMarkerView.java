/*
 * Marker popup for MPAndroidChart that shows a date label and a value for the highlighted entry.
 * For non-candle entries the entry's x is used as an index into xValue. The date string found
 * there is reformatted according to type and isMonth, then a unit suffix is added. The popup is
 * placed centered above the touched point.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MPChartMarkerView extends MarkerView {

    private boolean isMonth;
    private String type;
    private List<String> xValue;
    private String dataX;
    private ArrowTextView tvContent;

    /**
     * xValue must hold one date string per x index of the chart data. type chooses the label
     * style; isMonth chooses between day-level and month-level date strings.
     */
    public MPChartMarkerView(boolean isMonth,String type,List<String> xValue,String dataX,Context context, int layoutResource) {
        super(context, layoutResource);
        this.isMonth = isMonth;
        this.type = type;
        this.xValue = xValue;
        this.dataX = dataX;
        tvContent = (ArrowTextView) findViewById(R.id.tvContent);

        // this markerview only displays a textview
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            // Candle entries show only their high value, passed to StringUtils.double2String with
            // 2.
            tvContent.setText(StringUtils.double2String(ce.getHigh(), 2));
        } else {
            LogUtils.e("dataXView" , xValue.get((int)e.getX())+"==");

            // Type comparison ignores case. "follow" and "monitor" add 次 and "work" adds h.
            // isMonth expects yyyy-MM-dd strings shown as M月d日; otherwise yyyy-MM strings are
            // shown as M月. A type that matches none of these leaves the previous text in place.
            if("follow".equalsIgnoreCase(type)) {
                if (isMonth) {
                    tvContent.setText(dateFormat(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "次");
                } else {
                    tvContent.setText(month(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "次");
                }
            }else if("work".equalsIgnoreCase(type)){
                if (isMonth) {
                    tvContent.setText(dateFormat(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "h");
                } else {
                    tvContent.setText(month(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "h");
                }
            }else if("monitor".equalsIgnoreCase(type)){
                if (isMonth) {
                    tvContent.setText(dateFormat(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "次");
                } else {
                    tvContent.setText(month(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "次");
                }
            }else if("sleep".equalsIgnoreCase(type)){
                // "sleep" ignores isMonth and expects M/d strings, shown as M月d日.
                tvContent.setText(sdfYearMonth(xValue.get((int)e.getX())) + "\n" + StringUtils.double2String(e.getY(), 2) + "次");
            }
        }

        super.refreshContent(e, highlight);
    }

    private MPPointF mOffset;

    /**
     * Each formatter parses with the first pattern and prints with the second. If parsing fails,
     * it logs the stack trace and returns an empty string, so the label has no date part.
     */
    private String monthDay(String dateX){
        SimpleDateFormat sdf = new SimpleDateFormat("M/d");
        SimpleDateFormat sdf1 = new SimpleDateFormat("M月d日");
        Date date = null;
        String dateStr ="";
        try {
            date = sdf.parse(dateX);
            dateStr = sdf1.format(date);
            LogUtils.e("monthDaydateX", dateX+"==");
            LogUtils.e("monthDaydateStr", dateStr+"==");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    private String month(String month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdf1 = new SimpleDateFormat("M月");
        Date date = null;
        String dateStr = "";
        try {
            date = sdf.parse(month);
            dateStr = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    private String sdfYearMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("M/d");
        SimpleDateFormat sdf1 = new SimpleDateFormat("M月d日");
        Date dd = null;
        String dateStr = "";
        try {
            dd = sdf.parse(date);
            dateStr = sdf1.format(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    private String dateFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("M月d日");
        Date dd = null;
        String dateStr = "";
        try {
            dd = sdf.parse(date);
            dateStr = sdf1.format(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    @Override
    public MPPointF getOffset() {

        // The offset is computed once from the size the view has on the first call and reused
        // after that.
        if (mOffset == null) {
            // center the marker horizontally, above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());

        }


        return mOffset;
    }
}
