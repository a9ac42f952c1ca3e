/*
 * An existing order's good id and name, plus the values entered for its parameters. ParamsBean
 * carries only paramvalue and is Parcelable, so it can go into an Intent or a Bundle.
 */
package com.norrofen.meihua.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String goodid;
        private String goodname;
        private List<ParamsBean> params;

        public String getGoodid() {
            return goodid;
        }

        public String getGoodname() {
            return goodname;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public static class ParamsBean implements Parcelable {
            private String paramvalue;

            public ParamsBean() {
            }

            /**
             * Reads back the single string that writeToParcel writes. Reads and writes must stay
             * equal in number and order.
             */
            protected ParamsBean(Parcel in) {
                paramvalue = in.readString();
            }

            /**
             * Android rebuilds instances through a public static field with exactly this name.
             */
            public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
                @Override
                public ParamsBean createFromParcel(Parcel in) {
                    return new ParamsBean(in);
                }

                @Override
                public ParamsBean[] newArray(int size) {
                    return new ParamsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the parcel holds no file descriptors or other special objects.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(paramvalue);
            }

            public String getParamvalue() {
                return paramvalue;
            }
        }
    }
}
