/* Stand-in for the Hyphenate chat SDK class of this name (not served by any registry); members the app calls only. */
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {
    /** True when the given activity is the only activity in its task. */
    @SuppressWarnings("deprecation")
    public static boolean isSingleActivity(Context context) {
        if (context instanceof Activity && !((Activity) context).isTaskRoot()) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                return tasks.get(0).numActivities <= 1;
            }
        } catch (Exception e) {
            // fall back to the task-root check above
        }
        return context instanceof Activity;
    }
}
