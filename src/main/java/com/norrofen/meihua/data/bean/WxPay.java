/*
 * Payment answer whose result holds two strings, pay and back, which are passed through unchanged.
 */
package com.norrofen.meihua.data.bean;

public class WxPay extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pay;
        private String back;

        public String getPay() {
            return pay;
        }

        public String getBack() {
            return back;
        }
    }
}
