/*
 * Adds handlers for return and forward clicks to Presenter, each receiving the clicked view, plus
 * access to the hosting Activity.
 */
package com.pellania.medicine.interfaces;

import android.app.Activity;
import android.view.View;

/***************************************************/
/**功能描述: ActivityPresent
 /***************************************************/
public interface ActivityPresenter extends Presenter {

    void onReturnClick(View v);

    void onForwardClick(View v);

    Activity getActivity();
}
