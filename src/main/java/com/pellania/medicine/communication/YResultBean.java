package com.pellania.medicine.communication;

/**
 * An unset code reads as 0, and unset msg and data read as null.
 */
public class YResultBean<T>{
    public int code;
    public String msg;
    public T data;
}
