/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis position into the label text shown there. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
