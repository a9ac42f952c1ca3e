/*
 * Holds one boolean zanIsOk flag, set in the constructor and replaceable through the setter.
 */
package com.norrofen.meihua.eventbus;

public class ZanIsOk {
    private boolean zanIsOk;

    public ZanIsOk(boolean zanIsOk) {
        this.zanIsOk = zanIsOk;
    }

    public boolean isZanIsOk() {
        return zanIsOk;
    }

    public void setZanIsOk(boolean zanIsOk) {
        this.zanIsOk = zanIsOk;
    }
}
