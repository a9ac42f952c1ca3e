/*
 * Holds one boolean zanIsMost flag, set in the constructor and changeable through setZanIsMost.
 */
package com.norrofen.meihua.eventbus;

public class ZanIsMost {
    private boolean zanIsMost;

    public ZanIsMost(boolean zanIsMost) {
        this.zanIsMost = zanIsMost;
    }

    public boolean isZanIsMost() {
        return zanIsMost;
    }

    public void setZanIsMost(boolean zanIsMost) {
        this.zanIsMost = zanIsMost;
    }
}
