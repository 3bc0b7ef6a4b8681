/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.data;

import java.util.List;

/** One series of bars of a BarChart. */
public class BarDataSet extends DataSet<BarEntry> {

    private int gradientStartColor;
    private int gradientEndColor;
    private boolean gradient;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Bars fade from startColor (bottom) to endColor (top) instead of the plain color. */
    public void setGradientColor(int startColor, int endColor) {
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
        this.gradient = true;
    }
}
