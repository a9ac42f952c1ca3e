/*
 * Holds one zanNum string, set in the constructor and replaceable through the setter without
 * checks.
 */
package com.norrofen.meihua.eventbus;

public class GetZanNum {
    private String zanNum;

    public GetZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }
}
