/*
 * Fields are only read here. msg() turns null into "", and isSuccess compares code with 200, so a
 * code left at its default 0 counts as failure.
 */
package com.talrivel.cartoon;

import com.dravevel.mvvm.network.IBaseResponse;

/**
 * 接口统一返回：{"code":200,"msg":"…","data":…}，code 为 200 即成功
 */
public class MyResult<T> implements IBaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    @Override
    public int code() {
        return code;
    }

    @Override
    public String msg() {
        return msg == null ? "" : msg;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
