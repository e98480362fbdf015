package com.example.tomasyb.baselib.net.entity;

import java.util.List;

/**
 * The server's answer: a code (0 is success), one item or a list, and when it answered.
 */
public class BaseResponse<T> {
    private int code;
    private T data;
    private List<T> datas;
    private long responseTime;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public long getResponseTime() {
        return responseTime;
    }
}
