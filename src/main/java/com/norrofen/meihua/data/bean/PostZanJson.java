/*
 * Upload body built only through setters: a top-level qq and a list of records, each record
 * holding its own qq and a time string. It has no getters because nothing in the app reads it
 * back.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

/**
 * The zan records upload, written out as JSON by Gson.
 */
public class PostZanJson {
    private String qq;
    private List<RecordsBean> records;

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String qq;
        private String time;

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
