/*
 * Answer whose result is a single string alongside BaseBean's status.
 */
package com.norrofen.meihua.data.bean;

public class UrlBean extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
