/*
 * Keeps a static, insertion-ordered list of activities without duplicates, so the app can finish
 * them all at once or fetch the newest one. It also clears Glide's memory cache on request.
 */
package com.pellania.medicine;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class YSetManager {
    private static ArrayList<Activity> mActivities;

    public static boolean clearCacheMemory(Context context) {
        try {
            // The cache is cleared only on the main thread. On any other thread, or if Glide
            // throws, the result is false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void finishAll() {
        if (mActivities != null) {
            // The loop runs over a copy so that removals from mActivities during it do not disturb
            // the iteration.
            ArrayList<Activity> activities = new ArrayList<>();
            activities.addAll(mActivities);
            for (Activity activity : activities) {
                activity.finish();
            }
            mActivities.clear();
        }
    }

    public static void add(Activity activity) {
        if (mActivities == null) {
            mActivities = new ArrayList<>();
        }
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        if (mActivities == null) {
            return;
        }
        mActivities.remove(activity);
    }

    public static Activity getLastActivity() {
        int count = mActivities == null ? 0 : mActivities.size();
        // The result is null when nothing was ever added or the list is empty.
        return count > 0 ? mActivities.get(count - 1) : null;
    }
}
