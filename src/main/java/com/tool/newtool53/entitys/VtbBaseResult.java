/*
 * A server answer that Gson fills. Since data is typed Object, Gson leaves it as generic maps,
 * lists, strings, doubles or booleans.
 */
package com.tool.newtool53.entitys;

/**
 * The data server's answer: code 10000 means success, with the result in data; else msg says why.
 */
public class VtbBaseResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
