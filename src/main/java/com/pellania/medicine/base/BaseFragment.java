/*
 * Base for fragments hosted in a BaseActivity. It tracks whether the fragment is alive and
 * resumed, holds the root view a subclass supplies, and forwards toasts, dialogs and navigation to
 * the host. onCreateView stores the host and returns the view set through setContentView. For a
 * logged-in user and a non-empty pageName, each resume opens a page-view log, and the next pause
 * closes it with the time spent.
 */
package com.pellania.medicine.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellania.medicine.R;
import com.pellania.medicine.api.OperateLogApi;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.ActivityCallBack;
import com.pellania.medicine.interfaces.FragmentPresenter;
import com.pellania.medicine.interfaces.PageViewLogPresenter;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.permission.PermissionX;
import com.pellania.medicine.util.permission.PermissionXUtil;
import com.pellania.medicine.util.permission.callback.OnRequestCallback;

/**
 * Fragment父类，宿主为 BaseActivity
 */
public abstract class BaseFragment extends Fragment implements FragmentPresenter, ActivityCallBack, PageViewLogPresenter {

	/**
	 * 宿主界面
	 */
	protected BaseActivity context = null;

	/**
	 * 根布局，setContentView 设置
	 */
	protected View view = null;

	/**
	 * 是否已初始化（initView、initData、initEvent 只执行一次）
	 */
	protected boolean isInited = false;

	/**
	 * True from onCreateView until onDestroy.
	 */
	private boolean isAlive = false;

	/**
	 * True between onResume and onPause.
	 */
	private boolean isRunning = false;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Requires the host to be a BaseActivity. Toasts, dialogs and transitions all go through
		// this field.
		context = (BaseActivity) getActivity();
		isAlive = true;
		// Returns the view stored by setContentView, or null if none is set yet.
		// setContentView(int) inflates with context, which is first set here, so a subclass must
		// call this method before setting its view, then return that view.
		return view;
	}

	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(context).inflate(layoutResID, null));
	}

	public void setContentView(View view) {
		this.view = view;
	}

	public <V extends View> V findView(int id) {
		// Works only after setContentView; before that the root is null.
		return view.findViewById(id);
	}

	public <V extends View> V findViewById(int id) {
		return findView(id);
	}

	public void toActivity(Intent intent) {
		toActivity(intent, -1);
	}

	/**
	 * requestCode 不小于0时结果回到本Fragment的 onActivityResult
	 */
	public void toActivity(Intent intent, int requestCode) {
		// Does nothing before onCreateView or after onDestroy, so late callbacks cannot start
		// pages from a dead fragment.
		if (intent == null || !isAlive()) {
			return;
		}
		// The single-argument toActivity passes -1 and lands here. A requestCode of 0 or more
		// sends the result to this fragment.
		if (requestCode < 0) {
			startActivity(intent);
		} else {
			startActivityForResult(intent, requestCode);
		}
		context.overridePendingTransition(R.anim.right_push_in, R.anim.hold);
	}

	public void showShortToast(int messageId) {
		context.showShortToast(messageId);
	}

	public void showShortToast(String message) {
		context.showShortToast(message);
	}

	public void showProgressDialog() {
		context.showProgressDialog();
	}

	public void dismissProgressDialog() {
		context.dismissProgressDialog();
	}

	//region 定位权限
	protected boolean isLocationPerm() {
		return PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * 申请定位权限，全部允许后回调
	 */
	protected void checkLocationPermission(OnRequestCallback callback) {
		// Records in the cache that location access has been requested, before the request is
		// made.
		CacheManager.saveBoolean("applyLocationPermission", true);
		PermissionXUtil.checkPermission(context, callback,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
	}
	//endregion

	/**
	 * 记录操作日志
	 */
	protected void operateLog(String eventClass, String eventType, String logContent) {
		// Tags the log with pageName(); the relation id and the last argument are null.
		OperateLogApi.operate(eventClass, eventType, pageName(), logContent, null, null);
	}

	/**
	 * 记录操作日志
	 */
	protected void operateLog(String eventClass, String eventType, String logContent, String relationId) {
		OperateLogApi.operate(eventClass, eventType, pageName(), logContent, relationId, null);
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initEvent() {
	}

	@Override
	public void activityCall(String data) {
	}

	@Override
	public final boolean isAlive() {
		return isAlive && context != null;
	}

	@Override
	public final boolean isRunning() {
		return isRunning && isAlive();
	}

	//region PageViewLogPresenter
	// 当前页面浏览日志ID
	private String pageViewLogId;

	// 当前页面进入时间
	private Long pageViewStartTime;

	@Override
	public void onResume() {
		super.onResume();
		isRunning = true;
		// Logged in means a non-empty cached token; without one no page view is logged.
		boolean isLogin = StringUtil.isNotEmpty(CacheManager.getString("token", ""));
		if (StringUtil.isNotEmpty(pageName()) && isLogin) {
			// The start time is captured for the callback, so the callback can tell whether its
			// visit is still the current one.
			final Long startTime = System.currentTimeMillis();
			pageViewStartTime = startTime;
			// Clears any id from an earlier visit, so onPause cannot close this visit with a stale
			// id before the new response arrives.
			pageViewLogId = null;
			StringBuilder builder = new StringBuilder("浏览页面：" + pageName());
			if (StringUtil.isNotEmpty(logContent())) {
				builder.append("；").append(logContent());
			}
			OperateLogApi.pageView(pageName(), builder.toString(), relationId(), response -> {
				DataResult<String> parseResult = GsonUtil.parseResult(response, String.class);
				if (parseResult.isSuccess()) {
					// Keeps the id only if this visit is still showing and no later resume has
					// replaced pageViewStartTime; otherwise the log is closed at once. Example:
					// resume at t=1000, pause at 1500, response at 1800. onPause found no id, so
					// here updateStopTime is sent with 1800 - 1000 = 800.
					if (isRunning && startTime.equals(pageViewStartTime)) {
						pageViewLogId = parseResult.getData();
					} else if (StringUtil.isNotEmpty(parseResult.getData())) {
						OperateLogApi.updateStopTime(parseResult.getData(), System.currentTimeMillis() - startTime);
					}
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isRunning = false;
		boolean isLogin = StringUtil.isNotEmpty(CacheManager.getString("token", ""));
		// pageViewLogId is set only after pageViewStartTime, so the subtraction below never meets
		// a null start time.
		if (StringUtil.isNotEmpty(pageViewLogId) && isLogin) {
			OperateLogApi.updateStopTime(pageViewLogId, System.currentTimeMillis() - pageViewStartTime);
			// Cleared so that a second pause reports nothing.
			pageViewLogId = null;
		}
	}

	@Override
	public void onDestroy() {
		// The flags drop before super, so isAlive is already false for the rest of the teardown.
		isAlive = false;
		isRunning = false;
		super.onDestroy();
	}

	@Override
	public String pageName() {
		// Empty by default, which turns page-view logging off unless a subclass names its page.
		return "";
	}

	@Override
	public String relationId() {
		return null;
	}

	@Override
	public String logContent() {
		return "";
	}
	//endregion
}
