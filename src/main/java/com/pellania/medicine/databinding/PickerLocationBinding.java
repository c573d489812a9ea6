/*
 * Binds the picker_location layout, a ConstraintLayout root holding one included layout. The
 * included layout is exposed through its own IncludePickerBgBinding, not as a plain view. inflate
 * builds the tree and calls bind, which finds the included layout's root by ID and builds the
 * nested binding from it. If that view is missing, bind throws, naming picker_location_inc_bg.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class PickerLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The nested binding for the included layout; callers reach its views through this object.
     */
    @NonNull
    public final IncludePickerBgBinding pickerLocationIncBg;

    private PickerLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludePickerBgBinding pickerLocationIncBg) {
        this.rootView = rootView;
        this.pickerLocationIncBg = pickerLocationIncBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.picker_location_inc_bg;
            // Looked up as a plain View because it is the root of the included layout, whose own
            // children are bound by the nested binding below.
            View pickerLocationIncBg = ViewBindings.findChildViewById(rootView, id);
            if (pickerLocationIncBg == null) {
                break missingId;
            }
            // The nested binding is created only after the null check, so it never receives a null
            // root.
            IncludePickerBgBinding pickerLocationIncBgBinding = IncludePickerBgBinding.bind(pickerLocationIncBg);

            // The cast requires the layout's root to be a ConstraintLayout.
            return new PickerLocationBinding((ConstraintLayout) rootView, pickerLocationIncBgBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
