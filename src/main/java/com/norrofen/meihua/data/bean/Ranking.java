/*
 * Ranking board. The result's data list holds one DataBean per entry: a qq, an integer ranking,
 * zan_up and avater.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class Ranking extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * ranking arrives as an int, while zan_up stays text and needs parsing before any numeric
         * use.
         */
        public static class DataBean {
            private String qq;
            private int ranking;
            private String zan_up;
            private String avater;

            public String getQq() {
                return qq;
            }

            public int getRanking() {
                return ranking;
            }

            public String getZan_up() {
                return zan_up;
            }

            public String getAvater() {
                return avater;
            }
        }
    }
}
