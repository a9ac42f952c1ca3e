// Stand-in for the share SDK's platform keys (com.umeng.socialize.PlatformConfig): keeps the QQ keys; nothing is registered.
package com.umeng.socialize;

public class PlatformConfig {

    private static String qqAppId;
    private static String qqAppKey;

    private PlatformConfig() {
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }
}
