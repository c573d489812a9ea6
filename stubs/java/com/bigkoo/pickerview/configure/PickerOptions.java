// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions: the settings the
// builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    // null: the activity's content view
    public ViewGroup decorView;

    public int textSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;
    public boolean alphaGradient;
    public boolean centerLabel = true;

    // 时间选择器
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    // year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    // 条件选择器
    public OnOptionsSelectListener optionsSelectListener;
    public boolean restoreItem;
}
