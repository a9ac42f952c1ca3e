/*
 * Details of one good as the server sends them: its id, its name, an HTML description, the SKUs on
 * offer and the parameters a buyer must fill in. SkusBean and ParamsBean are read-only, with no
 * setters. ParamsBean has the same name, Chinese label, alias and type fields as
 * OrderParam.ResultBean, but it has no value and is not Parcelable.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class GoodsKind extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String goodid;
        private String gname;
        /** Description as HTML. */
        private String gdesc;
        private List<SkusBean> skus;
        private List<ParamsBean> params;

        public String getGoodid() {
            return goodid;
        }

        public String getGname() {
            return gname;
        }

        public String getGdesc() {
            return gdesc;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        /**
         * zannum and skuprice are held as text, so callers must parse them before doing any
         * arithmetic.
         */
        public static class SkusBean {
            private String skuid;
            private String zannum;
            private String skuprice;

            public String getSkuid() {
                return skuid;
            }

            public String getZannum() {
                return zannum;
            }

            public String getSkuprice() {
                return skuprice;
            }
        }

        /**
         * paramtype here is a string such as "0", "1" or "2", the codes ParamsEditWatcher checks
         * on OrderParam.
         */
        public static class ParamsBean {
            private String paramname;
            private String paramchina;
            private String paramalia;
            private String paramtype;

            public String getParamname() {
                return paramname;
            }

            public String getParamchina() {
                return paramchina;
            }

            public String getParamalia() {
                return paramalia;
            }

            public String getParamtype() {
                return paramtype;
            }
        }
    }
}
