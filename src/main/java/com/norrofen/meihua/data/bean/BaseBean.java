package com.norrofen.meihua.data.bean;

/**
 * Common part of every API answer: status 1 means ok, msg is the server's message.
 */
public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
