/*
 * Keeps a static list of activities in the order they were added, so all of them can be finished
 * together or the newest one looked up. add skips duplicates, remove drops one entry, and
 * finishAll finishes each activity and empties the list. clearCacheMemory clears Glide's memory
 * cache only on the main thread. It returns false on any other thread or when Glide throws.
 */
package com.pellania.medicine.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class YSetManager {

    //已打开的Activity
    private static ArrayList<Activity> mActivities;


    public static boolean clearCacheMemory(Context context) {
        try {
            // Glide requires clearMemory to run on the main thread; on any other thread this falls
            // through and returns false.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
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
            for (Activity activity : mActivities) {
                activity.finish();
            }
            // Emptied after the loop so the finished activities are not kept in the list.
            mActivities.clear();
        }
    }

    public static void add(Activity activity) {
        if (mActivities == null)
            mActivities = new ArrayList<>();
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public static void remove(Activity activity) {
        if (mActivities != null) {
            mActivities.remove(activity);
        }
    }

    public static Activity getLastActivity() {
        int size = mActivities == null ? 0 : mActivities.size();
        // Returns the newest registered activity, e.g. with three entries it reads index 2; null
        // when the list is missing or empty.
        return size > 0 ? mActivities.get(size - 1) : null;
    }
}
