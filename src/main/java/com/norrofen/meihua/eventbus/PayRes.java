package com.norrofen.meihua.eventbus;

/**
 * Event carrying the outcome of a payment page: true when the page reports it done.
 */
public class PayRes {
    private boolean paySuccess;

    public PayRes(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
