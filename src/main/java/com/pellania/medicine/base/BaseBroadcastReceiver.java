/*
 * Registers and unregisters receivers with the in-process LocalBroadcastManager, building the
 * intent filter from any number of action strings.
 */
package com.pellania.medicine.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 本地广播注册工具
 */
public class BaseBroadcastReceiver {

	/**
	 * 注册本地广播接收器
	 */
	public static void register(Context context, BroadcastReceiver receiver, String... actions) {
		IntentFilter filter = new IntentFilter();
		// Duplicate actions are simply added again; order does not matter for matching.
		for (String action : actions) {
			filter.addAction(action);
		}
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
	}

	/**
	 * 注销本地广播接收器
	 */
	public static void unregister(Context context, BroadcastReceiver receiver) {
		// Pass the same receiver object that was given to register, through any context of the
		// same application.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}
}
