package com.norrofen.meihua.data.db;

import org.litepal.crud.DataSupport;

/**
 * One zan record: the QQ and its time (epoch milliseconds as text).
 */
public class ZanedQQ extends DataSupport {
    private String qq;
    private String time;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
