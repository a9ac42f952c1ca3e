package com.norrofen.meihua.data.bean;

public class Avatar extends BaseBean {
    /** The avatar image address. */
    private String result;

    public String getResult() {
        return result;
    }
}
