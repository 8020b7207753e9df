/*
 * Generic wrapper of a state string, a tip string and a payload of type T, read through getters
 * only.
 */
package com.zalsatro.b2b.bean;

public class ApiResult<T> {
    private String state;
    private String tip;
    private T data;

    public String getState() {
        return state;
    }

    public T getData() {
        return data;
    }

    public String getTip() {
        return tip;
    }
}
