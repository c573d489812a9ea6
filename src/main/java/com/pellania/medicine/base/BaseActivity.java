/*
 * Base screen class that every activity extends to get shared window setup, lifecycle flags,
 * dialog, toast and navigation helpers, and gesture handling. onCreate sets isAlive and context,
 * registers an exit broadcast receiver and a WeChat refresh receiver, and loads the
 * customer-service links once a token is cached. isAlive gates runUiThread, runThread and the exit
 * receiver, so these calls do nothing after onDestroy. onResume and onPause send page-view logs
 * for subclasses that override pageName. Bottom-strip flings and the back and menu keys are routed
 * to an OnBottomDragListener when one is set. Location is requested as a single fix at most once
 * every five minutes.
 */
package com.pellania.medicine.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.hutool.core.date.DateUtil;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.api.AppApi;
import com.pellania.medicine.api.OperateLogApi;
import com.pellania.medicine.entity.AboutUs;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.ActivityPresenter;
import com.pellania.medicine.interfaces.FragmentCallBack;
import com.pellania.medicine.interfaces.OnBottomDragListener;
import com.pellania.medicine.interfaces.PageViewLogPresenter;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.ThreadManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.ScreenUtil;
import com.pellania.medicine.util.StatusBarTitleBarUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.permission.PermissionX;
import com.pellania.medicine.util.permission.PermissionXUtil;
import com.pellania.medicine.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 界面父类
 *
 */
public abstract class BaseActivity extends FragmentActivity implements ActivityPresenter,
	GestureDetector.OnGestureListener, FragmentCallBack, TencentLocationListener, PageViewLogPresenter {

	private final static String TAG = "BaseActivity";

	/**
	 * Set to this activity in onCreate and cleared last in onDestroy; isAlive() also requires it
	 * to be non-null.
	 */
	protected BaseActivity context = null;

	protected View view = null;
	
	protected LayoutInflater inflater = null;

	protected FragmentManager fragmentManager = null;

	/**
	 * True from onCreate until onDestroy begins; read through isAlive().
	 */
	private boolean isAlive = false;

	/**
	 * True only between onResume and onPause.
	 */
	private boolean isRunning = false;
	
	protected Intent intent = null;

	/**
	 * finish() applies enterAnim and exitAnim only when both are positive; finishWithError
	 * replaces both with null_anim.
	 */
	protected int enterAnim = R.anim.fade;

	protected int exitAnim = R.anim.right_push_out;

	private GestureDetector gestureDetector;

	private OnBottomDragListener onBottomDragListener;

	protected ProgressDialog progressDialog = null;

	/**
	 * Names of the threads started through runThread, with no duplicates, so onDestroy can hand
	 * them to ThreadManager to stop.
	 */
	protected List<String> threadNameList;

	/**
	 * 广播接收器
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent == null? null: intent.getAction();
			// Drops broadcasts that arrive after destroy or that carry a blank action.
			if(!isAlive() || StringUtil.isNotEmpty(action, true) == false) {
				Log.e(TAG, "receiver.onReceive "
						+ " isAlive() == false || StringUtil.isNotEmpty(action, true) == false >> return;");
				return;	
			}

			if("ACTION_EXIT_APP".equals(action)) {	// 退出应用程序
				finish();
				return;
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  // 无标题
		// 设置状态栏
		StatusBarTitleBarUtil.setUnifiedWhite(this);

		isAlive = true;

		// getActivity() returns this, so context is this activity.
		context = (BaseActivity) getActivity();

		fragmentManager = getSupportFragmentManager();

		inflater = getLayoutInflater();

		// Must exist before any runThread call, because runThread adds the thread name to this
		// list.
		threadNameList = new ArrayList<String>();

		// 加入销毁集合
		YSetManager.add(context);
		// 注册(广播接收器)本地广播事件
		BaseBroadcastReceiver.register(context, receiver, "ACTION_EXIT_APP");
		iwxapi = WXAPIFactory.createWXAPI(context, AppHolder.getInstance().getWeAppId(),false);
		iwxapi.registerApp(AppHolder.getInstance().getWeAppId());

		// 微信刷新广播：重新注册到微信
		wxRefreshReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				iwxapi.registerApp(AppHolder.getInstance().getWeAppId());
			}
		};

		// From Android 13 on, registerReceiver needs an export flag; the receiver is registered as
		// not exported.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			//当Android 版本大于或等于13时
			registerReceiver(wxRefreshReceiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
					Context.RECEIVER_NOT_EXPORTED);
		}else{
			registerReceiver(wxRefreshReceiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		}
		// Login state is decided only by a non-empty cached token.
		boolean isLogin =  StringUtil.isNotEmpty(CacheManager.getString("token", ""));
		if(isLogin){
			// AboutUs is cached in AppHolder, so the first logged-in activity fetches it and later
			// ones copy the links. Until the request returns, both links stay null and the
			// openKfChat methods do nothing.
			if(AppHolder.getInstance().getAboutUs() == null) {
				AppApi.aboutUs(
						response -> {
							// JSON数据解析结果
							DataResult parseResult = GsonUtil.parseResult(response, AboutUs.class);
							if (parseResult.isSuccess()) {
								AboutUs aboutUs = (AboutUs) parseResult.getData();
								AppHolder.getInstance().setAboutUs(aboutUs);
								appCustomerLink = aboutUs.getAppCustomerLink();
								vipCustomerLink = aboutUs.getVipCustomerLink();
							} else {
								showShortToast(parseResult.getMsg());
							}

						});
			}
			else{
				appCustomerLink = AppHolder.getInstance().getAboutUs().getAppCustomerLink();
				vipCustomerLink = AppHolder.getInstance().getAboutUs().getVipCustomerLink();
			}
		}
	}

	@Override
	public void setContentView(int layoutId) {
		super.setContentView(layoutId);
	}
	
	/**
	 * Creating gestureDetector makes dispatchTouchEvent start feeding touches to onFling. view
	 * becomes the first child of the content frame; if that lookup fails the error is only logged
	 * and view stays as it was.
	 */
	public void setContentView(int layoutId, OnBottomDragListener bottomDrag) {
		setContentView(layoutId);
		
		this.onBottomDragListener = bottomDrag;
		gestureDetector = new GestureDetector(this, this);
		try {
			view = ((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).getChildAt(0);
		} catch (Exception e) {
			Log.e(TAG, "setContentView  try {\n"
					+ "view = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);\n"
					+ "} catch (Exception e) {\n"
					+ e.getMessage());
		}
	}
	
	public void setContentView(View view, OnBottomDragListener bottomDrag) {
		setContentView(view);
		
		this.onBottomDragListener = bottomDrag;
		gestureDetector = new GestureDetector(this, this);
		
		this.view = view;
	}

	public <V extends View> V findView(int viewId) {
		return findViewById(viewId);
	}

	/**
	 * The id must exist in the current layout, because the listener is set on the returned view
	 * without a null check.
	 */
	public <V extends View> V findView(int viewId, View.OnClickListener listener) {
		View view = findView(viewId);
		view.setOnClickListener(listener);
		return (V) view;
	}

	public <V extends View> V findViewById(int viewId, View.OnClickListener listener) {
		return findView(viewId, listener);
	}

	public void showProgressDialog() {
		showProgressDialog(null);
	}

	/**
	 * One dialog is created lazily and reused. If it is already showing it is dismissed and shown
	 * again. A null or empty message leaves the previous text in place.
	 */
	public void showProgressDialog(String message) {	
		runUiThread( ()->{
			if(progressDialog == null) {
				progressDialog = new CustomLoadingView(context, R.style.CustomDialog);
			}
			
			if(progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			
			if(StringUtil.isNotEmpty(message, false)) {
				progressDialog.setMessage(message);
			}

			// 设置点击dialog控件外部不消失
            progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		});
	}

	public void dismissProgressDialog() {
		runUiThread( ()->{
			if(progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}else {
				Log.w(TAG, "dismissProgressDialog  progressDialog == null || progressDialog.isShowing() == false >> return;");
			}
		});
	}

    public void toActivity(Intent intent) {
    	toActivity(intent, true);
    }
    
	public void toActivity(Intent intent, boolean pushIn) {
		toActivity(intent, -1, pushIn);
	}

    public void toActivity(Intent intent, int requestCode) {
    	toActivity(intent, requestCode, true);
    }
    
	/**
	 * A negative requestCode starts the activity without a result; the one- and two-argument
	 * overloads pass -1. pushIn chooses the slide-in animation; false turns the transition off.
	 */
	public void toActivity(Intent intent, int requestCode, boolean pushIn) {
		runUiThread(()->{
				if(intent == null) {
					Log.w(TAG, "toActivity  intent == null >> return;"); 
					return;
				}
				if (requestCode < 0) {
					startActivity(intent);
				} else {
					startActivityForResult(intent, requestCode);
				}

				if (pushIn) {
					overridePendingTransition(R.anim.right_push_in, R.anim.hold);
				} else {
					overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
				}
		});
	}

	/**
	 * If the resource id cannot be resolved, the error is logged and no toast appears.
	 */
	public void showShortToast(int messageId) {
		try {
			String message = context.getResources().getString(messageId);
			showShortToast(message);
		} catch (Exception e) {
			Log.e(TAG, "showShortToast  context.getResources().getString(resId) >>  catch (Exception e) {" + e.getMessage());
		}
	}

	public void showShortToast(String message) {
		showShortToast(message, false);
	}
	
	public void showShortToast(String message, boolean isDismissProgress) {
    	showShortToast(message, Gravity.CENTER, isDismissProgress);
    }

	/**
	 * Builds a toast from the custom layout_toast view on the UI thread; it can also close the
	 * progress dialog first.
	 */
	public void showShortToast(String message, int gravity, boolean isDismissProgress) {
		runUiThread( ()->{
			// 关闭进度条
			if(isDismissProgress) {
				dismissProgressDialog();
			}
			
			// Toast控件布局
			View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
			// Toast控件布局（文本控件）
			TextView toastText = toastView.findViewById(R.id.toast_text);
			toastText.setText(message);

			// Toast控件
			Toast toast = new Toast(context);
			toast.setGravity(gravity, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(toastView);
			toast.show();
		});
	}

	/**
	 * After destroy the runnable is silently dropped. On the UI thread runOnUiThread runs it at
	 * once; on other threads it is posted.
	 */
	public final void runUiThread(Runnable run) {
		if(isAlive() == false) {
			Log.w(TAG, "runUiThread  isAlive() == false >> return;");
			return;
		}
		runOnUiThread(run);
	}

	/**
	 * Returns null when the activity is no longer alive or ThreadManager returns no handler. The
	 * name is trimmed before use, so " a " and "a" refer to the same thread and are recorded once.
	 */
	public final Handler runThread(String threadName, Runnable run) {
		if(isAlive() == false) {
			Log.w(TAG, "runThread  isAlive() == false >> return null;");
			return null;
		}

		threadName = StringUtil.trim(threadName);
		Handler handler = ThreadManager.getInstance().runThread(threadName, run);
		if(handler == null) {
			Log.e(TAG, "runThread handler == null >> return null;");
			return null;
		}

		if(threadNameList.contains(threadName) == false) {
			threadNameList.add(threadName);
		}
		return handler;
	}
	
    @Override
	public void onReturnClick(View v) {
    	Log.d(TAG, "onReturnClick >>>");

		// 上划滑动返回的监听器不为空时交给监听器处理，否则关闭页面
    	if(onBottomDragListener != null) {
    		onBottomDragListener.onDragBottom(false);
        }else{
			finish();
		}
    }
    
    @Override
	public void onForwardClick(View v) {
    	Log.d(TAG, "onForwardClick >>>");
    	if(onBottomDragListener != null) {
    		onBottomDragListener.onDragBottom(true);
    	}
	}

	@Override
	public final boolean isAlive() {
		return isAlive && context != null;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public final boolean isRunning() {
		// The non-short-circuit & evaluates both sides; the result is true only while the activity
		// is resumed and not yet destroyed.
		return (isRunning & isAlive());
	}

	/**
	 * Shows the message and then closes the screen with no transition, because finish() skips the
	 * animation when null_anim is set.
	 */
	public void finishWithError(String message) {
		showShortToast(message);

		exitAnim = R.anim.null_anim;
		enterAnim = R.anim.null_anim;
		finish();
	}

	@Override
	public void finish() {
		// super.finish() runs first, and the transition is then applied through runUiThread, which
		// does nothing once isAlive is false.
		super.finish();

		runUiThread( ()->{
			if(enterAnim > 0 && exitAnim > 0) {
				try {
					overridePendingTransition(enterAnim, exitAnim);
				}  catch (Exception e) {
					Log.e(TAG, "finish overridePendingTransition(enterAnim, exitAnim); >> catch (Exception e) {  " + e.getMessage());
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		isRunning = true;
		// Logging happens only when a subclass returns a non-empty pageName and a token is cached.
		// pageViewLogId is reset so onPause cannot report an earlier visit before the new id
		// arrives. With pageName "Home" and logContent "id=3", the text becomes "浏览页面：Home；id=3".
		boolean isLogin =  StringUtil.isNotEmpty(CacheManager.getString("token", ""));
		//已登录
		//获取当前页面名称，如果不为空则请求接口保存
		if (StringUtil.isNotEmpty(pageName()) && isLogin) {
			pageViewStartTime = System.currentTimeMillis();
			pageViewLogId = null;
			StringBuilder builder = new StringBuilder("浏览页面：" + pageName());
			if (StringUtil.isNotEmpty(logContent())) {
				builder.append("；").append(logContent());
			}
			Log.d(TAG, builder.toString());
			OperateLogApi.pageView(pageName(), builder.toString(), relationId(), response -> {
				// JSON数据解析结果
				DataResult parseResult = GsonUtil.parseResult(response, String.class);
				if (parseResult.isSuccess()) {
					// 页面浏览日志ID
					pageViewLogId = (String) parseResult.getData();
				}
			});
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		isRunning = false;
		boolean isLogin =  StringUtil.isNotEmpty(CacheManager.getString("token", ""));
		// Stay time is reported only if the server returned a log id. For example, resumed at
		// 10,000 ms and paused at 25,000 ms gives 15,000 ms.
		if(StringUtil.isNotEmpty(pageViewLogId) && isLogin){
			Long currentPageStopTime = System.currentTimeMillis() - pageViewStartTime;
			Log.d(TAG,pageName() + "；停留时长：" + currentPageStopTime);
			OperateLogApi.updateStopTime(pageViewLogId,currentPageStopTime);
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is closed while isAlive is still true; once the flags below are cleared,
		// runUiThread would drop the request.
		dismissProgressDialog();

        BaseBroadcastReceiver.unregister(context, receiver);
		if(wxRefreshReceiver != null) {
			try {
				// Failures while unregistering are ignored so that the rest of the teardown still
				// runs.
				unregisterReceiver(wxRefreshReceiver);
			} catch (Exception e) {
			}
			wxRefreshReceiver = null;
		}

		ThreadManager.getInstance().destroyThread(threadNameList);

		if(view != null) {
			try {
				view.destroyDrawingCache();
			} catch (Exception e) {
				Log.w(TAG, "onDestroy  try { view.destroyDrawingCache(); >> } catch (Exception e) {\n" + e.getMessage());
			}
		}

		// The flags are cleared before super.onDestroy, and the fields are nulled afterwards, so
		// any late callback sees isAlive() as false.
		isAlive = false;
		isRunning = false;
		super.onDestroy();

		inflater = null;
		view = null;
		fragmentManager = null;
		progressDialog = null;
		threadNameList = null;		
		intent = null;		
		context = null;
	}

	/**
	 * Set by a long key press so that the key-up which follows is consumed and does not also
	 * trigger the back or menu handling.
	 */
	private boolean isOnKeyLongPress = false;

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		isOnKeyLongPress = true;
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {		
		if( isOnKeyLongPress) {
			isOnKeyLongPress = false;	
			return true;
		}
		
		// Menu maps to onDragBottom(true) and back maps to onDragBottom(false), but only when a
		// listener is set; otherwise the platform's default handling runs.
		switch (keyCode) {

		case KeyEvent.KEYCODE_MENU:	// 菜单键
			if(onBottomDragListener != null) {
				onBottomDragListener.onDragBottom(true);
		    	return true;
	    	}
			break;
		case KeyEvent.KEYCODE_BACK:	// 返回键
			if(onBottomDragListener != null) {
				onBottomDragListener.onDragBottom(false);
				return true;
		    }
			break;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 侧滑控制非空
		if(onBottomDragListener != null) {
			
			// 底部拖动条范围内
			int height_screen = ScreenUtil.getScreenSize(this)[1];
			int height_drag = (int) getResources().getDimension(R.dimen.bottom_drag_height);
			// Only flings that start inside the bottom strip count: the bottom_drag_height band
			// measured up from the bottom of the screen.
			if(e1.getRawY() > (height_screen - height_drag)) {
				float height_x = getResources().getDimension(R.dimen.bottom_drag_max_height);
				float y = e2.getRawY() - e1.getRawY();
				
				// 纵向数值小于限定数值（比如：垂直方向进行操作，并未触发横向滑动返回）
				if(y < height_x  && y > -height_x) {
					float width_x = getResources().getDimension(R.dimen.bottom_drag_min_width);
					float x = e2.getRawX() - e1.getRawX();
					// 右滑动操作，返回上一层
					if(x > width_x) {
						onBottomDragListener.onDragBottom(false);
			        	return true;
			        // 左滑动操作，进入下一层
					}else if(x < -width_x) {
						onBottomDragListener.onDragBottom(true);
			        	return true;
					}
				}
			}			
		}
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector watches every touch, but its result is ignored, so normal dispatch always
		// continues.
		if(gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}


	//region 定位相关
	// 判断定位权限
	protected Boolean isLocationPerm() {
		return PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/**
	 * 定位请求
	 */
	protected void sendLocationRequest() {
		// 未申请定位权限
		if (!CacheManager.getBoolean("applyLocationPermission", false)) {
			// 记录请求时间（每5分钟只请求一次）
			AppHolder.getInstance().setLocationTimeMillis(System.currentTimeMillis());
			// 检查定位权限
			checkLocationPermission();
			return;
		}

		if (isLocationPerm()) {
			// 距离上一次请求超过5分钟
			if (isPastFiveMinutesLocationRequest()) {
				// 记录定位请求发送的时间
				AppHolder.getInstance().setLocationTimeMillis(System.currentTimeMillis());
				// 发送定位请求
				sendTencentLocationRequest();
			}
		}
	}

	/**
	 * 检查定位权限
	 */
	private void checkLocationPermission() {
		// 记录已申请过定位权限
		CacheManager.saveBoolean("applyLocationPermission", true);
		// 定位相关权限
		String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
		// 检查定位权限
		PermissionXUtil.checkPermission(context, this::sendTencentLocationRequest, perms);
	}

	private boolean isPastFiveMinutesLocationRequest () {
		// 5 * 60 * 1000 = 300,000 ms; the stored time is shared through AppHolder, so the limit
		// applies across activities.
		return (System.currentTimeMillis() - AppHolder.getInstance().getLocationTimeMillis()) > 5 * 60 * 1000;
	}

	private void sendTencentLocationRequest() {
		// 同意协议
		TencentLocationManager.setUserAgreePrivacy(true);
		// 注册监听
		int error = TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, this, Looper.getMainLooper());
		if (error != 0) {
			Log.e(TAG, "注册位置监听器失败：" + error);
		} else {
			Log.e(TAG, "注册位置监听器成功：" + DateUtil.now());
		}
	}

	/**
	 * 位置监听回调
	 * @param tencentLocation
	 * @param error
	 * @param reason
	 */
	@Override
	public void onLocationChanged (TencentLocation tencentLocation, int error, String reason) {
		Log.e(TAG, "onLocationChanged：" + DateUtil.now());
		// A non-zero error is only logged, and the stored location and timer stay unchanged.
		if (error != 0) {
			Log.e(TAG, "onLocationChanged error：" + error + "，" + reason);
			return;
		}
		// 经纬度
		String location = tencentLocation.getLatitude()+ "," + tencentLocation.getLongitude();
		// 位置描述
		String locationDesc = "经纬度：" + location + "；具体位置：" + tencentLocation.getAddress();
		Log.e(TAG, "onLocationChanged：" + locationDesc);
		// 记录位置
		AppHolder.getInstance().setLocation(location);
		// 更改上一次定位请求发送的时间
		AppHolder.getInstance().setLocationTimeMillis(System.currentTimeMillis());
	}

	@Override
	public void onStatusUpdate (String name, int status, String desc) {
		Log.e(TAG, "onStatusUpdate；name：" + name + "，status：" + status + "，desc：" + desc);
	}
	//endregion

	/**
	 * 记录操作日志
	 */
	protected void operateLog (String eventClass, String eventType, String logContent) {
		// The current pageName() is attached to the log, so a screen that keeps the default empty
		// name sends an empty page field.
		OperateLogApi.operate(eventClass, eventType, pageName(), logContent, null, null);
	}

	/**
	 * 记录操作日志
	 */
	protected void operateLog (String eventClass, String eventType, String logContent, String relationId) {
		OperateLogApi.operate(eventClass, eventType, pageName(), logContent, relationId, null);
	}

	//region 获取html中图片url
	protected ArrayList<String> getImageFromHtml(String html) {
		ArrayList<String> sourceList = new ArrayList<>();
		Pattern p_image;
		Matcher m_image;
		// 匹配图片
		String regEx_img = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*(['\"])?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png" +
				"|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
		p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
		m_image = p_image.matcher(html);
		while (m_image.find()) {
			String source = m_image.group(1);
			// 无引号时地址截止到第一个空白字符
			sourceList.add(StringUtil.isEmpty(source) ? Objects.requireNonNull(m_image.group(2)).split("\\s+")[0] : m_image.group(2));
		}
		return sourceList;
	}
	//endregion

	//region 微信客服
	public IWXAPI iwxapi;
	public String appCustomerLink;
	public String vipCustomerLink;

	private BroadcastReceiver wxRefreshReceiver;

	public void openKfChat() {
		// Sends the request only when the WeChat API exists, the link is loaded and the installed
		// WeChat reports at least the API level checked here; otherwise it does nothing.
		if (iwxapi != null
				&& StringUtil.isNotEmpty(context.appCustomerLink)
				&&iwxapi.getWXAppSupportAPI() >= 0x2800073A) { // 微信版本支持判断
			final WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
			// 企业ID
			req.corpId = AppHolder.getInstance().getCorpId();
			// 客服URL
			req.url = context.appCustomerLink;
			// 拉起客服
			iwxapi.sendReq(req);
		}
	}

	public void openVipKfChat() {
		// Same checks and request as openKfChat, but it uses the VIP customer-service link.
		if (iwxapi != null
				&& StringUtil.isNotEmpty(context.vipCustomerLink)
				&&iwxapi.getWXAppSupportAPI() >= 0x2800073A) { // 微信版本支持判断
			final WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
			// 企业ID
			req.corpId = AppHolder.getInstance().getCorpId();
			// 客服URL
			req.url = context.vipCustomerLink;
			// 拉起客服
			iwxapi.sendReq(req);
		}
	}
	//endregion

	//region 获取用户信息
	/**
	 * 获取当前用户信息
	 */
	public UserInfo getUserInfo () {
		// 获取当前用户信息，为空则跳转到登录页
		UserInfo userInfo = CacheManager.get("userInfo", UserInfo.class);
		// With no cached user, every activity tracked by YSetManager is finished and the login
		// page opens, but null is still returned, so callers must check for it.
		if (userInfo == null) {
			// 跳转到登录页
			YSetManager.finishAll();
			startActivity(new Intent(context, LoginActivity.class));
		}
		return userInfo;
	}
	//endregion

	//region PageViewLogPresenter
	// 当前页面浏览日志ID
	private String pageViewLogId;

	// 当前页面进入时间
	private Long pageViewStartTime;

	@Override
	public String pageName() {
		// An empty name turns page-view logging off in onResume; subclasses override this to turn
		// it on.
		return "";
	}

	@Override
	public String relationId() {
		// Passed to OperateLogApi.pageView with each page-view log; the default sends null.
		return null;
	}

	@Override
	public String logContent() {
		// Appended after "；" to the page-view text only when non-empty.
		return "";
	}

	@Override
	public void fragmentCall(String action) {

	}
	//endregion
}
