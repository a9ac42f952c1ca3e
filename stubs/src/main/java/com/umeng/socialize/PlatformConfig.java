// Stand-in for the share SDK's platform keys (com.umeng.socialize.PlatformConfig): takes the QQ keys; nothing is registered.
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
