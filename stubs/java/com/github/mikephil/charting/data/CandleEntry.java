/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.data;

/** A candle of a candlestick chart; the app only reads its high value (also its y). */
public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high) {
        // MPAndroidChart sets y to the midpoint of high and low, not to the high.
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
