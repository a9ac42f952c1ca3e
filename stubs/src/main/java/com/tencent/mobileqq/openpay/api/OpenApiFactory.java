// Stand-in for the QQ wallet SDK's factory (com.tencent.mobileqq.openpay.api.OpenApiFactory): a
// billing stand-in. The API it gives says whether mobile QQ is installed, and hands no request to
// any wallet: no payment is ever made, and execApi answers false.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class OpenApiFactory {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new StandInOpenApi(context.getApplicationContext());
    }

    private static class StandInOpenApi implements IOpenApi {
        private final Context context;

        StandInOpenApi(Context context) {
            this.context = context;
        }

        /** True only when mobile QQ is installed. */
        @Override
        public boolean isMobileQQSupportApi(String api) {
            try {
                context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** Nothing is handed to a wallet and nothing is paid. */
        @Override
        public boolean execApi(BaseApi api) {
            return false;
        }
    }
}
