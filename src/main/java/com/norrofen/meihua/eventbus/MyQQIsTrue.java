/*
 * Holds one boolean myQQIsTrue flag, given at construction and readable or changeable through its
 * accessors.
 */
package com.norrofen.meihua.eventbus;

public class MyQQIsTrue {
    private boolean myQQIsTrue;

    public MyQQIsTrue(boolean myQQIsTrue) {
        this.myQQIsTrue = myQQIsTrue;
    }

    public boolean isMyQQIsTrue() {
        return myQQIsTrue;
    }

    public void setMyQQIsTrue(boolean myQQIsTrue) {
        this.myQQIsTrue = myQQIsTrue;
    }
}
