/*
 * Application class whose Hilt annotation creates the app's dependency component.
 */
package com.pellania.medicine;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
