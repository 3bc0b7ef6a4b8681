/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.components;

/** The text drawn in a chart corner; the app only switches it off. */
public class Description extends ComponentBase {
}
