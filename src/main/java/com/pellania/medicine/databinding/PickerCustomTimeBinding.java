/*
 * Binds the picker_custom_time layout: six WheelViews (year, month, day, hour, min and second),
 * two TextViews (ivCancel and tvFinish) and a nested LinearLayout named timepicker, all under a
 * LinearLayout root. Both inflate overloads build the tree from R.layout.picker_custom_time and
 * pass it to bind, which resolves each of the nine children by ID. An instance is created only
 * when all nine are present; otherwise a NullPointerException names the first ID that was not
 * found.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.pellania.medicine.R;

public final class PickerCustomTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    /**
     * Despite its prefix, this is bound as a TextView, so the layout element must be a TextView or
     * a subclass of it.
     */
    @NonNull
    public final TextView ivCancel;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    /**
     * A descendant LinearLayout distinct from rootView, because the lookup never matches the root
     * itself.
     */
    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final WheelView year;

    private PickerCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
            @NonNull WheelView hour,
            @NonNull TextView ivCancel,
            @NonNull WheelView min,
            @NonNull WheelView month,
            @NonNull WheelView second,
            @NonNull LinearLayout timepicker,
            @NonNull TextView tvFinish,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.ivCancel = ivCancel;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.tvFinish = tvFinish;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply the root's layout
        // params; addView below attaches it when requested.
        View root = inflater.inflate(R.layout.picker_custom_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerCustomTimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order day, hour, iv_cancel, min, month, second, timepicker,
        // tv_finish, year, and id keeps the last one tried, so a break reports the first missing
        // view in that order.
        missingId: {
            id = R.id.day;
            // The result of findChildViewById is cast to the declared type, so a view with this ID
            // that is not a WheelView throws ClassCastException here instead of taking the missing
            // path.
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            TextView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Reached only once all nine views are non-null; the cast requires a LinearLayout
            // root.
            return new PickerCustomTimeBinding((LinearLayout) rootView, day, hour, ivCancel, min,
                    month, second, timepicker, tvFinish, year);
        }
        // getResourceName gives the package-qualified name, for example
        // "com.pellania.medicine:id/year" when the year wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
