package com.norrofen.meihua.data.db;

import org.litepal.crud.DataSupport;

/**
 * A QQ number the backend accepted when it was bound.
 */
public class TrueQQ extends DataSupport {
    private String qq;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
