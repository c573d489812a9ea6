package com.pellania.medicine.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows centered toasts from any thread while keeping at most one on screen. Calls off the main
 * thread are posted to a main-looper Handler. show cancels the stored toast before creating the
 * next one, so quick repeated messages replace each other rather than queue.
 */
public class CustomToast {
    /**
     * The most recent toast; show and cancel both use it.
     */
    private static Toast toast;

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示Toast
     * @param context 上下文响应
     * @param resourceId 资源id(String.xml)
     * @param duration 时长(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
     */
    public static void showToast(final Context context, final int resourceId, final int duration) {
        String message = context.getResources().getString(resourceId);
        showToast(context, message, duration);
    }

    /**
     * 配置Toast
     * @param context 上下文响应
     * @param content Toast信息
     * @param duration 时长(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
     */
    public static void showToast(final Context context, final String content,final int duration) {
        // Toasts must be created on the main looper, so other threads hand the work to mHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(content,context,duration);
        }else{
            mHandler.post(() -> {
                show(content, context, duration);
            });
        }
    }

    /**
     * 取消Toast
     */
    public static boolean cancel(){
        if(null!=toast){
            toast.cancel();
        }
        // Returns true whether or not a toast existed to cancel.
        return true;
    }

    /**
     * show用来使用toast来显示信息,内部函数
     * @param content Toast信息
     * @param context 上下文响应
     */
    private static void show(String content, Context context,int duration) {
        if(null!=toast){
            toast.cancel();
        }
        toast = Toast.makeText(context, content, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
