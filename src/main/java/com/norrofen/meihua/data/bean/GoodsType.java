/*
 * Goods catalogue grouped by type: each type has an image and a list of goods, and each good has
 * an id, a name and a picture.
 */
package com.norrofen.meihua.data.bean;

import java.util.List;

public class GoodsType extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String typeimg;
        private List<GoodsBean> goods;

        public String getTypeimg() {
            return typeimg;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goodid;
            private String gname;
            private String gpic;

            public String getGoodid() {
                return goodid;
            }

            public String getGname() {
                return gname;
            }

            public String getGpic() {
                return gpic;
            }
        }
    }
}
