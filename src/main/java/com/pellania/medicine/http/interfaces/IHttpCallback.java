/*
 * Receives the response text of a request, or a JSON failure result.
 */
package com.pellania.medicine.http.interfaces;

public interface IHttpCallback {
    void onHttpResponse(String result);
}
