/*
 * Generic callback with three hooks: typed success value, error text, closeRefresh.
 */
package com.seltatec.barter.NetUtils;

public interface RetrofitListener<T> {
    void onSuccess(T t);
    void onError(String errorMessage);
    void closeRefresh();
}
