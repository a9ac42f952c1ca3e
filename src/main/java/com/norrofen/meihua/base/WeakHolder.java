package com.norrofen.meihua.base;

/**
 * Holds the view a presenter reports to; release() drops it.
 */
public class WeakHolder<T> {
    public T value;

    public void setValue(T v) {
        value = v;
    }

    public void release() {
        value = null;
    }
}
