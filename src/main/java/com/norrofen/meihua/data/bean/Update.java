/*
 * Version info from the server: an integer versioncode, a versionname, content text and a url.
 * Only versioncode is a number.
 */
package com.norrofen.meihua.data.bean;

public class Update extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int versioncode;
        private String versionname;
        private String content;
        private String url;

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
