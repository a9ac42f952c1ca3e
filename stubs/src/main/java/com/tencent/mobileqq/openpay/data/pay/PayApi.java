// Stand-in for the QQ wallet SDK's pay request (com.tencent.mobileqq.openpay.data.pay.PayApi): the
// order fields the app fills in, and the check that the required ones are there.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** True when appId, tokenId, nonce, bargainorId, sig and callbackScheme are set and timeStamp is positive. */
    @Override
    public boolean checkParams() {
        return notEmpty(appId) && notEmpty(tokenId) && notEmpty(nonce) && notEmpty(bargainorId)
                && notEmpty(sig) && notEmpty(callbackScheme) && timeStamp > 0;
    }

    private static boolean notEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
