/*
 * Buy-page copy of one server SKU plus a selection flag. Only sel can change after construction.
 */
package com.norrofen.meihua.data.bean;

/**
 * One SKU cell of the buy page's grid, with its selection mark.
 */
public class GoodsKus {
    private String skuid;
    private String zannum;
    private String skuprice;
    private boolean sel;

    public GoodsKus(String skuid, String zannum, String skuprice, boolean sel) {
        this.skuid = skuid;
        this.zannum = zannum;
        this.skuprice = skuprice;
        this.sel = sel;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getZannum() {
        return zannum;
    }

    public String getSkuprice() {
        return skuprice;
    }

    public boolean isSel() {
        return sel;
    }

    /**
     * Nothing here keeps just one cell selected; callers must clear the other cells themselves.
     */
    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
