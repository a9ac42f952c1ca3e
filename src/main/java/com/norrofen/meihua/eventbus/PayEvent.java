/*
 * Holds one int paytype passed to the constructor; any int value is accepted unchecked.
 */
package com.norrofen.meihua.eventbus;

public class PayEvent {
    private int paytype;

    public PayEvent(int paytype) {
        this.paytype = paytype;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
