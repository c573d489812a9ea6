/*
 * Both result overloads default to no-ops; subclasses override only the form they use.
 */
package com.pellania.medicine.communication;

public abstract class YResultCallback {
    public void result(String data){};
    public void result(YResultBean data){};
}
