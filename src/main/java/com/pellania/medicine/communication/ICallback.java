/*
 * Receives an asynchronous request's outcome as response text or an error message.
 */
package com.pellania.medicine.communication;

public interface ICallback {
    void onSuccess(String data);
    void onFailure(String errorMsg);
}
