package com.norrofen.meihua.eventbus;

/**
 * Event asking the order list to reload after an order's parameters were resubmitted.
 */
public class PutAgain {
    private boolean tag;

    public PutAgain(boolean tag) {
        this.tag = tag;
    }

    public boolean isTag() {
        return tag;
    }
}
