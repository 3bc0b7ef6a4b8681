/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Settings of one axis. Its labels come from the value formatter; in this stand-in the labels sit
 * at the whole x positions 0, 1, 2 ..., so label number i is the formatter's text for value i.
 */
public abstract class AxisBase extends ComponentBase {

    /** Used until a formatter is set: the value itself, without ".0" for whole numbers. */
    private static final IAxisValueFormatter PLAIN_FORMATTER = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        }
    };

    private IAxisValueFormatter valueFormatter;
    private int gridColor = 0xFFA0A0A0;
    private int axisLineColor = 0xFFA0A0A0;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float gridDashLineLength;
    private float gridDashSpaceLength;
    private float gridDashPhase;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float axisMinimum;
    private float axisMaximum;
    private boolean customAxisMin;
    private boolean customAxisMax;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter == null ? PLAIN_FORMATTER : valueFormatter;
    }

    /** The text of label number index (see the class comment). */
    public String getFormattedLabel(int index) {
        return getValueFormatter().getFormattedValue(index, this);
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashLineLength = lineLength;
        this.gridDashSpaceLength = spaceLength;
        this.gridDashPhase = phase;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given, unlike the library, which limits the count to 2 to 25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
        this.customAxisMin = true;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
        this.customAxisMax = true;
    }

    /**
     * Without a set bound these give 0, unlike the library, which returns the bound it derived
     * from the data.
     */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
