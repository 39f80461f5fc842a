package com.peldetec.shop.Base;

/**
 * The envelope of every server answer: code 100 is success, msg the message to show, data the
 * payload.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
