/*
 * Shows a PopupWindow below an anchor view. On API 24 and up, it first sizes the popup to fill the
 * screen below the anchor.
 */
package com.pellania.medicine.util;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class PopWindowUtil {

    public static void showAsDropDown(final PopupWindow popWindow, View anchor, int offX, int offY) {
        //判断是否是安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取PopupWindow所在View的位置
            final Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            //将PopupWindow的Height设置为屏幕剩余区域的高度
            popWindow.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
            //显示
            popWindow.showAsDropDown(anchor, offX, offY);
        } else {
            popWindow.showAsDropDown(anchor, offX, offY);
        }
    }
}
