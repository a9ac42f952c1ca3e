/*
 * An order's parameter list. Each entry has a name, a Chinese label, an alias, a type and the
 * entered value. ResultBean is mutable through setters and Parcelable, so a filled-in entry can be
 * passed between screens as a Parcel.
 */
package com.norrofen.meihua.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderParam extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Parcelable {
        private String paramname;
        private String paramchina;
        /**
         * ParamsEditWatcher hands this alias and the field text to StringUtil. An empty alias
         * makes that watcher skip all processing of the edit.
         */
        private String paramalia;
        /**
         * The watcher and ParamsHandler act on "0", "1" and "2". Both turn a null type into the
         * text "null" through String.valueOf.
         */
        private String paramtype;
        /**
         * ParamsEditWatcher never sets this; it keeps the typed text in ParamsAdapter.paramValue
         * instead.
         */
        private String paramvalue;

        public ResultBean() {
        }

        /**
         * Reads the five strings in the order writeToParcel writes them: name, Chinese label,
         * alias, type, value. A new field must go in the same position in both methods.
         */
        protected ResultBean(Parcel in) {
            paramname = in.readString();
            paramchina = in.readString();
            paramalia = in.readString();
            paramtype = in.readString();
            paramvalue = in.readString();
        }

        /**
         * Android finds this exact public static field to recreate ResultBean objects and arrays
         * from a Parcel.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(paramname);
            dest.writeString(paramchina);
            dest.writeString(paramalia);
            dest.writeString(paramtype);
            dest.writeString(paramvalue);
        }

        public String getParamname() {
            return paramname;
        }

        public void setParamname(String paramname) {
            this.paramname = paramname;
        }

        public String getParamchina() {
            return paramchina;
        }

        public void setParamchina(String paramchina) {
            this.paramchina = paramchina;
        }

        public String getParamalia() {
            return paramalia;
        }

        public void setParamalia(String paramalia) {
            this.paramalia = paramalia;
        }

        public String getParamtype() {
            return paramtype;
        }

        public void setParamtype(String paramtype) {
            this.paramtype = paramtype;
        }

        public String getParamvalue() {
            return paramvalue;
        }

        public void setParamvalue(String paramvalue) {
            this.paramvalue = paramvalue;
        }
    }
}
