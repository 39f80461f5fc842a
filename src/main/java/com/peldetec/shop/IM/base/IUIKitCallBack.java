/*
 * Reports the result of an asynchronous IM call. onSuccess carries optional data, and onError
 * carries a module tag, an error code and a message.
 */
package com.peldetec.shop.IM.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
