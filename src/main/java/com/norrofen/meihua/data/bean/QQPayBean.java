/*
 * The payment request the server prepares: appId, serialNumber, tokenId, pubAcc with its
 * pubAccHint, nonce, timeStamp, bargainorId and sign. These are read-only and passed on unchanged.
 * timeStamp is the only numeric field, a long; every other field is a string.
 */
package com.norrofen.meihua.data.bean;

public class QQPayBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String appId;
        private String serialNumber;
        private String tokenId;
        private String pubAcc;
        private String pubAccHint;
        private String nonce;
        private long timeStamp;
        private String bargainorId;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getPubAcc() {
            return pubAcc;
        }

        public String getPubAccHint() {
            return pubAccHint;
        }

        public String getNonce() {
            return nonce;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getBargainorId() {
            return bargainorId;
        }

        public String getSign() {
            return sign;
        }
    }
}
