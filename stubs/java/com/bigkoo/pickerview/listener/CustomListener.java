// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener: called with the
// app's own picker layout once it is inflated, so the app can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
