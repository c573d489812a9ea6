// Stand-in for MobSDK (com.mob.MobSDK): ShareSDK is not rebuilt, so this only records the init
// and the user's privacy-policy answer.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
