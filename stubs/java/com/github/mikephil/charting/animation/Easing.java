/* Stand-in for the MPAndroidChart class of this name (not served by any registry); members the app calls only. */
package com.github.mikephil.charting.animation;

/** Names of animation curves; the stand-in charts do not animate, so these are only labels. */
public class Easing {

    /**
     * The library lists many more curves.
     */
    public enum EasingOption {
        EaseInOutQuad,
        EaseInOutElastic
    }
}
