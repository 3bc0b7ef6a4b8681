/*
 * Chart value label that shows the entry's y value as an integer count, followed by the slice
 * value formatted as a percentage.
 */
package com.nornelix.medicalDoctor.tools;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Formats a value as the entry's count followed by its percentage.
 */
public class PercentValueFormatter implements IValueFormatter {

    protected DecimalFormat mFormat;

    public PercentValueFormatter() {
        // One decimal place with grouping: 1234.56 becomes "1,234.6".
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * Allow a custom decimalformat
     *
     * @param format
     */
    public PercentValueFormatter(DecimalFormat format) {
        this.mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // The y value is truncated, not rounded. An entry with y 12 and value 33.333 shows
        // 12人(33.3 %).
        return (int)entry.getY() + "人("+ mFormat.format(value) + " %" +")";
    }
}
