/*
 * BaseViewModel.launchOnlyresult checks isSuccess, then reads either data or code and msg.
 */
package com.dravevel.mvvm.network;

/**
 * 服务端统一返回结构，由业务层的结果类实现
 */
public interface IBaseResponse<T> {
    int code();

    String msg();

    T data();

    boolean isSuccess();
}
