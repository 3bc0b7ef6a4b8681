package com.nornelix.medicalDoctor.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the focused input visible above the soft keyboard on screens where adjustResize has no
 * effect (full-screen / translucent status bar): while the keyboard shows, the content view is
 * shrunk to the visible part of the window, and restored when it hides.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final int originalHeight;
    private int usableHeightPrevious;

    /**
     * Call after setContentView; without a content child nothing is installed. The layout listener
     * keeps the instance alive as long as the view.
     */
    public static void assistActivity(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new SoftHideKeyBoardUtil(content.getChildAt(0));
    }

    private SoftHideKeyBoardUtil(View childOfContent) {
        mChildOfContent = childOfContent;
        ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
        // Only a child with FrameLayout params can be resized; otherwise the listener does
        // nothing.
        frameLayoutParams = params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null;
        // This height is restored when the keyboard hides.
        originalHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        if (frameLayoutParams == null) {
            return;
        }
        int usableHeightNow = computeUsableHeight();
        // Skips layouts where the visible bottom is unchanged, including the one triggered by
        // requestLayout below. usableHeightPrevious starts at 0, so the first layout is always
        // checked.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeightNow;
        // For example, with a 1920 px root and a visible bottom of 1100, 820 > 480, so the content
        // is shrunk to 1100.
        if (keyboardHeight > fullHeight / 4) {
            // The keyboard covers more than a quarter of the window: it is showing.
            frameLayoutParams.height = usableHeightNow;
        } else {
            frameLayoutParams.height = originalHeight;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * Bottom of the visible window area, i.e. where the keyboard (if any) begins.
     */
    private int computeUsableHeight() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }
}
