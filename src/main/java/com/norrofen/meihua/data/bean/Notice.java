/*
 * Notice data: a list of notice lines, a kefuqq value, and a link and title for sharing.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class Notice extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<String> notice;
        private String kefuqq;
        private String shareurl;
        private String sharetitle;

        public List<String> getNotice() {
            return notice;
        }

        public String getKefuqq() {
            return kefuqq;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getSharetitle() {
            return sharetitle;
        }
    }
}
