/*
 * The user's order list. Each order carries its number, good id, name and picture, a zan count, a
 * price, a creation time, a status code and an apierror text.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class GoodsOrder extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Every field, including the numeric ones, is a string, so sorting or comparing by time or
     * price needs parsing first.
     */
    public static class ResultBean {
        private String orderno;
        private String goodid;
        private String goodname;
        private String gpic;
        private String zannum;
        private String orderprice;
        /** Unix seconds as text. */
        private String adtime;
        /** "0" unpaid, "1" paid, "98" in progress, "99" refunded, "100" done. */
        private String orderstatus;
        private String apierror;

        public String getOrderno() {
            return orderno;
        }

        public String getGoodid() {
            return goodid;
        }

        public String getGoodname() {
            return goodname;
        }

        public String getGpic() {
            return gpic;
        }

        public String getZannum() {
            return zannum;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public String getApierror() {
            return apierror;
        }
    }
}
