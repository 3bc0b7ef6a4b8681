/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area, handed to value formatters. The stand-in charts draw no content, so
 * it carries nothing; formatters in the app ignore it.
 */
public class ViewPortHandler {
}
