/*
 * Declares one callback that hands a single string to its implementer.
 */
package com.pellania.medicine.interfaces;

public interface FragmentCallBack {
    void fragmentCall(String data);
}
