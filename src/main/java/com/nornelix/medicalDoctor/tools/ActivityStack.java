package com.nornelix.medicalDoctor.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in creation order, kept by the application's lifecycle callbacks.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Null and already-listed activities are ignored, so each activity appears once.
     */
    public synchronized void registerActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unRegisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest live activity that is not finishing, or null.
     */
    public synchronized Activity top() {
        // Scans from newest to oldest, skipping activities that are finishing but not yet
        // unregistered.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Number of live activities.
     */
    public static int size() {
        // Locks INSTANCE, the same monitor the synchronized instance methods use.
        synchronized (INSTANCE) {
            return INSTANCE.activities.size();
        }
    }
}
