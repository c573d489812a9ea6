/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.pellania.medicine.interfaces;

public interface CallBackListener<T> {

    void callback(T t);

}
