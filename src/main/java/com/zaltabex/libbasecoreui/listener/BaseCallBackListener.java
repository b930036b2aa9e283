/*
 * Async result callback: onHandlerStart first, then onSuccess or onFailed.
 */
package com.zaltabex.libbasecoreui.listener;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T object);

    void onFailed(String errorMsg);
}
