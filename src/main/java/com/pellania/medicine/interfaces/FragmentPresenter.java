/*
 * Extends Presenter with two result codes and two argument key strings; the codes equal Android's
 * Activity.RESULT_OK (-1) and RESULT_CANCELED (0).
 */
package com.pellania.medicine.interfaces;

/***************************************************/
/**功能描述: FragmentPresent
 /***************************************************/
public interface FragmentPresenter extends Presenter {

    int RESULT_OK = -1;

    int RESULT_CANCELED = 0;

    String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";

    String ARGUMENT_ID = "ARGUMENT_ID";


}
