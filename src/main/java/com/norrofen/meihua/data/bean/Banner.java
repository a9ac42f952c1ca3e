/*
 * Banner list from the server. Each entry has an image, a link, a title and a type that decides
 * how the link is opened.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class Banner extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        private String url;
        private String title;
        /** "0" in-app page, "1" outside viewer, "2" url holds a QQ group key. */
        private String type;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
