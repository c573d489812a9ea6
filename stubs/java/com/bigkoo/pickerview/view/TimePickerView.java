// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: year to second
// wheels (years 1900-2100) in the app's layout; returnData() hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps the picked fields in values and refills the day column when the year or month changes.
 * Years are fixed to 1900 to 2100, whereas the library lets the app set the range.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    // Picked year, month (1-12), day, hour, minute, second; hidden columns keep the start date's.
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        values[0] = Math.max(START_YEAR, Math.min(date.get(Calendar.YEAR), END_YEAR));
        values[1] = date.get(Calendar.MONTH) + 1;
        values[2] = date.get(Calendar.DAY_OF_MONTH);
        values[3] = date.get(Calendar.HOUR_OF_DAY);
        values[4] = date.get(Calendar.MINUTE);
        values[5] = date.get(Calendar.SECOND);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = findWheel(WHEEL_IDS[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> {
                values[column] = first(column) + index;
                // 年、月变化时更新当月天数
                if (column < 2) {
                    fill(2);
                }
            });
            fill(i);
        }
    }

    private int first(int column) {
        if (column == 0) {
            return START_YEAR;
        }
        return column <= 2 ? 1 : 0;
    }

    private int last(int column) {
        switch (column) {
            case 0:
                return END_YEAR;
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void fill(int column) {
        values[column] = Math.min(values[column], last(column));
        WheelView wheel = wheels[column];
        if (wheel == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (int v = first(column); v <= last(column); v++) {
            items.add(String.valueOf(v));
        }
        wheel.setItems(items);
        wheel.setCurrentItem(values[column] - first(column));
    }

    /**
     * Passes the picked date to the OnTimeSelectListener.
     */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        // The library skips this call when no listener is set and passes the clicked view; this
        // stub always calls the listener, with null as the view.
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
