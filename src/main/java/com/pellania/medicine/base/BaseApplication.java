/*
 * Keeps a static reference to the running application, set in onCreate, and can restart the UI at
 * the login screen.
 */
package com.pellania.medicine.base;

import android.app.Application;
import android.content.Intent;

import com.pellania.medicine.activity.LoginActivity;

/**
 * 应用父类：保存应用实例，供缓存、网络请求等非界面代码使用
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * 跳转到登录页（可在任意线程调用），关闭当前任务中的其他页面
	 */
	public void toLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		// NEW_TASK lets the start succeed from the application context rather than from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
